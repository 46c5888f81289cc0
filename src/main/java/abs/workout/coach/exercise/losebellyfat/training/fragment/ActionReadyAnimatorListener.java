/*
 * Copies each animated value onto the ready fragment's progress bar, whose max is re-read from the
 * fragment's current action every frame.
 */
package abs.workout.coach.exercise.losebellyfat.training.fragment;

import android.animation.ValueAnimator;

class ActionReadyAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    private final ActionReadyFragment fragment;

    ActionReadyAnimatorListener(ActionReadyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
            int animatedValue = (Integer) valueAnimator.getAnimatedValue();
            // For an action time of 30 the max becomes 30000, so an animated value of 15000 fills
            // half the bar.
            fragment.mProgressBar.setMax(fragment.currentAction.getTime() * 1000);
            fragment.mProgressBar.setProgress(animatedValue);
    }
}
