package abs.workout.coach.exercise.losebellyfat.training.holder;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.BaseViewHolder;

import android.view.View;
import android.widget.TextView;

/**
 * One day cell of the record calendar (item_record_date): the weekday and the day of the month.
 */
public class RecordDateViewHolder extends BaseViewHolder {

    public TextView mWeek;
    public TextView mDayOfMonth;

    public RecordDateViewHolder(View itemView) {
        super(itemView);
        mWeek = itemView.findViewById(R.id.tv_week);
        mDayOfMonth = itemView.findViewById(R.id.tv_day_of_month);
    }
}
