/*
 * Builds an explicit intent from the calling activity to the target class, lets an optional
 * initializer add extras, then starts the target from that same activity.
 */
package abs.workout.coach.exercise.losebellyfat.comm.launcher;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts an activity; an IntentInitializer, when given, fills the intent's extras first.
 */
public class ActivityLauncher {

    public static void launch(Activity activity, Class<? extends Activity> activityClass,
                              IntentInitializer initializer) {
        Intent intent = new Intent(activity, activityClass);
        // A null initializer is allowed and starts the target with a bare intent.
        if (initializer != null) {
            initializer.initialize(intent);
        }
        activity.startActivity(intent);
    }

    public interface IntentInitializer {
        void initialize(Intent intent);
    }
}
