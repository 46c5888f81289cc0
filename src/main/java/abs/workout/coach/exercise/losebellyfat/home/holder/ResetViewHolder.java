/*
 * Holds the reset button text view of a list row.
 */
package abs.workout.coach.exercise.losebellyfat.home.holder;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.recyclerview.BaseRecyclerHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

public class ResetViewHolder extends BaseRecyclerHolder {

    @BindView(R.id.tv_reset)
    public TextView mResetBut;

    public ResetViewHolder(View itemView) {
        super(itemView);
        // Set here by direct lookup, so the field is ready once construction ends; a view under
        // tv_reset that is not a TextView throws ClassCastException.
        mResetBut = ((TextView) itemView.findViewById(R.id.tv_reset));
    }
}
