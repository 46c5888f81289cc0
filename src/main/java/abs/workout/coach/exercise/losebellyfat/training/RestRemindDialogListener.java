/*
 * Handles the two buttons of the exit dialog on the workout details page. Each button records a
 * preference and then closes the page through exitWorkout, and a click on any other view does
 * nothing.
 */
package abs.workout.coach.exercise.losebellyfat.training;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.training.widget.ActionBackWindow;
import abs.workout.coach.exercise.losebellyfat.util.PrefsManager;

import android.view.View;

final class RestRemindDialogListener implements ActionBackWindow.OnActionClickListener {
    private final WorkoutDetailsActivity activity;

    RestRemindDialogListener(WorkoutDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActionClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_above_btn:
                // The top button stores the rest-reminder flag as true before leaving.
                PrefsManager.getInstance().putBoolean("KEY_REST_REMIND", true);
                activity.exitWorkout();
                break;
            case R.id.tv_below_btn:
                PrefsManager.getInstance().putLong("KEY_CLOSE_APP_TIME", System.currentTimeMillis());
                activity.exitWorkout();
                break;
        }
    }
}
