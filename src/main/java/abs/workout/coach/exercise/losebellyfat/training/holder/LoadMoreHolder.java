package abs.workout.coach.exercise.losebellyfat.training.holder;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.BaseViewHolder;

import android.view.View;

/**
 * Load-more footer of a record list (layout_base_loading_bottom).
 */
public class LoadMoreHolder extends BaseViewHolder {

    public View mRelativeLayout;

    public LoadMoreHolder(View itemView) {
        super(itemView);
        mRelativeLayout = itemView.findViewById(R.id.rl_loading);
    }
}
