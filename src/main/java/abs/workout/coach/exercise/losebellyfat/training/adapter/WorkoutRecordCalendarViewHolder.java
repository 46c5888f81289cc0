package abs.workout.coach.exercise.losebellyfat.training.adapter;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.BaseViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

/**
 * Holds the date list for a calendar row.
 */
class WorkoutRecordCalendarViewHolder extends BaseViewHolder {

    @BindView(R.id.rl_list)
    RecyclerView mDateList;

    /**
     * itemView is the calendar row; the superclass binds mDateList from it.
     */
    protected WorkoutRecordCalendarViewHolder(View itemView) {
        super(itemView);
    }
}
