/*
 * Takes progress values and redraws the fragment's time, group and kcal views, so the figures
 * count up toward the totals in the TrainingState singleton. It writes straight into the
 * fragment's package-visible views, so it has to run on the main thread while those views are
 * bound. The subscribe, error and complete callbacks do nothing.
 */
package abs.workout.coach.exercise.losebellyfat.training.fragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import abs.workout.coach.exercise.losebellyfat.training.helper.TrainingState;
import abs.workout.coach.exercise.losebellyfat.util.DateUtils;

/**
 * Scales each summary figure by the animated fraction from 0 to 1, truncating toward zero. For
 * example, elapsedSeconds of 300 at 0.5 shows the duration for 150.
 */
final class ProgressObserver implements Observer {

    final ActionCompleteFragment fragment;

    ProgressObserver(ActionCompleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onError(Throwable throwable) {
    }

    @Override
    public final void onComplete() {
    }


    @Override
    public final void onNext(Object value) {
        // A value that is not a Float throws ClassCastException. At 1.0 each figure equals its
        // total, and finishedActions of 12 at 0.25 shows 3.
        Float aFloat = (Float) value;
        int visualElapsedSeconds = (int) (TrainingState.getInstance().elapsedSeconds * aFloat);
        fragment.mCompleteTimeTv.setText(DateUtils.formatDuration(visualElapsedSeconds));
        int group = (int) (TrainingState.getInstance().finishedActions * aFloat);
        fragment.mCompleteGroupTv.setText(String.valueOf(group));
        int kcal = (int) (TrainingState.getInstance().calories * aFloat);
        fragment.mCompleteKcalTv.setText(String.valueOf(kcal));
    }
}
