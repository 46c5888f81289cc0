/*
 * Turns a stage's reset tap into a ResetDialog, handing it a RestartResetListener that carries the
 * activity, the tapped stage index and the adapter.
 */
package abs.workout.coach.exercise.losebellyfat.home;

import abs.workout.coach.exercise.losebellyfat.home.stage.StageAdapter;
import abs.workout.coach.exercise.losebellyfat.home.widget.ResetDialog;

final class ResetConfirmListener implements StageAdapter.ResetClickListener {
	private final HomeActivity activity;
	private final StageAdapter stageAdapter;

	ResetConfirmListener(HomeActivity activity, StageAdapter stageAdapter) {
		this.activity = activity;
		this.stageAdapter = stageAdapter;
	}

	@Override
	public final void onResetClick(int stageIndex) {
		ResetDialog instance = ResetDialog.newInstance(activity.getSupportFragmentManager());
		// Set before showDialog so the result listener is already in place when the dialog
		// appears.
		instance.resultListener = new RestartResetListener(activity, stageIndex, stageAdapter);
		instance.showDialog();
	}
}
