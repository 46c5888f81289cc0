/*
 * Looks up one course card's views once, when the holder is built, so binding a course only writes
 * values into them.
 */
package abs.workout.coach.exercise.losebellyfat.training.holder;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.BaseViewHolder;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * One course of the course list (item_train_category).
 */
public class TrainCategoryViewHolder extends BaseViewHolder {

    /**
     * Typed as a plain View, so callers can set only View-level properties, such as a background,
     * without a cast.
     */
    public View mCourseBg;
    /**
     * Difficulty is shown as stars on a RatingBar, not as text.
     */
    public RatingBar mCourseHard;
    public TextView mCourseName;
    public TextView mCourseLevel;
    public TextView mCourseTime;
    public TextView mCourseKCal;

    public TrainCategoryViewHolder(View itemView) {
        super(itemView);
        mCourseBg = itemView.findViewById(R.id.img_course_bg);
        mCourseHard = itemView.findViewById(R.id.rb_course_hard);
        mCourseName = itemView.findViewById(R.id.tv_course_name);
        mCourseLevel = itemView.findViewById(R.id.tv_level);
        mCourseTime = itemView.findViewById(R.id.tv_course_time);
        mCourseKCal = itemView.findViewById(R.id.tv_course_k_cal);
    }
}
