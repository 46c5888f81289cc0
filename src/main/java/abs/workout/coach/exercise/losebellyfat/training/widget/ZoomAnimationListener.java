/*
 * Springs the pulled header back: on each animator frame it moves the scale from startScale
 * towards 1 and the content's top padding from startPadding towards 0, both in step with the
 * animated fraction.
 */
package abs.workout.coach.exercise.losebellyfat.training.widget;

import android.animation.ValueAnimator;

final class ZoomAnimationListener implements ValueAnimator.AnimatorUpdateListener {
	private final float startScale;
    private final ZoomRecyclerView owner;

	private final int startPadding;

	ZoomAnimationListener( ZoomRecyclerView owner, float startScale, int startPadding ) {
		super();
		this.owner = owner;
		this.startScale = startScale;
		this.startPadding = startPadding;
	}

	@Override
	public void onAnimationUpdate( ValueAnimator animation ) {
		float value = (float) ( animation.getAnimatedValue() );
		// Example: startScale 1.25 at value 0.5 gives 1.125 and padding 60 gives 30; at value 1
		// both are back to 1 and 0.
		float scale = startScale + ( 1 - startScale ) * value;
		owner.zoomView.setScaleX( scale );
		owner.zoomView.setScaleY( scale );
		owner.contentView.setPadding( 0, (int) ( startPadding * ( 1 - value ) ), 0, owner.contentView.getPaddingBottom() );
	}

}
