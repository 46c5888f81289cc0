/*
 * Copies code-driven weeks picker changes into the plan screen, and user moves are ignored. The
 * value becomes startDay and indexes weekNames for the label, so it must lie within that array.
 */
package abs.workout.coach.exercise.losebellyfat.training;

import abs.workout.coach.exercise.losebellyfat.training.widget.WeeksPicker;

final class WeeksPickerListener implements WeeksPicker.OnWeeksChangeListener {
    private final PlaningTrainingPlansActivity activity;

    WeeksPickerListener(PlaningTrainingPlansActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onWeeksChanged(boolean fromUser, int weeks) {
        if (!fromUser) {
            // 代码设置滚轮时调整文本框
            activity.startDay = weeks;
            activity.mStartDays.setText(activity.weekNames[weeks]);
        }
    }
}
