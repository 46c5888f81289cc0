package abs.workout.coach.exercise.losebellyfat.training.fragment;

import a.b.j;
import a.b.k;

import android.animation.ValueAnimator;

/**
 * Emits the animator's current value once per subscription. It keeps no ongoing stream of values.
 */
final class ProgressEmitter implements k<Float> {

    final ActionCompleteFragment fragment;
    final ValueAnimator animator;

    ProgressEmitter(ActionCompleteFragment fragment, ValueAnimator animator) {
        this.fragment = fragment;
        this.animator = animator;
    }

    @Override
    public final void a(j<Float> e) throws Exception {
        e.a(((Float) animator.getAnimatedValue()).floatValue());
    }
}
