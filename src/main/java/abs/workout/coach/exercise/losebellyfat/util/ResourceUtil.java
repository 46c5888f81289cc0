/*
 * Resource helpers reached through the FitApplication instance, with the display density cached
 * after its first read.
 */
package abs.workout.coach.exercise.losebellyfat.util;

import abs.workout.coach.exercise.losebellyfat.FitApplication;

public final class ResourceUtil {
    public static int screenWidth = 0;
    private static float density = 0.0f;

    public static float getDensity() {
        if (density <= 0.0f) {
            density = FitApplication.getInstance().getResources().getDisplayMetrics().density;
        }
        return density;
    }

    /**
     * Rounds to the nearest pixel: at density 1.5, 10dp is 15px, and 11dp is 16.5, which rounds to
     * 17.
     */
    public static int dpToPx(float dip) {
        return Math.round(getDensity() * dip);
    }

    public static String getStringRes(int resId, Object... params) {
        return FitApplication.getInstance().getResources().getString(resId, params);
    }
}
