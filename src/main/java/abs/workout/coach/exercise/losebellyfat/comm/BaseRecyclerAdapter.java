package abs.workout.coach.exercise.losebellyfat.comm;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Subclasses call super.onBindViewHolder first: it makes a tap on the row report to
 * onItemClickListener.
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public interface OnItemClickListener {
        /**
         * viewType is getItemViewType of the row, position its adapter position and view the row's
         * itemView.
         */
        void onItemClick(int viewType, int position, View view);
    }

    /**
     * Optional. When null, taps on rows do nothing here.
     */
    public OnItemClickListener onItemClickListener;

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(getItemViewType(position), position, view);
                }
            }
        });
    }
}
