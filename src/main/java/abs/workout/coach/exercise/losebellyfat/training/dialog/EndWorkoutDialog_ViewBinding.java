/*
 * Wires the two buttons in an EndWorkoutDialog's view to the dialog's click methods, and undoes
 * that wiring later. The constructor finds each button in source, keeps it in a field and gives it
 * a debouncing listener that calls back into the dialog. unbind removes those listeners, clears
 * the fields and may run only once per binding.
 */
package abs.workout.coach.exercise.losebellyfat.training.dialog;

import abs.workout.coach.exercise.losebellyfat.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EndWorkoutDialog_ViewBinding implements Unbinder {
    private EndWorkoutDialog target;

    @UiThread
    public EndWorkoutDialog_ViewBinding(EndWorkoutDialog target, View source) {
        this.target = target;

        View view;
        // The lookup fails with an error naming the described method if the inflated layout lacks
        // this id. The button ids and the click methods must therefore stay in step.
        view = Utils.findRequiredView(source, R.id.btn_close_cancel, "method 'onClickCloseCancel'");
        this.cancelButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClickCloseCancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_close_ok, "method 'onClickClose'");
        this.okButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClickClose();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared on the first call, so a second unbind throws instead of doing nothing.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        cancelButton.setOnClickListener(null);
        this.cancelButton = null;
        okButton.setOnClickListener(null);
        this.okButton = null;
    }

    private View cancelButton;
    private View okButton;
}
