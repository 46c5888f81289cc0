package abs.workout.coach.exercise.losebellyfat.training.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * Scales a header view and pushes the content down while the list is pulled past its top, then
 * animates both back on release.
 */
public class ZoomRecyclerView extends RecyclerView {

    /**
     * Header view that is scaled while pulling down.
     */
    View zoomView;

    /**
     * View whose top padding follows the pull.
     */
    View contentView;

    float touchStartY;

    /**
     * Set on the first touch so the header size is read once, after layout has given it a width.
     */
    boolean initialized;
    /**
     * True from the first pull step at the top until the finger lifts or the gesture is cancelled.
     */
    boolean zooming;
    int viewWidth;
    int viewHeight;

    LinearLayoutManager layoutManager;

    public ZoomRecyclerView(Context context) {
        this(context, null);
    }

    public ZoomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener( new ZoomTouchListener(this) );
    }

}
