package abs.workout.coach.exercise.losebellyfat.home;

import abs.workout.coach.exercise.losebellyfat.home.stage.PlanSelectDialog;
import abs.workout.coach.exercise.losebellyfat.home.widget.ResetDialog;

final class ResetConfirmListener implements PlanSelectDialog.PlanSelectListener {
	private final HomeActivity activity;
	private final PlanSelectDialog planDialog;

	ResetConfirmListener(HomeActivity activity, PlanSelectDialog planDialog) {
		this.activity = activity;
		this.planDialog = planDialog;
	}

	@Override
	public final void onPlanSelected(int page) {
		HomeActivity act = activity;
		PlanSelectDialog dialog = planDialog;
		ResetDialog instance = ResetDialog.newInstance(act.getSupportFragmentManager());
		instance.resultListener = new RestartResetListener(act, page, dialog);
		instance.showDialog();
	}
}
