/*
 * Lists vitality records as rows of title, time and growth, with an optional loading footer as the
 * last row. Callers set records and showLoadMore directly; the item count and the view type of
 * each position both come from those two fields, and onCreateViewHolder and onBindViewHolder
 * dispatch on that type. Changing either field does not notify the RecyclerView by itself.
 */
package abs.workout.coach.exercise.losebellyfat.setting.adapter;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.BaseRecyclerAdapter;
import abs.workout.coach.exercise.losebellyfat.comm.BaseViewHolder;
import abs.workout.coach.exercise.losebellyfat.data.model.VitalityRecord;
import abs.workout.coach.exercise.losebellyfat.training.holder.LoadMoreHolder;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public final class GrowthRecordingAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * When true, one extra row is counted after the records to hold the loading footer.
     */
    public boolean showLoadMore = false;
    public List<VitalityRecord> records = new ArrayList<>();

    @Override
    public int getItemCount() {
        // With 3 records and showLoadMore true this returns 4, and position 3 is the footer; with
        // showLoadMore false it returns 3.
        return showLoadMore ? records.size() + 1 : records.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the footer, and only the last position can have it. Every other position, and
        // every position when showLoadMore is false, is type 2, a record row.
        return showLoadMore && (position == getItemCount() - 1) ? 1 : 2;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        switch (getItemViewType(position)) {
            case 1: {
                LoadMoreHolder loadMoreHolder = (LoadMoreHolder) viewHolder;
                if (showLoadMore) {
                    loadMoreHolder.mRelativeLayout.setVisibility(View.VISIBLE);
                } else {
                    loadMoreHolder.mRelativeLayout.setVisibility(View.GONE);
                }
                break;
            }

            case 2: {
                ProfileRecordingViewHolder recordingHolder = (ProfileRecordingViewHolder) viewHolder;
                // The footer is always last, so a record row's position is also its index in
                // records.
                VitalityRecord record = records.get(position);
                // Year, month and day are joined by slashes and followed by three spaces and the
                // 24-hour time.
                SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd   HH:mm");
                recordingHolder.mTime.setText(format.format(record.getDate()));
                recordingHolder.mTitle.setText(record.getTitle());
                // Growth gets a leading "+ ", so a growth of 5 shows as + 5.
                recordingHolder.mVitality.setText("+ " + String.valueOf(record.getGrowth()));
                break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        RecyclerView.ViewHolder holder;
        switch (type) {
            case 2: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_profile_recording, viewGroup, false);
                holder = new ProfileRecordingViewHolder(view);
                break;
            }
            // Any type other than 2 gets the footer layout, so type 1 from getItemViewType lands
            // here.
            default: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_base_loading_bottom, viewGroup, false);
                holder = new LoadMoreHolder(view);
                break;
            }
        }
        return holder;
    }

    static class ProfileRecordingViewHolder extends BaseViewHolder<VitalityRecord> {
        @BindView(R.id.tv_title)
        TextView mTitle;

        @BindView(R.id.tv_time)
        TextView mTime;

        @BindView(R.id.tv_vitality)
        TextView mVitality;

        public ProfileRecordingViewHolder(View view) {
            super(view);
            // Every record row gets the click selector as its background, so a pressed row looks
            // different.
            view.setBackgroundResource(R.drawable.selector_list_click);
        }
    }
}
