package abs.workout.coach.exercise.losebellyfat.training.fragment;

import a.b.m;

import abs.workout.coach.exercise.losebellyfat.training.helper.TrainingState;
import abs.workout.coach.exercise.losebellyfat.util.DateUtils;

/**
 * Scales each summary figure by the animated fraction from 0 to 1, truncating toward zero. For
 * example, a readyCount of 300 at 0.5 shows the duration for 150.
 */
final class ProgressObserver implements m {

    final ActionCompleteFragment fragment;

    ProgressObserver(ActionCompleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(a.b.b.b_2 disposable) {
    }

    @Override
    public final void a(Throwable throwable) {
    }

    @Override
    public final void r_() {
    }


    @Override
    public final void a_(Object value) {
        Float aFloat = (Float) value;
        int visualReadyCount = (int) (TrainingState.getInstance().readyCount * aFloat);
        fragment.mCompleteTimeTv.setText(DateUtils.formatDuration(visualReadyCount));
        int group = (int) (TrainingState.getInstance().skippedCount * aFloat);
        fragment.mCompleteGroupTv.setText(String.valueOf(group));
        int kcal = (int) (TrainingState.getInstance().finishedActions * aFloat);
        fragment.mCompleteKcalTv.setText(String.valueOf(kcal));
    }
}
