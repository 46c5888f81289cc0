/*
 * Supplies one item per day of the displayed month to the dialog's horizontal strip. Each item
 * shows the day number and weekday name and is one sixth of the parent's width. Days after today
 * are greyed out and the selected day gets a red circle. Binding an item sets displayMonth's day
 * to that item's day, so the shared Calendar's day field changes as the list scrolls. The month
 * and year stay fixed.
 */
package abs.workout.coach.exercise.losebellyfat.health.widget;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.BaseRecyclerAdapter;
import abs.workout.coach.exercise.losebellyfat.comm.BaseViewHolder;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import java.util.Calendar;

public final class CalendarAdapter extends BaseRecyclerAdapter {

    /**
     * Shared with the dialog, which moves its month. Binding changes its day.
     */
    Calendar displayMonth = Calendar.getInstance();
    /**
     * Fixed when the adapter is created. A dialog left open past midnight still treats the old day
     * as today.
     */
    private Calendar today = Calendar.getInstance();
    Calendar selectedDate = Calendar.getInstance();
    /**
     * Loaded in onCreateViewHolder, before any bind that indexes it.
     */
    private String[] weekDays;

    public final void setSelectedDate(Calendar date) {
        // Only dates on a later calendar day than today are refused. For example, a later time on
        // today's date is accepted, and so is any earlier month.
        if ((date.after(today)) && ((date.get(Calendar.YEAR) != today.get(Calendar.YEAR)) || (date.get(Calendar.MONTH) != today.get(Calendar.MONTH)) || (date.get(Calendar.DATE) > today.get(Calendar.DATE)))) {
            return;
        }
        selectedDate = date;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // Days in the displayed month, for example 29 for February in a leap year.
        return displayMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    public final void onBindViewHolder(
            RecyclerView.ViewHolder paramViewHolder,
            int paramInt
    ) {
        CalendarViewHolder holder = (CalendarViewHolder)paramViewHolder;
        super.onBindViewHolder(holder, paramInt);
        if (paramInt >= 0)
        {
            // Position 0 is day 1, position 27 is day 28.
            displayMonth.set(Calendar.DATE, paramInt + 1);
            int day = displayMonth.get(Calendar.DATE);
            // DAY_OF_WEEK runs 1 (Sunday) to 7, giving indexes 0 to 6, so weekDays needs at least
            // seven entries.
            int weekDay = displayMonth.get(Calendar.DAY_OF_WEEK) - 1;
            holder.mWeekDay.setText(weekDays[weekDay]);
            holder.mMonthDay.setText(String.valueOf(day));
            holder.mWeekDay.setEnabled(!displayMonth.after(today));
            // Recycled holders may still carry the red circle or an old text color. The background
            // is reset here and each branch sets the text color.
            holder.mMonthDay.setBackgroundColor(Color.WHITE);
            if (!displayMonth.after(today))
            {
                if ((displayMonth.get(Calendar.DATE) == selectedDate.get(Calendar.DATE)) && (displayMonth.get(Calendar.MONTH) == selectedDate.get(Calendar.MONTH)) && (displayMonth.get(Calendar.YEAR) == selectedDate.get(Calendar.YEAR)))
                {
                    holder.mMonthDay.setBackgroundResource(R.drawable.shape_circle_red);
                    holder.mMonthDay.setTextColor(Color.WHITE);
                    return;
                }
                holder.mMonthDay.setTextColor(Color.parseColor("#FF3A3E5D"));
                return;
            }
            holder.mMonthDay.setTextColor(Color.parseColor("#FFBEC9CE"));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {
        weekDays = FitApplication.getInstance().getResources().getStringArray(R.array.week_str);
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_calendar, parent, false);
        int mWidth = parent.getMeasuredWidth();

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // A sixth of the parent's measured width, so about six days fit on screen at once.
        layoutParams.width = mWidth / 6;
        return new CalendarViewHolder(view);
    }

    static class CalendarViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_month_day)
        TextView mMonthDay;
        @BindView(R.id.tv_week_day)
        TextView mWeekDay;

        public CalendarViewHolder(View view) {
            super(view);
        }
    }
}
