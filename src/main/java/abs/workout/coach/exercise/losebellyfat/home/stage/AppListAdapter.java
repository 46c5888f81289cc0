/*
 * Feeds the promoted-app list. Callers assign items directly. Each row inflates item_main_app into
 * a MainAppViewHolder and binds the AppItem at its position, after the base adapter's own binding
 * step has run.
 */
package abs.workout.coach.exercise.losebellyfat.home.stage;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.BaseRecyclerAdapter;
import abs.workout.coach.exercise.losebellyfat.data.model.AppItem;
import abs.workout.coach.exercise.losebellyfat.home.holder.MainAppViewHolder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * The promoted apps of the home screen's app page, one MainAppViewHolder row each.
 */
public final class AppListAdapter extends BaseRecyclerAdapter<MainAppViewHolder> {

    public List<AppItem> items;

    @Override
    public MainAppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainAppViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_main_app, parent, false));
    }

    @Override
    public void onBindViewHolder(MainAppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // items is read without a null check here; a null list reports a count of 0, so no row is
        // bound then.
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
