/*
 * Backs a RecyclerView with a single list, using one view type for every row. The framework's
 * count, create and bind calls are forwarded to that list or to the subclass's two hooks, and
 * replacing the list redraws all rows.
 */
package abs.workout.coach.exercise.losebellyfat.comm.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over one list of items. Subclasses create the row holder and bind one item to it.
 */
public abstract class BaseListAdapter extends RecyclerView.Adapter<BaseRecyclerHolder> {

    /**
     * Holds the runtime subclass's simple name, not BaseListAdapter's.
     */
    protected final String tag = getClass().getSimpleName();

    protected Context context;

    /**
     * The row layout the subclass inflates in onCreateHolder.
     */
    protected int layoutId;

    private List<?> items = new ArrayList<>();

    public BaseListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list by reference and redraws every row; until the first call the empty
     * starting list makes the count 0.
     */
    public void setItems(List<?> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    protected abstract BaseRecyclerHolder onCreateHolder(ViewGroup parent);

    protected abstract void onBindHolder(BaseRecyclerHolder holder, Object item);

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateHolder(parent);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerHolder holder, int position) {
        onBindHolder(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
