package abs.workout.coach.exercise.losebellyfat.util;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.R;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.Date;

/**
 * Feedback mail, installed-app checks, the app's version and its first-start date.
 */
public final class FeedbackHelper {

    public static boolean isInstalled(String packageName) {
        return DeviceUtils.isPackageInstalled(FitApplication.getInstance(), packageName);
    }

    /**
     * Opens a mail app addressed to the feedback address, the subject naming the app and its
     * version. Nothing happens when no mail app is installed.
     */
    public static void openFeedback() {
        FitApplication app = FitApplication.getInstance();
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.parse("mailto:" + app.getString(R.string.feedback_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, app.getString(R.string.app_name) + " " + getVersionName(app));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(app.getPackageManager()) != null) {
            app.startActivity(intent);
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * The day the app was first started (written by the splash screen); today until then.
     */
    public static Date getStartDate() {
        long first = PrefsManager.getInstance().getLong("KEY_FIRST_START_APP_LONG_TIME", -1);
        if (first < 0) {
            first = System.currentTimeMillis();
        }
        return new Date(first);
    }
}
