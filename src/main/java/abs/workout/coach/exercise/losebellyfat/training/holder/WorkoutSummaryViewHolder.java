/*
 * Looks up the summary row's three text views once, at construction, so binding only sets their
 * text. Each field is null if its id is missing from the layout.
 */
package abs.workout.coach.exercise.losebellyfat.training.holder;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.BaseViewHolder;

import android.view.View;
import android.widget.TextView;

/**
 * The summary row of the course list (item_work_out_summary).
 */
public class WorkoutSummaryViewHolder extends BaseViewHolder {

    public TextView mContinuedDays;
    public TextView mTodayTime;
    public TextView mTotalKcal;

    public WorkoutSummaryViewHolder(View itemView) {
        super(itemView);
        mContinuedDays = itemView.findViewById(R.id.tv_continued_days);
        mTodayTime = itemView.findViewById(R.id.tv_today_time);
        mTotalKcal = itemView.findViewById(R.id.tv_total_kcal);
    }
}
