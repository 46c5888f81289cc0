package abs.workout.coach.exercise.losebellyfat.health.widget;

import android.view.inputmethod.InputMethodManager;

/**
 * Posted once the dialog's views exist: focuses the weight field and opens the soft keyboard on
 * it.
 */
final class ShowKeyboardTask implements Runnable {

    private final AddWeightDiaLog dialog;

    ShowKeyboardTask(AddWeightDiaLog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.mWeight.requestFocus();
        dialog.inputMethod.showSoftInput(dialog.mWeight, InputMethodManager.SHOW_IMPLICIT);
    }
}
