/*
 * Builds two stock view animations: a 300 ms rotation between the given angles, and a pulse that
 * scales a view about its center.
 */
package abs.workout.coach.exercise.losebellyfat.util;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public final class AnimationUtils {

	public static ObjectAnimator createRotationAnimator(View v, float start, float end) {
		ObjectAnimator flip = ObjectAnimator.ofFloat(v, "rotation", start, end);
		flip.setDuration(300L);
		return flip;
	}

	/**
	 * Grows the view to 1.5 times its size over 500 ms. The single reverse repeat then shrinks it
	 * back, so one run takes 1000 ms and ends at normal size.
	 */
	public static ScaleAnimation createScaleAnimation() {
		ScaleAnimation anim = new ScaleAnimation(1.0f, 1.5f, 1.0f,
				1.5f, Animation.RELATIVE_TO_SELF, .5f,
				Animation.RELATIVE_TO_SELF, .5f);
		anim.setDuration(500L);
		anim.setRepeatMode(ScaleAnimation.REVERSE);
		anim.setRepeatCount(1);
		return anim;
	}
}
