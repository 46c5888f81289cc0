/*
 * Stores an UpgradeDialog's title view in its mTitleTv field and routes taps on the close icon to
 * onClose. unbind nulls that field, removes the close listener and throws if called a second time.
 */
package abs.workout.coach.exercise.losebellyfat.training.dialog;

import abs.workout.coach.exercise.losebellyfat.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UpgradeDialog_ViewBinding implements Unbinder {
    private UpgradeDialog target;

    @UiThread
    public UpgradeDialog_ViewBinding(UpgradeDialog target, View source) {
        this.target = target;

        // mTitleTv stays null until this line runs, and the dialog's onViewCreated calls setText
        // on it. The binding therefore has to be made first.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'mTitleTv'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_upgrade_close, "method 'onClose'");
        this.closeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClose();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpgradeDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTitleTv = null;
        // The close icon has no field on the dialog, so only this binding's own reference is
        // cleared.
        closeButton.setOnClickListener(null);
        this.closeButton = null;
    }

    private View closeButton;
}
