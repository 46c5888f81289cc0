package abs.workout.coach.exercise.losebellyfat.training.fragment;

import a.b.i;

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
            i.a(emitter -> emitter.a(animator.getAnimatedValue()))
                    .b(a.b.g.a_2.b())
                    .a(a.b.a.b.a_2.a())
                    .a(value -> fragment.mTvCalBurn.setText(String.valueOf(value)));
    }
}
