/*
 * Lists training records and adds one footer row after them: a load-more row when showLoadMore is
 * set, or an empty-data placeholder when there are no records. getItemCount and getItemViewType
 * agree that the footer is always the last position, so a record's adapter position equals its
 * index in items. onCreateViewHolder builds a holder class per view type, and onBindViewHolder
 * fills it. For records, binding derives the stage and day from the course id.
 */
package abs.workout.coach.exercise.losebellyfat.training.adapter;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.BaseRecyclerAdapter;
import abs.workout.coach.exercise.losebellyfat.comm.BaseViewHolder;
import abs.workout.coach.exercise.losebellyfat.data.repository.SportsCourseRepository;
import abs.workout.coach.exercise.losebellyfat.training.model.RecordListItem;
import abs.workout.coach.exercise.losebellyfat.training.helper.TrainingViewUtil;
import abs.workout.coach.exercise.losebellyfat.training.holder.LoadMoreHolder;
import abs.workout.coach.exercise.losebellyfat.training.holder.NoDataHolder;
import abs.workout.coach.exercise.losebellyfat.training.holder.RecordingSummaryViewHolder;
import abs.workout.coach.exercise.losebellyfat.training.holder.RecordingTrainingViewHolder;
import abs.workout.coach.exercise.losebellyfat.util.DateUtils;
import abs.workout.coach.exercise.losebellyfat.util.DeviceUtils;
import abs.workout.coach.exercise.losebellyfat.util.ResourceUtil;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class RecordingTrainingAdapter extends BaseRecyclerAdapter {
	/**
	 * Set by the caller; the count and the footer type both read it, so change it together with a
	 * data-set notification.
	 */
	public boolean showLoadMore = false;
	public List<RecordListItem> items = new ArrayList<>();

	@Override
	public int getItemCount() {
		// Examples: 5 items with showLoadMore gives 6 rows, the last one the load-more footer; 0
		// items without it gives 1 row, the placeholder; 5 items without it gives 5 rows.
		int someSize = 0;
		if (showLoadMore) {//显示加载更多
			if (items != null) {
				someSize = items.size();
			}
			return 1 + someSize;
		}
		if (items.size() == 0) {//显示没有数据
			if (items != null) {
				someSize = items.size();
			}
			return 1 + someSize;
		}
		if (items == null) {
			return 0;
		}
		return items.size();
	}

	@Override
	public int getItemViewType(int position) {
		if (showLoadMore) {
			// The footer is whatever position is last, so records keep positions 0 to size - 1.
			if (position == getItemCount() - 1) {
				return 1; // load-more footer
			}
		} else {
			// With no items the count is 1, so only position 0 becomes the placeholder.
			if (items.size() == 0 && position == getItemCount() - 1) {
				return 2; // empty placeholder
			}
		}
		return 642; // training record
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		BaseViewHolder viewHolder = (BaseViewHolder) holder;
		super.onBindViewHolder(viewHolder, position);
		int type = getItemViewType(position);
		switch (type) {
			case 1: {
				if (showLoadMore) {
					((LoadMoreHolder) viewHolder).mRelativeLayout.setVisibility(View.VISIBLE);
				} else {
					((LoadMoreHolder) viewHolder).mRelativeLayout.setVisibility(View.GONE);
				}
				break;
			}
			case 2: {
				((NoDataHolder) viewHolder).mRelativeLayout.setVisibility(View.VISIBLE);
				((NoDataHolder) viewHolder).mImageView.setVisibility(View.GONE);
				((NoDataHolder) viewHolder).mTextView.setPadding(0, DeviceUtils.dpToPx(64), 0, 0);
				break;
			}
			case 642: {
				RecordingTrainingViewHolder recordingTrainingViewHolder = (RecordingTrainingViewHolder) viewHolder;
				// Safe to index directly because footer positions never reach this branch.
				RecordListItem dayRecord = items.get(position);
				// The date header shows only on a day's first record, which groups the list by
				// day.
				recordingTrainingViewHolder.mTitle.setVisibility(dayRecord.firstOfDay ? View.VISIBLE : View.GONE);
				recordingTrainingViewHolder.mCourseKcal.setText(String.valueOf(dayRecord.course.getCalories()).concat("Kcal"));
				long courseType = dayRecord.course.getCourseType();
				long courseId = dayRecord.course.getCourseId();
				recordingTrainingViewHolder.mCourseName.setText(SportsCourseRepository.getCourseName((int) courseType));
				recordingTrainingViewHolder.mCourseTime.setText(TrainingViewUtil.formatDuration(dayRecord.course.getTime()));
				// The day's total is taken from count and shown with a "Kcal" suffix, next to the
				// duration total.
				recordingTrainingViewHolder.mCourseTotalKcal.setText(String.valueOf(dayRecord.count).concat("Kcal"));
				recordingTrainingViewHolder.mCourseTotalTime.setText(TrainingViewUtil.formatDuration(dayRecord.durationMillis));
				recordingTrainingViewHolder.mDate.setText(DateUtils.formatDate(dayRecord.date, "MM/dd"));
				// course ids are zero based; stages have seven days each
				int dayNumber = (int) courseId + 1;
				// Example: courseId 13 gives dayNumber 14, so the day is 7 (14 % 7 is 0) and the
				// stage is ceil(14 / 7) = 2; courseId 7 gives dayNumber 8, which is stage 2, day
				// 1.
				String dayOfStage = String.valueOf(dayNumber % 7 == 0 ? 7 : dayNumber % 7);
				recordingTrainingViewHolder.mCourseIndex.setText(
						ResourceUtil.getStringRes(R.string.stage_day, String.valueOf((int) Math.ceil(dayNumber / 7f)), dayOfStage));
			}
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
		BaseViewHolder viewHolder;
		switch (viewType) {
			case 1: {
				viewHolder = new LoadMoreHolder(layoutInflater.inflate(R.layout.layout_base_loading_bottom, parent, false));
				break;
			}
			case 2: {
				viewHolder = new NoDataHolder(layoutInflater.inflate(R.layout.layout_base_no_data, parent, false));
				break;
			}
			case 642: {
				viewHolder = new RecordingTrainingViewHolder(
						layoutInflater.inflate(R.layout.item_training_recording, parent, false));
				break;
			}
			// Any other view type falls back to the summary layout.
			default: {
				viewHolder = new RecordingSummaryViewHolder(
						layoutInflater.inflate(R.layout.item_recording_summart, parent, false));
				break;
			}
		}
		return viewHolder;
	}
}
