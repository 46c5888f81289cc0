/*
 * Turns a ValueAnimator into an RxJava source: each subscribe emits the animator's current
 * animated value once as a Float, which needs the animator to have been built from float values.
 */
package abs.workout.coach.exercise.losebellyfat.training.fragment;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import android.animation.ValueAnimator;

final class ProgressEmitter implements ObservableOnSubscribe<Float> {

    final ActionCompleteFragment fragment;
    final ValueAnimator animator;

    ProgressEmitter(ActionCompleteFragment fragment, ValueAnimator animator) {
        this.fragment = fragment;
        this.animator = animator;
    }

    @Override
    public final void subscribe(ObservableEmitter<Float> e) throws Exception {
        e.onNext(((Float) animator.getAnimatedValue()).floatValue());
    }
}
