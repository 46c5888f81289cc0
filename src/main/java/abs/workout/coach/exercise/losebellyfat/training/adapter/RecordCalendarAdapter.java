/*
 * Lays out one cell per day, from a start date up to the coming Saturday, and uses this week's
 * Sunday as the first day when only seven days fit. Each cell shows the day of month and the
 * weekday name, and today is highlighted. Days found in records show a finished icon instead of
 * the number. While animatePending is set, a recorded day with no record in the six days after it
 * plays a one-shot animation. getItemCount and onBindViewHolder both read
 * FeedbackHelper.getStartDate and the current time, so their views of the first day agree.
 */
package abs.workout.coach.exercise.losebellyfat.training.adapter;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.BaseRecyclerAdapter;
import abs.workout.coach.exercise.losebellyfat.data.model.CourseRecord;
import abs.workout.coach.exercise.losebellyfat.training.holder.RecordDateViewHolder;
import abs.workout.coach.exercise.losebellyfat.util.DateUtils;
import abs.workout.coach.exercise.losebellyfat.util.FeedbackHelper;
import abs.workout.coach.exercise.losebellyfat.util.ResourceUtil;

import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public final class RecordCalendarAdapter extends BaseRecyclerAdapter {

    /**
     * Loaded in onCreateViewHolder, so it stays null until the first holder exists. It is indexed
     * by DAY_OF_WEEK - 1, which puts Sunday at 0.
     */
    private String[] weekDayNames; // 一周的信息

    /**
     * Keys are DateUtils.formatDate of a day, and a non-null value marks that day as having a
     * record. A null map means no day has one.
     */
    public Map<String, CourseRecord> records;

    /**
     * Cleared only once an animation actually starts, so a bind whose background is not Animatable
     * leaves it set for a later bind.
     */
    public boolean animatePending;

    /**
     * True only when date has a record and none of the next six days does, for example a Monday
     * record with nothing from Tuesday to Sunday. The loop can only turn the flag off.
     */
    private boolean isIsolatedRecord(Date date) {
        boolean flag;
        flag = hasRecord(date);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        for (int i = 1; i < 7; i++) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            if (hasRecord(calendar.getTime())) {
                flag = false;
                break;
            }
        }

        return flag;
    }

    private boolean hasRecord(Date date) {
        boolean flag = false;
        if (records != null && records.get(DateUtils.formatDate(date)) != null) {
            flag = true;
        }

        return flag;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecordDateViewHolder holder = new RecordDateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record_date, parent, false));

        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // The screen width is cached in ResourceUtil.screenWidth and read from display metrics only
        // while the cache is unset.
        if (ResourceUtil.screenWidth <= 0) {
            ResourceUtil.screenWidth = FitApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
        }
        // Each cell takes a seventh of the screen width, truncated: 1080 / 7 gives 154 pixels.
        params.width = ResourceUtil.screenWidth / 7;
        holder.itemView.setLayoutParams(params);
        weekDayNames = FitApplication.getInstance().getResources().getStringArray(R.array.week_str);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        RecordDateViewHolder dateHolder = (RecordDateViewHolder) holder;

        // Colours and the day's background are reset on every bind because holders are recycled
        // and the branches below override them.
        dateHolder.mDayOfMonth.setBackgroundResource(0);
        // Default colours first, so a recycled holder does not keep the highlight or record look
        // from an earlier day.
        dateHolder.mWeek.setTextColor(Color.parseColor("#FFBEC9CE"));
        dateHolder.mDayOfMonth.setTextColor(FitApplication.getInstance().getResources().getColor(R.color.rate_dialog_title_color));

        Date beijingDate = FeedbackHelper.getStartDate();
        Calendar calendar = Calendar.getInstance();

        int weekDayIndex = calendar.get(Calendar.DAY_OF_WEEK); // Sunday is 1

        // Exactly seven items means the range is this week, so counting starts at Sunday instead
        // of at the start date.
        if (getItemCount() == 7) {
            // The pre-decrement turns Sunday=1 into zero days back. On a Wednesday (4) it
            // subtracts three days of milliseconds and keeps the current time of day.
            long newStamp = calendar.getTimeInMillis() - --weekDayIndex * 24L * 60 * 60 * 1000; // 获取周日时间
            calendar.setTime(new Date(newStamp));
        } else {
            calendar.setTime(beijingDate);
        }

        // Position is the day offset from the first day, so position 0 is Sunday or the start
        // date.
        calendar.add(Calendar.DAY_OF_YEAR, position);

        dateHolder.mDayOfMonth.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
        if (weekDayNames != null) {
            dateHolder.mWeek.setText(weekDayNames[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
        }

        // Today is matched on both day-of-year and year, so the same date in another year is not
        // highlighted.
        if (calendar.get(Calendar.DAY_OF_YEAR) == Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
                && calendar.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {
            dateHolder.mDayOfMonth.setTextColor(Color.WHITE);
            dateHolder.mDayOfMonth.setBackgroundResource(R.drawable.circle_date_gradient);
            dateHolder.mWeek.setTextColor(Color.parseColor("#ff747e"));
        }

        // A record replaces the number and today's gradient with the finished icon, and it keeps
        // the highlighted weekday colour.
        if (hasRecord(calendar.getTime())) {
            dateHolder.mDayOfMonth.setText(null);
            dateHolder.mDayOfMonth.setBackgroundResource(R.drawable.ic_workout_finish);
            dateHolder.mWeek.setTextColor(Color.parseColor("#ff747e"));
        }

        // Checked after the record step, so this animated background replaces the finished icon on
        // an isolated recorded day.
        if (animatePending && isIsolatedRecord(calendar.getTime())) {
            dateHolder.mWeek.setTextColor(Color.parseColor("#ff747e"));
            dateHolder.mDayOfMonth.setText(null);
            dateHolder.mDayOfMonth.setBackgroundResource(R.drawable.animated_vector_connect);
            Drawable shrinkDrawable = dateHolder.mDayOfMonth.getBackground();
            if (shrinkDrawable instanceof Animatable) {
                ((Animatable) shrinkDrawable).start();
                animatePending = false;
            }

        }
    }

    @Override
    public final int getItemCount() {
        // 从起始日期到本周六的天数，至少7天
        Date beijingDate = FeedbackHelper.getStartDate();
        Calendar calendar = Calendar.getInstance();
        int currentDay = calendar.get(Calendar.DAY_OF_YEAR);
        int weekDayIndex = calendar.get(Calendar.DAY_OF_WEEK); // Sunday is 1
        int currentYear = calendar.get(Calendar.YEAR);

        calendar.setTime(beijingDate);
        int minDays = calendar.get(Calendar.DAY_OF_YEAR);
        // A start in an earlier year counts back by the length of each year up to this one.
        for (; calendar.get(Calendar.YEAR) < currentYear; calendar.add(Calendar.YEAR, 1)) {
            minDays -= calendar.getActualMaximum(Calendar.DAY_OF_YEAR);
        }
        // Counts from the start day through Saturday. If today is Wednesday (4), day 100, and the
        // start is day 90, the result is (100-90)+8-4 = 14, covering days 90 to 103. Counts below
        // 7 are raised to 7.
        return Math.max((currentDay - minDays) + 8 - weekDayIndex, 7);
    }


}
