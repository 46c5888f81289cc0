/*
 * Looks up the eight views of a record row once, at construction, so binding a record only assigns
 * their values.
 */
package abs.workout.coach.exercise.losebellyfat.training.holder;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.BaseViewHolder;

import android.view.View;
import android.widget.TextView;

/**
 * One workout record (item_training_recording). mTitle is the day header (fl_group) with the date
 * and the day's totals; the rest describe the record.
 */
public class RecordingTrainingViewHolder extends BaseViewHolder {

    public View mTitle;
    public TextView mDate;
    public TextView mCourseTotalTime;
    public TextView mCourseTotalKcal;
    public TextView mCourseName;
    public TextView mCourseIndex;
    public TextView mCourseTime;
    public TextView mCourseKcal;

    public RecordingTrainingViewHolder(View itemView) {
        super(itemView);
        // mTitle is only the fl_group container. The date and the day's totals inside it are
        // reached through mDate, mCourseTotalTime and mCourseTotalKcal.
        mTitle = itemView.findViewById(R.id.fl_group);
        mDate = itemView.findViewById(R.id.tv_date);
        mCourseTotalTime = itemView.findViewById(R.id.tv_course_total_time);
        mCourseTotalKcal = itemView.findViewById(R.id.tv_course_total_kcal);
        // These four views describe this single record, while the three above show totals for its
        // whole day.
        mCourseName = itemView.findViewById(R.id.tv_course_name);
        mCourseIndex = itemView.findViewById(R.id.tv_course_index);
        mCourseTime = itemView.findViewById(R.id.tv_course_time);
        mCourseKcal = itemView.findViewById(R.id.tv_course_kcal);
    }
}
