/*
 * Shows each reminder as a row with its time, course name and an on/off switch. setReminders swaps
 * in a new list and redraws it. Toggling a switch writes the new state into that row's
 * ReminderClass and then calls the public listener, if one is set. Saving happens outside this
 * adapter.
 */
package abs.workout.coach.exercise.losebellyfat.setting.adapter;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.BaseRecyclerAdapter;
import abs.workout.coach.exercise.losebellyfat.comm.BaseViewHolder;
import abs.workout.coach.exercise.losebellyfat.data.model.ReminderClass;
import abs.workout.coach.exercise.losebellyfat.data.repository.ReminderClassRepository;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

public final class ReminderAdapter extends BaseRecyclerAdapter {

    /**
     * Holds the caller's list itself rather than a copy, so each switch toggle changes the
     * caller's ReminderClass objects.
     */
    private List<ReminderClass> reminders = new ArrayList<>();

    public void setReminders(List<ReminderClass> list) {
        // Replaces the list reference and redraws every row; passing null would make getItemCount
        // fail.
        this.reminders = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return reminders.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        final ReminderViewHolder holder = (ReminderViewHolder) viewHolder;
        final ReminderClass rc = reminders.get(position);
        String hour = String.valueOf(rc.getHour());
        String minute = String.valueOf(rc.getMinute());
        // Each part is padded to two digits, so hour 7 and minute 5 give 07:05, while 12 and 30
        // stay 12:30.
        if (hour.length() == 1) hour = "0" + hour;
        if (minute.length() == 1) minute = "0" + minute;
        holder.mTvRemindTime.setText(hour + ":" + minute);
        // A recycled row still has the listener of the record it showed before: drop it, so
        // setting the switch for this record does not write into the previous one.
        holder.mReminderSwitch.setOnCheckedChangeListener(null);
        holder.mReminderSwitch.setChecked(rc.getIsChecked());
        // The row's name comes from the record's course id, not from a field of the record.
        holder.mReminderName.setText(ReminderClassRepository.getCourseName(rc.getCourseId()));

        // The new listener captures this position's record, so a toggle writes isChecked into the
        // record currently shown and only then notifies the outside listener.
        holder.mReminderSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                rc.setIsChecked(isChecked);
                if (listener != null) {
                    listener.onReminderChanged();
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        BaseViewHolder holder;
        // The type is ignored, because every row uses the same reminder layout.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_reminder_itme, viewGroup, false);
        holder = new ReminderViewHolder(view);
        return holder;
    }

    static class ReminderViewHolder extends BaseViewHolder<ReminderClass> {

        @BindView(R.id.tv_remind_time)
        TextView mTvRemindTime;

        @BindView(R.id.reminder_name)
        TextView mReminderName;

        @BindView(R.id.reminder_switch)
        SwitchCompat mReminderSwitch;

        @BindView(R.id.ll_reminder)
        LinearLayout mLlReminder;

        public ReminderViewHolder(View view) {
            super(view);
        }
    }

    public interface OnReminderChangeListener {
        void onReminderChanged();
    }

    /**
     * Set from outside and left null by default; the switch handler checks for null before calling
     * it.
     */
    public OnReminderChangeListener listener;
}
