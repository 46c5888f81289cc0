/*
 * Backs the workout screen's list in a fixed order: a summary row at position 0, the weekly plan
 * at 1, an optional "my training" row at 2, then one row for each category course. The caller
 * fills the public fields and then notifies the adapter. getHeaderCount, getItemCount and
 * getItemViewType all use the same non-empty test on myTrainingCourses to decide whether the "my
 * training" row exists, and onBindViewHolder relies on that to turn a position into an index in
 * categoryCourses. The separator decoration keys its gaps and titles on the view types returned
 * here.
 */
package abs.workout.coach.exercise.losebellyfat.training.adapter;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.BaseRecyclerAdapter;
import abs.workout.coach.exercise.losebellyfat.comm.BaseViewHolder;
import abs.workout.coach.exercise.losebellyfat.data.model.CourseRecord;
import abs.workout.coach.exercise.losebellyfat.data.model.SportsCourse;
import abs.workout.coach.exercise.losebellyfat.data.repository.SportsCourseRepository;
import abs.workout.coach.exercise.losebellyfat.training.model.TrainingSummary;
import abs.workout.coach.exercise.losebellyfat.training.holder.TrainCategoryViewHolder;
import abs.workout.coach.exercise.losebellyfat.training.holder.WorkoutMyTrainingViewHolder;
import abs.workout.coach.exercise.losebellyfat.training.holder.WorkoutPlanViewHolder;
import abs.workout.coach.exercise.losebellyfat.training.holder.WorkoutSummaryViewHolder;
import abs.workout.coach.exercise.losebellyfat.update.IconPaths;
import abs.workout.coach.exercise.losebellyfat.util.CommonUtil;
import abs.workout.coach.exercise.losebellyfat.util.DateUtils;
import abs.workout.coach.exercise.losebellyfat.util.Logger;
import abs.workout.coach.exercise.losebellyfat.util.ResourceUtil;
import abs.workout.coach.exercise.losebellyfat.view.RoundedBitmapDrawable;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class WorkoutAdapter extends BaseRecyclerAdapter {

	/**
	 * Passed on to the nested "my training" holder on each bind, so a course click there reaches
	 * the screen.
	 */
	public    OnCourseClickListener listener;
	public    List<SportsCourse>    myTrainingCourses;
	public    List<SportsCourse>    categoryCourses;
	/**
	 * May be null; the summary row then shows "0" in every field and the plan row is left unbound.
	 */
	public    TrainingSummary       summary;

	public interface OnCourseClickListener {
		void onClick(View view, SportsCourse course);
	}

	// summary and plan rows, plus the "my training" row when there are such courses
	public int getHeaderCount() {
		// Example: 3 headers when myTrainingCourses has entries, otherwise 2.
		int someSize = 0;
		if ((myTrainingCourses != null) && (myTrainingCourses.size() != 0)) {
			someSize = someSize + 1;
		}
		return 1 + someSize + 1;
	}

	@Override
	public int getItemCount() {
		int someSize = 0;

		if ((myTrainingCourses != null) && (myTrainingCourses.size() != 0)) {
			someSize = someSize + 1;
		}
		// Same header rule as getHeaderCount; example: 2 my-training courses and 4 category
		// courses give 3 + 4 = 7 rows.
		int count = 1 + someSize + 1;

		if (categoryCourses != null) {
			return count + categoryCourses.size();
		}

		return count;
	}

	@Override
	public int getItemViewType(int position) {
		if (position == 0) {
			return 247; // training summary
		}

		if (position == 1) {
			return 258; // training plan
		}

		// Without my-training courses, position 2 is the first category row.
		if ((position == 2) && (myTrainingCourses != null) && (myTrainingCourses.size() != 0)) {
			return 33; // my training
		}

		return 601; // course category
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		final BaseViewHolder viewHolder = (BaseViewHolder) holder;
		super.onBindViewHolder(viewHolder, position);

		final int type = getItemViewType(position);
		switch (type) {
			case 33:
				final WorkoutMyTrainingViewHolder myTrainingViewHolder = (WorkoutMyTrainingViewHolder) viewHolder;
				// The nested adapter is handed this list and refreshed on every bind of the row.
				myTrainingViewHolder.listener = listener;
				myTrainingViewHolder.adapter.courses = myTrainingCourses;
				myTrainingViewHolder.adapter.notifyDataSetChanged();
				break;
			case 247:
				final WorkoutSummaryViewHolder summaryViewHolder = (WorkoutSummaryViewHolder) viewHolder;
				summaryViewHolder.mContinuedDays.setText(summary == null ? "0" : summary.totalDays);
				summaryViewHolder.mTodayTime.setText(summary == null ? "0" : summary.currentDayTime);
				summaryViewHolder.mContinuedDays.setText(summary == null ? "0" : summary.totalDays);
				summaryViewHolder.mTotalKcal.setText(summary == null ? "0" : summary.currentDayKcal);
				break;
			case 258:
				WorkoutPlanViewHolder workoutPlanViewHolder = (WorkoutPlanViewHolder) viewHolder;

				if (summary != null) {
					// week_str is indexed by DAY_OF_WEEK - 1, so Sunday (1) maps to entry 0.
					String[] weeks = FitApplication.getInstance().getResources().getStringArray(R.array.week_str);
					int continuedCount = 0;
					final List<CourseRecord> courseRecords = summary.courseRecords;
					List<Long> weekDaysTime = summary.weekDaysTime;
					// One circle per week-day view; weekDaysTime and courseRecords need at least
					// that many entries, and a null record marks a day without a finished workout.
					for (int i = 0; i < workoutPlanViewHolder.weekDayViews.size(); i++) {
						TextView textView = workoutPlanViewHolder.weekDayViews.get(i);
						Calendar calendar = Calendar.getInstance();
						calendar.setTimeInMillis(weekDaysTime.get(i));
						int index = calendar.get(Calendar.DAY_OF_WEEK) - 1;
						// A finished day shows the check icon with no text and counts toward the
						// goal.
						if (courseRecords.get(i) != null) {
							textView.setText(null);
							continuedCount++;
							textView.setBackgroundResource(R.mipmap.icon_workout_finish);
						} else {
							textView.setBackgroundResource(R.drawable.shape_circle_gray_line);
							textView.setText(weeks[index]);

							// Compares Date.toString strings, which hold the time down to the
							// second, so only the day whose stored time equals the start of today
							// is highlighted in red.
							if (TextUtils
									.equals(new Date(weekDaysTime.get(i)).toString(), new Date(DateUtils
											.getStartOfToday().getTime()).toString())) {
								textView.setTextColor(FitApplication.getInstance().getResources().getColor(R.color.text_red));
							} else {
								textView.setTextColor(FitApplication.getInstance().getResources().getColor(R.color.text_gray));

							}
						}
					}
					String goalAttainment = FitApplication.getInstance().getString(R.string.goal_attainment_text);
					// The finished count is capped at the weekly goal; for example, 5 finished
					// days with weekDays 3 shows "3/3".
					String value = String.valueOf(Math.min(summary.weekDays, continuedCount)).concat("/")
					                     .concat(String
							                             .valueOf(summary.weekDays));
					workoutPlanViewHolder.mTrainingSummary.setText(String.format(goalAttainment, value));
				}
				break;
			case 601:
				final TrainCategoryViewHolder categoryViewHolder = (TrainCategoryViewHolder) viewHolder;

				// Example: with the "my training" row present, position 3 maps to category index
				// 0.
				int index = position - getHeaderCount();
				SportsCourse sportsCourse = categoryCourses.get(index);
				Logger.logDebug("TAG", "==========TRAIN_CATEGORY========>>>1:" + sportsCourse.getImagePath());
				// The card background is an asset bitmap from the course's image path, drawn with
				// both corner radii set to 2 dp (2 × density).
				Bitmap bitmap = CommonUtil.loadAsset(IconPaths.buildIconPath(sportsCourse.getImagePath()));
				categoryViewHolder.mCourseBg.setBackground(new RoundedBitmapDrawable(
						bitmap, 2 * ResourceUtil.getDensity(), 2 * ResourceUtil.getDensity()));
				categoryViewHolder.mCourseHard.setRating(sportsCourse.getDifficulty());
				categoryViewHolder.mCourseKCal.setText(String.valueOf(sportsCourse.getCalories()).concat("Kcal"));
				categoryViewHolder.mCourseLevel
						.setText(SportsCourseRepository
								.getCourseDifficulty(sportsCourse.getDifficulty()));
				categoryViewHolder.mCourseName.setText(SportsCourseRepository.getCourseName(sportsCourse.getCourseType()));
				// Course time is divided by 60 with integer division, so 450 shows as 7'.
				categoryViewHolder.mCourseTime.setText(String.valueOf(sportsCourse.getCourseTime() / 60).concat("'"));
				break;
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
		BaseViewHolder viewHolder;
		switch (viewType) {
			case 33:
				viewHolder = new WorkoutMyTrainingViewHolder
						(layoutInflater.inflate(R.layout.item_my_training, parent, false));
				break;
			case 247:
				viewHolder = new WorkoutSummaryViewHolder
						(layoutInflater.inflate(R.layout.item_work_out_summary, parent, false));
				break;
			case 258:
				viewHolder = new WorkoutPlanViewHolder
						(layoutInflater.inflate(R.layout.item_train_plan, parent, false));
				break;
			case 601:
				viewHolder = new TrainCategoryViewHolder
						(layoutInflater.inflate(R.layout.item_train_category, parent, false));
				break;
			// Unknown view types fall back to the summary layout.
			default:
				viewHolder = new WorkoutSummaryViewHolder
						(layoutInflater.inflate(R.layout.item_work_out_summary, parent, false));
		}
		return viewHolder;
	}


}
