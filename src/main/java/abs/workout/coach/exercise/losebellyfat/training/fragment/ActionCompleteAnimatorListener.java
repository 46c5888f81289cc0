package abs.workout.coach.exercise.losebellyfat.training.fragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.animation.ValueAnimator;

/**
 * Update listener for the summary count-up. Every frame hands the current animated value to
 * ProgressObserver, which scales the fragment's time, group and kcal figures by it.
 */
class ActionCompleteAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    private final ActionCompleteFragment fragment;

    ActionCompleteAnimatorListener(ActionCompleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
            // Read the animated value off the main thread, then show it on the main thread
            Observable.create(new ProgressEmitter(fragment, valueAnimator))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressObserver(fragment));
    }
}
