/*
 * Handles taps in HomeActivity's exit dialog: the close icon only clears the activity's
 * exitDialogShown flag, while each of the two buttons stores a preference and then finishes the
 * activity.
 */
package abs.workout.coach.exercise.losebellyfat.home;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.training.widget.ActionBackWindow.OnActionClickListener;
import abs.workout.coach.exercise.losebellyfat.util.PrefsManager;

import android.view.View;

final class ExitDialogListener implements OnActionClickListener {
	private final HomeActivity activity;

	ExitDialogListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onActionClicked(View actionView) {
		// Ids other than these three fall through and do nothing.
		switch (actionView.getId()) {
			case R.id.iv_close:
				activity.exitDialogShown = false;
				break;
			case R.id.tv_above_btn:
				PrefsManager.getInstance().putBoolean("KEY_REST_REMIND", true);
				activity.finish();
				break;
			case R.id.tv_below_btn:
				PrefsManager.getInstance().putLong("KEY_CLOSE_APP_TIME", System.currentTimeMillis());
				activity.finish();
				break;
		}
	}
}
