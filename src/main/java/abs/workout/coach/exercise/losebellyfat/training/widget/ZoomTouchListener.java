/*
 * Turns a downward drag at the top of the list into a stretch of the owner's header view. On a
 * down event it records the header size once and fixes the scaling pivot at its top centre, then
 * picks up the layout manager. Move events scale the header and push the content down while the
 * first item sits at the top, and an up or cancel starts a short ZoomAnimationListener animation
 * that springs both back.
 */
package abs.workout.coach.exercise.losebellyfat.training.widget;

import abs.workout.coach.exercise.losebellyfat.util.Logger;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;

final class ZoomTouchListener implements View.OnTouchListener {
	private final ZoomRecyclerView owner;

	ZoomTouchListener( ZoomRecyclerView owner ) {
		super();
		this.owner = owner;
	}


	@Override
	public final boolean onTouch( View view, MotionEvent event ) {
		owner.zoomView.getLayoutParams();

		switch ( event.getAction() ) {
			case MotionEvent.ACTION_DOWN: {
				if ( !owner.initialized ) {
					owner.viewHeight = owner.zoomView.getHeight();
					owner.viewWidth = owner.zoomView.getWidth();
					owner.zoomView.setPivotY( 0 );
					// Pivot at top centre so the header grows downward and evenly to both sides.
					owner.zoomView.setPivotX( owner.viewWidth / 2 );
					owner.initialized = true;
					Logger.log( "view.getWidth();----", owner.viewWidth + "" );
				}

				owner.layoutManager = (LinearLayoutManager) owner.getLayoutManager();
				break;
			}
			case MotionEvent.ACTION_MOVE: {
				if ( owner.layoutManager != null ) {
					if ( !owner.zooming ) {
						int firstItemPosition = owner.layoutManager.findFirstVisibleItemPosition();
						// A pull starts only when item 0 sits flush at the top (an empty list has
						// no first item); the first such move sets touchStartY, giving delta 0.
						if ( firstItemPosition == 0 && owner.layoutManager.findViewByPosition( firstItemPosition ).getTop() == 0 ) {
							owner.touchStartY = event.getY();
						} else {
							break;
						}
					}

					// Drag is halved; touchStartY stays fixed while zooming, so delta counts from
					// where the pull began.
					int delta = (int) ( ( event.getY() - owner.touchStartY ) * 0.5 );
					if ( delta >= 0 ) {
						owner.zooming = true;
						// Example: viewWidth 400 and a 200px drag give delta 100, scale 500/400 =
						// 1.25 and top padding 60.
						float scale = ( owner.viewWidth + delta ) * 1.0f / owner.viewWidth;
						owner.zoomView.setScaleX( scale );
						owner.zoomView.setScaleY( scale );
						owner.contentView.setPadding( 0, (int) ( delta * 0.6 ), 0, owner.contentView.getPaddingBottom() );
						// Consuming the move keeps the list from scrolling while the header
						// stretches; an upward delta is not consumed and the list scrolls
						// normally.
						return true;
					}
				}
			}
			break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL: {
				owner.zooming = false;
				// The current scale and padding are the start values of the spring-back animation.
				float scale = owner.zoomView.getScaleX();
				owner.zoomView.getScaleY();
				int padding = owner.contentView.getPaddingTop();

				// Animates 0 to 1 over 200 ms; ZoomAnimationListener maps that fraction onto scale
				// and padding.
				ValueAnimator valueAnim = ObjectAnimator.ofFloat( new float[]{0f, 1f} ).setDuration( 200 );
				valueAnim.addUpdateListener( new ZoomAnimationListener(owner,scale, padding) );
				valueAnim.start();
			}
			break;
			default:
				break;
		}

		return false;
	}

}
