/*
 * Checks whether a service of a given class belonging to this app's package appears among the
 * system's running services.
 */
package abs.workout.coach.exercise.losebellyfat.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ServiceChecker {
    private static final String TAG = ServiceChecker.class.getSimpleName();

    public static boolean isServiceRunning(Context context, Class<?> cls) {
        // Without the activity manager the service is reported as not running.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }
        // Integer.MAX_VALUE asks for every entry the system will return. An empty or null list is
        // reported as not running.
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);
        if (serviceList == null || serviceList.isEmpty()) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            ActivityManager.RunningServiceInfo runningServiceInfo = serviceList.get(i);
            // Both the class name and the package must match, so a same-named class from another
            // package is not counted.
            if (runningServiceInfo.service.getClassName().equals(cls.getName()) && "abs.workout.coach.exercise.losebellyfat".equals(runningServiceInfo.service.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
