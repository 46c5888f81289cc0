/*
 * Builds an AlertDialog around a NumberPicker whose positions are the entries of the week string
 * array. The caller sets value and listener first, and OK copies the wheel position back into
 * value and hands it to the listener.
 */
package abs.workout.coach.exercise.losebellyfat.training.widget;

import abs.workout.coach.exercise.losebellyfat.R;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.NumberPicker;

/**
 * Wheel dialog for the first day of the week. value is the index into the week array; OK
 * reports the chosen index.
 */
public class WeeksPicker extends DialogFragment {
    public int value;
    public OnWeeksChangeListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final NumberPicker picker = new NumberPicker(getContext());
        String[] names = getResources().getStringArray(R.array.week);
        picker.setMinValue(0);
        // The range follows the array length, so a seven-entry array gives positions 0..6, and
        // value has to fall inside that range to select an entry.
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(value);
        return new AlertDialog.Builder(getContext())
                .setView(picker)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    value = picker.getValue();
                    // Unlike the days wheel, the position is passed as is, with no one added, and
                    // fromUser is false.
                    listener.onWeeksChanged(false, value);
                })
                .create();
    }

    public interface OnWeeksChangeListener {
        void onWeeksChanged(boolean fromUser, int weeks);
    }
}
