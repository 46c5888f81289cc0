/*
 * Keeps the plan screen's training-day count and its label in step when the days picker is moved
 * by code; changes the user makes are ignored here.
 */
package abs.workout.coach.exercise.losebellyfat.training;

import abs.workout.coach.exercise.losebellyfat.training.widget.DaysPicker;

final class DaysPickerListener implements DaysPicker.OnDaysChangeListener {
    private final PlaningTrainingPlansActivity activity;

    DaysPickerListener(PlaningTrainingPlansActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDaysChanged(boolean fromUser, int days) {
        if (!fromUser) {
            // 代码设置滚轮时调整文本框
            activity.trainingDays = days;
            activity.mTrainingDays.setText(String.format(activity.dayFormat, days));
        }
    }
}
