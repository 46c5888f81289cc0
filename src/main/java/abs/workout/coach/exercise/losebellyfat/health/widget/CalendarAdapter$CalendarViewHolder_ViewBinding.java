/*
 * Wires a CalendarViewHolder to its item layout, finding the day-number and weekday TextViews by
 * id and storing them in the holder. unbind clears both fields and the holder reference, and a
 * second call throws.
 */
package abs.workout.coach.exercise.losebellyfat.health.widget;

import abs.workout.coach.exercise.losebellyfat.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CalendarAdapter$CalendarViewHolder_ViewBinding implements Unbinder {
    private CalendarAdapter.CalendarViewHolder target;

    @UiThread
    public CalendarAdapter$CalendarViewHolder_ViewBinding(CalendarAdapter.CalendarViewHolder target, View source) {
        this.target = target;

        target.mMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'mMonthDay'", TextView.class);
        target.mWeekDay = Utils.findRequiredViewAsType(source, R.id.tv_week_day, "field 'mWeekDay'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CalendarAdapter.CalendarViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the guard above holds.
        this.target = null;

        target.mMonthDay = null;
        target.mWeekDay = null;
    }
}
