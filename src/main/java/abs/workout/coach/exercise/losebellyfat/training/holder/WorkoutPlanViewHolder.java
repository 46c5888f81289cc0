/*
 * Keeps the seven day views in one list, so a caller can fill them by index in a loop. The summary
 * text view is held separately.
 */
package abs.workout.coach.exercise.losebellyfat.training.holder;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.BaseViewHolder;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The weekly goal row (item_train_plan): the seven days of the week and the goal summary.
 */
public class WorkoutPlanViewHolder extends BaseViewHolder {

    /**
     * Index 0 holds tv_plan_day_1 and index 6 holds tv_plan_day_7. The initial capacity of 7
     * matches the adds below.
     */
    public List<TextView> weekDayViews = new ArrayList<>(7);
    public TextView mTrainingSummary;

    public WorkoutPlanViewHolder(View itemView) {
        super(itemView);
        // Each cast assumes the id is a TextView. A missing id adds null, and the list still has
        // seven entries.
        weekDayViews.add((TextView) itemView.findViewById(R.id.tv_plan_day_1));
        weekDayViews.add((TextView) itemView.findViewById(R.id.tv_plan_day_2));
        weekDayViews.add((TextView) itemView.findViewById(R.id.tv_plan_day_3));
        weekDayViews.add((TextView) itemView.findViewById(R.id.tv_plan_day_4));
        weekDayViews.add((TextView) itemView.findViewById(R.id.tv_plan_day_5));
        weekDayViews.add((TextView) itemView.findViewById(R.id.tv_plan_day_6));
        weekDayViews.add((TextView) itemView.findViewById(R.id.tv_plan_day_7));
        mTrainingSummary = itemView.findViewById(R.id.tv_training_summary);
    }
}
