/*
 * Runnable that copies the measured height of the stage_list view inside stagePage0 into the
 * activity's pendingPosition; that height reads 0 before the view is measured.
 */
package abs.workout.coach.exercise.losebellyfat.home;

import abs.workout.coach.exercise.losebellyfat.R;

final class StageHeightUpdater implements Runnable {
	private final HomeActivity activity;

	StageHeightUpdater(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.pendingPosition = activity.stagePage0.findViewById(R.id.stage_list).getMeasuredHeight();
	}
}
