/*
 * Wraps a seven-position NumberPicker in an AlertDialog. The caller sets value and listener before
 * the dialog is created, and OK stores the wheel position back into value before passing it on as
 * a day count.
 */
package abs.workout.coach.exercise.losebellyfat.training.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.NumberPicker;

/**
 * Wheel dialog for the training days per week. value is the wheel position (days - 1); OK reports
 * the chosen count of days, from 1.
 */
public class DaysPicker extends DialogFragment {
    public int value;
    public OnDaysChangeListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(0);
        picker.setMaxValue(6);
        // Positions 0..6 show the labels "1".."7", so wheel position 3 shows "4" and is reported
        // as 4 days.
        picker.setDisplayedValues(new String[]{"1", "2", "3", "4", "5", "6", "7"});
        picker.setValue(value);
        return new AlertDialog.Builder(getContext())
                .setView(picker)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    value = picker.getValue();
                    // fromUser is always false here, and listener is called directly, so it has to
                    // be set before OK can be tapped.
                    listener.onDaysChanged(false, value + 1);
                })
                .create();
    }

    public interface OnDaysChangeListener {
        void onDaysChanged(boolean fromUser, int days);
    }
}
