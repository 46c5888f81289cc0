package abs.workout.coach.exercise.losebellyfat.home.stage;

import abs.workout.coach.exercise.losebellyfat.util.ResourceUtil;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts spacing (in dp) between the items of a list laid out in the given orientation
 * (LinearLayoutManager.HORIZONTAL or VERTICAL): after every item but the last.
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final int orientation;

    public SpacingDecoration(float spacing, int orientation) {
        this.spacing = ResourceUtil.dpToPx(spacing);
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
            return;
        }
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.right = spacing;
        } else {
            outRect.bottom = spacing;
        }
    }
}
