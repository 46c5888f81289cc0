package abs.workout.coach.exercise.losebellyfat.comm;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds the subclass's @BindView fields and @OnClick methods to itemView on construction. T is the
 * item type the holder shows.
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
