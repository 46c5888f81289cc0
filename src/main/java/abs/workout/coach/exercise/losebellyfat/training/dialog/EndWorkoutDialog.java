/*
 * Confirms or cancels quitting a workout. Each of the two buttons closes the dialog and then logs
 * its own analytics event, "click_quit_yes" or "click_quit_no". The base class receives the layout
 * to inflate.
 */
package abs.workout.coach.exercise.losebellyfat.training.dialog;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.BaseDialogFragment;
import abs.workout.coach.exercise.losebellyfat.util.analytics.Analytics;

import butterknife.OnClick;

public class EndWorkoutDialog extends BaseDialogFragment {

    @OnClick(value = R.id.btn_close_ok)
    public void onClickClose() {
        dismiss();
        Analytics.getInstance().logEvent("click_quit_yes");
    }

    @OnClick(R.id.btn_close_cancel)
    public void onClickCloseCancel() {
        dismiss();
        Analytics.getInstance().logEvent("click_quit_no");
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_end_workout;
    }
}
