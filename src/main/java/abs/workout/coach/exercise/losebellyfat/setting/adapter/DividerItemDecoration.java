/*
 * Draws a thin horizontal line under each visible row of a RecyclerView. getItemOffsets leaves a
 * gap of dividerHeight below every item, and onDraw paints a rectangle in the fixed paint color
 * into that gap.
 */
package abs.workout.coach.exercise.losebellyfat.setting.adapter;

import abs.workout.coach.exercise.losebellyfat.util.ResourceUtil;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private int dividerHeight = ResourceUtil.dpToPx(0.5f);
    private final Paint dividerPaint = new Paint();

    public DividerItemDecoration() {
        dividerPaint.setColor(Color.parseColor("#F7F8FB"));
        dividerPaint.setAntiAlias(true);
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // Only the bottom gets an offset, so rows move apart vertically by dividerHeight and
        // nothing is added to the left, the right or above.
        rect.set(0, 0, 0, dividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView recyclerView, RecyclerView.State state) {
        super.onDraw(c, recyclerView, state);

        final int childCount = recyclerView.getChildCount();

        for (int pos = 0; pos < childCount; pos++) {
            final View child = recyclerView.getChildAt(pos);
            // The line starts 16dp in from the left and ends at the child's width; its top is the
            // child's bottom, which fills the gap reserved in getItemOffsets.
            c.drawRect(ResourceUtil.dpToPx(16.0f), child.getBottom(), child.getWidth(),
                    child.getBottom() + dividerHeight, dividerPaint);
        }
    }
}
