/*
 * Puts a fixed-size gap below every row of a RecyclerView and paints a divider into that gap. The
 * divider comes from the theme's listDivider drawable and, optionally, from a fill colour. The
 * public constructor loads the drawable through the private one, then records the size and colour.
 * onDraw paints the drawable first and then the coloured rectangle over the same bounds, so an
 * opaque colour hides the drawable.
 */
package abs.workout.coach.exercise.losebellyfat.training.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class ListDividerDecoration extends RecyclerView.ItemDecoration {
	/**
	 * Size in pixels of the gap and of the strip; the public constructor replaces the default of
	 * 2.
	 */
	private int dividerSize = 2;
	private static final int[] ATTRS = {android.R.attr.listDivider};
	/**
	 * At 1 (a vertical list), each divider is a strip across the list's padded width in the gap
	 * below the child. At 0 it is a vertical strip to the right of the child, running the list's
	 * full padded height.
	 */
	private int               orientation = 1;
	private Drawable          divider;
	private Paint             dividerPaint;

	/**
	 * Reads the listDivider attribute from the context's theme; recycle returns the TypedArray to
	 * the system's pool, so it must follow the read.
	 */
	private ListDividerDecoration(Context mContext) {
		TypedArray a = mContext.obtainStyledAttributes(ATTRS);
		divider = a.getDrawable(0);
		a.recycle();
	}

	/**
	 * height is the divider size in pixels and color the fill painted over the themed drawable.
	 */
	public ListDividerDecoration(Context context, int height, int color) {
		this(context);
		this.dividerSize = height;
		dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		dividerPaint.setColor(color);
		dividerPaint.setStyle(Paint.Style.FILL);
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
	                           RecyclerView.State state) {
		super.getItemOffsets(outRect, view, parent, state);
		// Only a bottom offset is reserved, whichever orientation onDraw uses.
		outRect.set(0, 0, 0, dividerSize);
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		super.onDraw(c, parent, state);
		if (orientation == 0) {
			int top = parent.getPaddingTop();
			// The strip spans the padded height, so it never draws into the list's top or bottom
			// padding.
			int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
			final int childCount = parent.getChildCount();
			for (int i = 0; i < childCount; i++) {
				final View child = parent.getChildAt(i);
				final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
						.getLayoutParams();
				final int left = child.getRight() + params.rightMargin;
				final int right = left + dividerSize;
				if (divider != null) {
					divider.setBounds(left, top, right, bottom);
					divider.draw(c);
				}
				if (dividerPaint != null) {
					c.drawRect(left, top, right, bottom, dividerPaint);
				}
			}
		} else {
			int left = parent.getPaddingLeft();
			int right = parent.getMeasuredWidth() - parent.getPaddingRight();
			final int childCount = parent.getChildCount();
			for (int i = 0; i < childCount; i++) {
				final View child = parent.getChildAt(i);
				final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
						.getLayoutParams();
				// The strip starts below the child's bottom margin, matching the gap that the
				// offset leaves after the laid-out child.
				final int top = child.getBottom() + params.bottomMargin;
				final int bottom = top + dividerSize;
				if (divider != null) {
					divider.setBounds(left, top, right, bottom);
					divider.draw(c);
				}
				if (dividerPaint != null) {
					c.drawRect(left, top, right, bottom, dividerPaint);
				}
			}
		}
	}
}
