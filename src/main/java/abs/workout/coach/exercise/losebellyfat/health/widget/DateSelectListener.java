package abs.workout.coach.exercise.losebellyfat.health.widget;

import abs.workout.coach.exercise.losebellyfat.comm.BaseRecyclerAdapter;

import android.view.View;

import java.util.Calendar;

/**
 * Selects the tapped day of the month the dialog's calendar strip shows. Cell position p is day
 * p + 1; CalendarAdapter.setSelectedDate ignores days after today.
 */
final class DateSelectListener implements BaseRecyclerAdapter.OnItemClickListener {

    private final AddWeightDiaLog dialog;

    DateSelectListener(AddWeightDiaLog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(int viewType, int position, View view) {
        // A copy: displayMonth is rewritten by every cell bind, the selected day must stay put.
        Calendar day = (Calendar) dialog.calendarAdapter.displayMonth.clone();
        day.set(Calendar.DATE, position + 1);
        dialog.calendarAdapter.setSelectedDate(day);
    }
}
