/*
 * Handles the two buttons of the ActionBackWindow shown over the ready fragment: each button
 * records one preference and then ends the course through the fragment.
 */
package abs.workout.coach.exercise.losebellyfat.training.fragment;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.training.widget.ActionBackWindow;
import abs.workout.coach.exercise.losebellyfat.util.PrefsManager;

import android.view.View;

class ActionReadyDialogListener implements ActionBackWindow.OnActionClickListener {
    private final ActionReadyFragment fragment;

    ActionReadyDialogListener(ActionReadyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActionClicked(View view) {
        // Clicks from any view other than the two buttons fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.tv_above_btn:
                PrefsManager.getInstance().putBoolean("KEY_REST_REMIND", true);
                fragment.finishCourse();
                break;
            case R.id.tv_below_btn:
                // System.currentTimeMillis gives milliseconds since the epoch, so
                // KEY_CLOSE_APP_TIME holds a millisecond timestamp of the tap.
                PrefsManager.getInstance().putLong("KEY_CLOSE_APP_TIME", System.currentTimeMillis());
                fragment.finishCourse();
                break;
        }
    }
}
