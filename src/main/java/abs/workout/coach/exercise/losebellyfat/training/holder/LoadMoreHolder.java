package abs.workout.coach.exercise.losebellyfat.training.holder;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.BaseViewHolder;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

/**
 * The "loading" footer row of the paged lists (layout_base_loading_bottom); the adapters show or
 * hide mRelativeLayout.
 */
public class LoadMoreHolder extends BaseViewHolder {

    @BindView(R.id.rl_loading_bottom)
    public RelativeLayout mRelativeLayout;

    public LoadMoreHolder(View view) {
        super(view);
    }
}
