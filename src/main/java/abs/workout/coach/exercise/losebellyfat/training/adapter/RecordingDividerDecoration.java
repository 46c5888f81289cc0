/*
 * Draws a thin line along the top edge of each training-record row (view type 642) without
 * reserving any extra space, so the line is painted over the row's own top pixels. Where it starts
 * depends on the row's content: it spans the full width when the fl_group view is visible.
 * Otherwise it begins under the course name, which gives an indented line between records.
 */
package abs.workout.coach.exercise.losebellyfat.training.adapter;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.util.ResourceUtil;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class RecordingDividerDecoration extends RecyclerView.ItemDecoration {

	/**
	 * Half a density-independent pixel, turned into whole pixels by ResourceUtil.
	 */
	private int dividerHeight = ResourceUtil.dpToPx(0.5f);

	private final Paint paint;

	private int dividerPadding = ResourceUtil.dpToPx(10.0f);

	private final Paint dividerPaint;
	public RecordingDividerDecoration() {
		paint = new Paint();
		paint.setColor(Color.parseColor("#F7F8FB"));
		paint.setAntiAlias(true);

		dividerPaint = new Paint();
		dividerPaint.setColor(Color.parseColor("#F7F8FB"));
		dividerPaint.setAntiAlias(true);

	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		parent.getChildViewHolder(view).getItemViewType();
		// Zero offsets: the line from onDraw overlaps the row's top instead of sitting in a gap.
		outRect.set(0, 0, 0, 0);
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		super.onDraw(c, parent, state);
		final int childCount = parent.getChildCount();
		final int itemCount = parent.getAdapter().getItemCount();
		for (int i = 0; i < childCount; i++) {
			View child = parent.getChildAt(i);
			final RecyclerView.ViewHolder childViewHolder = parent.getChildViewHolder(child);
			switch (childViewHolder.getItemViewType()) {
				case 642: // training record
					int[] position2 = new int[2];
					int[] rowPosition = new int[2];
					// The row layout must contain both fl_group and tv_course_name, as these
					// lookups are used directly.
					int visibility = child.findViewById(R.id.fl_group).getVisibility();
					child.findViewById(R.id.tv_course_name).getLocationOnScreen
							(position2);
					child.getLocationOnScreen(rowPosition);
					// If fl_group is visible the line spans the full width. Otherwise it starts at
					// the course name's x, taken from the screen relative to the row's own x.
					if (visibility == View.VISIBLE) {
						c.drawRect(0,
								child.getTop(),
								child.getWidth(), child.getTop() + dividerHeight, dividerPaint);
					} else {
						// Example: row at left 0, on screen at x 0, with the course name on screen
						// at x 72 gives a line from x 72 to the row's width.
						c.drawRect(child.getLeft() + position2[0] - rowPosition[0],
								child.getTop(),
								child.getWidth(), child.getTop() + dividerHeight, dividerPaint);
					}

					break;
				default:
			}

		}

	}

}
