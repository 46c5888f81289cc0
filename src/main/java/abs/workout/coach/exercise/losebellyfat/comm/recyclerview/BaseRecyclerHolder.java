package abs.workout.coach.exercise.losebellyfat.comm.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Plain holder for BaseListAdapter rows. It binds nothing: subclasses find their views themselves.
 */
public class BaseRecyclerHolder extends RecyclerView.ViewHolder {

    public BaseRecyclerHolder(View itemView) {
        super(itemView);
    }
}
