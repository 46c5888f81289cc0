/*
 * Reserves gaps around the workout list's rows and paints separator strips and section titles into
 * them, keyed on the view types 247, 258, 33 and 601 that the workout adapter returns.
 * getItemOffsets sets how much space each row gets below it, and for title rows above it. onDraw
 * then runs before the children are drawn and fills that space. Both methods apply the same
 * "category row whose previous row is not a category" test, so the "all courses" title lands in
 * exactly the gap that was reserved for it.
 */
package abs.workout.coach.exercise.losebellyfat.training.adapter;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.util.CommonUtil;
import abs.workout.coach.exercise.losebellyfat.util.DeviceUtils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class CourseSeparatorDecoration extends RecyclerView.ItemDecoration {

	/**
	 * Pixel sizes read once from dimension resources when the decoration is built; the casts to
	 * int drop any fractional pixel.
	 */
	private int thinLineHeight = (int) (CommonUtil.getDimen(R.dimen.workout_separated_line_1dp));
	private int thickLineHeight = (int) (CommonUtil.getDimen(R.dimen.workout_separated_line_10dp));
	private int titleHeight = (int) (CommonUtil.getDimen(R.dimen.workout_separated_title_height));
	private int sideMargin = (int) (CommonUtil.getDimen(R.dimen.workout_separated_line_16dp));

	private final Paint backgroundPaint;
	private final Paint separatorPaint;
	private final Paint titlePaint;

	public CourseSeparatorDecoration() {

		sideMargin = (int) CommonUtil.getDimen(R.dimen.workout_separated_line_16dp);
		backgroundPaint = new Paint();
		backgroundPaint.setColor(Color.parseColor("#F7F8FB"));
		backgroundPaint.setAntiAlias(true);

		separatorPaint = new Paint();
		separatorPaint.setColor(Color.parseColor("#F7F8FB"));
		separatorPaint.setAntiAlias(true);

		titlePaint = new Paint();
		// Title colour comes from the application's resources, so the decoration works without a
		// Context of its own.
		titlePaint.setColor(FitApplication.getInstance().getResources().getColor(R.color.text_primary));
		titlePaint.setAntiAlias(true);
		titlePaint.setFakeBoldText(true);
		titlePaint.setTextSize(DeviceUtils.dpToPx(20));


	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		// Each row's gap depends only on its view type; unknown types fall to default and keep
		// whatever outRect already holds.
		final int currentType = parent.getChildViewHolder(view).getItemViewType();
		switch (currentType) {
			case 601: // course category
				int childAdapterPosition = parent.getChildAdapterPosition(view);
				// A category row at adapter position 0 gets no offset here, and onDraw draws no
				// title for it either.
				if (childAdapterPosition != 0) {
					outRect.set(0, 0, 0, thickLineHeight);

					// the first category row leaves room for the section title
					if (parent.getAdapter().getItemViewType(childAdapterPosition - 1) == 601) {
						outRect.set(0, 0, 0, thickLineHeight);
					} else {
						// The first category after a non-category row also reserves titleHeight
						// above itself, which onDraw fills with the "all courses" title.
						outRect.set(0, titleHeight, 0, thickLineHeight);
					}
				}

				break;
			case 247: // training summary
				outRect.set(0, 0, 0, thinLineHeight);
				break;
			case 258: // training plan
				outRect.set(0, 0, 0, sideMargin);
				break;
			case 33: // my training
				// The "my training" row always reserves title space above, since it is preceded by
				// the plan row.
				outRect.set(0, titleHeight, 0, sideMargin);
				break;
			default:
		}

	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		super.onDraw(c, parent, state);
		// Only children currently attached to the RecyclerView are visited, so off-screen rows
		// cost nothing.
		final int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = parent.getChildAt(i);
			final RecyclerView.ViewHolder childViewHolder = parent.getChildViewHolder(child);
			switch (childViewHolder.getItemViewType()) {
				case 601:
					int childAdapterPosition = parent.getChildAdapterPosition(child);
					if (childAdapterPosition != 0) {
						if (parent.getAdapter().getItemViewType(childAdapterPosition - 1) != 601) {
							// The baseline sits (titleHeight - sideMargin) / 2 above the row's
							// top; with titleHeight 48 px and sideMargin 16 px it is 16 px above
							// the row.
							c.drawText(FitApplication.getInstance().getString(R.string.all_courses),
									sideMargin,
									child.getTop() - (titleHeight - (float) sideMargin) / 2,
									titlePaint);
						}
					}
					break;
				case 33:
					c.drawText(FitApplication.getInstance().getString(R.string.my_training),
							sideMargin,
							child.getTop() - (titleHeight - (float) sideMargin) / 2,
							titlePaint);
					// The strip starts at x 0 and is widened by two side margins so it still
					// reaches the list edge when the row itself is inset.
					c.drawRect(0, child.getBottom(), child.getWidth() + sideMargin * 2,
							child.getBottom() + thickLineHeight, separatorPaint);
					break;
				case 247:
					c.drawRect(0, child.getBottom(), child.getWidth() + sideMargin * 2,
							child.getBottom() + thinLineHeight, separatorPaint);
					break;
				case 258:
					c.drawRect(0, child.getBottom(), child.getWidth() + sideMargin * 2,
							child.getBottom() + thickLineHeight, separatorPaint);
					break;
				default:
			}

		}

	}

}
