/*
 * Appends icon.png to a folder path using the platform separator, so "/a" gives "/a/icon.png".
 */
package abs.workout.coach.exercise.losebellyfat.update;

import java.io.File;

public final class IconPaths {

    public static String buildIconPath(String srcPath) {
        return srcPath + File.separator + "icon.png";
    }

}
