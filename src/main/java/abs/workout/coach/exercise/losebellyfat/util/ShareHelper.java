package abs.workout.coach.exercise.losebellyfat.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Shares an image file of the app's files folder to one app. The file is handed over through the
 * FileProvider with authority "<package>.fileprovider" (paths in res/xml/share_paths.xml), since
 * other apps cannot read the app's files directly.
 */
public final class ShareHelper {

    public static void shareImage(Activity activity, String targetPackage, String imagePath, String text) {
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider",
                new File(imagePath));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.setPackage(targetPackage);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }
}
