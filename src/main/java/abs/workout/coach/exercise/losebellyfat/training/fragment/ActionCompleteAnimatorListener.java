package abs.workout.coach.exercise.losebellyfat.training.fragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.animation.ValueAnimator;

/**
 * Update listener for the calorie animation. Every frame shows the current animated value as text
 * in the fragment's mTvCalBurn.
 */
class ActionCompleteAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    private final ActionCompleteFragment fragment;

    ActionCompleteAnimatorListener(ActionCompleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
            final ActionCompleteFragment fragment = this.fragment;
            final ValueAnimator animator = valueAnimator;
            // Read the animated value off the main thread, then show it on the main thread
            Observable.create(emitter -> emitter.onNext(animator.getAnimatedValue()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(value -> fragment.mTvCalBurn.setText(String.valueOf(value)));
    }
}
