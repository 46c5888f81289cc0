/*
 * Feeds a RecyclerView whose rows each show three app entries (left, center, right) taken from one
 * WeightRecord. The public items list is the only data source: getItemCount reports its size, so
 * one record gives one row. onCreateViewHolder inflates item_health_applist into a
 * HealthAppViewHolder. onBindViewHolder passes each slot's id, icon, color and click URL to
 * bindAppItem together with that slot's views.
 */
package abs.workout.coach.exercise.losebellyfat.health.adapter;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.BaseRecyclerAdapter;
import abs.workout.coach.exercise.losebellyfat.data.model.WeightRecord;
import abs.workout.coach.exercise.losebellyfat.health.holder.HealthAppViewHolder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class AppListAdapter extends BaseRecyclerAdapter {

    /**
     * Public and mutable: callers fill or replace it, and the adapter reads it directly for both
     * the count and the binding.
     */
    public List<WeightRecord> items = new ArrayList<>();

    @Override public final int getItemCount() { return items.size(); }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The cast holds only because onCreateViewHolder creates nothing but HealthAppViewHolder.
        // Adding another view type without a branch here would throw ClassCastException.
        HealthAppViewHolder appViewHolder = (HealthAppViewHolder) holder;
        // position lies in 0..items.size()-1 because getItemCount reports that size.
        WeightRecord record = items.get(position);
        // The same call is made three times, once per slot. Each call must pair the record's
        // fields and the holder's views of the same prefix, or one slot would show one app's icon
        // with another app's link.
        appViewHolder.bindAppItem(record.leftAppId,
                                  record.leftIcon,
                                  record.leftColor,
                                  record.leftClickUrl,
                                  appViewHolder.mLeftLayout,
                                  appViewHolder.mLeftBgImg,
                                  appViewHolder.mLeftTextBgView,
                                  appViewHolder.mLeftRightTv);
        appViewHolder.bindAppItem(record.centerAppId,
                                  record.centerIcon,
                                  record.centerColor,
                                  record.centerClickUrl,
                                  appViewHolder.mCenterLayout,
                                  appViewHolder.mCenterBgImg,
                                  appViewHolder.mCenterTextBgView,
                                  appViewHolder.mCenterRightTv);
        appViewHolder.bindAppItem(record.rightAppId,
                                  record.rightIcon,
                                  record.rightColor,
                                  record.rightClickUrl,
                                  appViewHolder.mRightLayout,
                                  appViewHolder.mRightBgImg,
                                  appViewHolder.mRightTextBgView,
                                  appViewHolder.mRightRightTv);
    }

    @NonNull @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                            int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the item view itself. Passing parent
        // still lets the layout's params apply.
        return new HealthAppViewHolder(inflater.inflate(R.layout.item_health_applist,
                                                        parent, false));
    }
}
