/*
 * Looks up an UpdateDialog's title, content and close views and stores them in the dialog's
 * fields. It also hooks the close icon and the update button to onClose and onUpdate. unbind
 * reverses both steps: it nulls the dialog's view fields and removes the two listeners, and it
 * throws if the binding was already cleared.
 */
package abs.workout.coach.exercise.losebellyfat.training.dialog;

import abs.workout.coach.exercise.losebellyfat.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UpdateDialog_ViewBinding implements Unbinder {
    private UpdateDialog target;

    @UiThread
    public UpdateDialog_ViewBinding(UpdateDialog target, View source) {
        this.target = target;

        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'mTitleTv'", TextView.class);
        target.mContentTv = Utils.findRequiredViewAsType(source, R.id.tv_dialog_content, "field 'mContentTv'", TextView.class);
        View view;
        // The close icon is both a bound field and a click target. It is fetched once as a plain
        // View for the listener, then cast to ImageView for mCloseImg. A view of the wrong type in
        // the layout fails at the cast, with the described field name in the error.
        view = Utils.findRequiredView(source, R.id.iv_dialog_close, "field 'mCloseImg' and method 'onClose'");
        target.mCloseImg = Utils.castView(view, R.id.iv_dialog_close, "field 'mCloseImg'", ImageView.class);
        this.closeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClose();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dialog_btn, "method 'onUpdate'");
        this.updateButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onUpdate(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is kept because the field is nulled next, while the dialog's view fields
        // still have to be cleared through it.
        UpdateDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTitleTv = null;
        target.mContentTv = null;
        target.mCloseImg = null;
        closeButton.setOnClickListener(null);
        this.closeButton = null;
        updateButton.setOnClickListener(null);
        this.updateButton = null;
    }

    private View closeButton;
    private View updateButton;
}
