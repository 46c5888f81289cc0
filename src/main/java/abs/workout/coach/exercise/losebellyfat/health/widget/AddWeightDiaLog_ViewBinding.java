/*
 * Wires an AddWeightDiaLog to its layout. The constructor copies seven views into the dialog's
 * fields. It also attaches debounced click listeners to OK, Cancel and both month arrows, each
 * forwarding the clicked view to the dialog's onClick. unbind clears the fields, detaches those
 * four listeners and drops the dialog reference, and it may run only once.
 */
package abs.workout.coach.exercise.losebellyfat.health.widget;

import abs.workout.coach.exercise.losebellyfat.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddWeightDiaLog_ViewBinding implements Unbinder {
    private AddWeightDiaLog target;
    /**
     * The four click views are kept so unbind can remove their listeners.
     */
    private View cancelView;
    private View okView;
    private View preMonthView;
    private View nextMonthView;

    @UiThread
    public AddWeightDiaLog_ViewBinding(final AddWeightDiaLog target, View source) {
        this.target = target;

        target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mContainer'", ViewGroup.class);
        target.mWeightGroup = Utils.findRequiredViewAsType(source, R.id.rg_weight, "field 'mWeightGroup'", RadioGroup.class);
        target.mkg = Utils.findRequiredViewAsType(source, R.id.rb_kg, "field 'mkg'", RadioButton.class);
        target.mWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'mWeight'", EditText.class);
        target.mWeekView = Utils.findRequiredViewAsType(source, R.id.rv_week, "field 'mWeekView'", RecyclerView.class);
        target.mMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mMonth'", TextView.class);
        target.weightError = Utils.findRequiredViewAsType(source, R.id.tv_weight_error, "field 'weightError'", TextView.class);

        cancelView = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        // DebouncingOnClickListener ignores further clicks until its re-enable step, queued on the
        // main thread, has run. A quick double tap on OK is therefore handled once.
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same onClick, which branches on the view's id.
                target.onClick(p0);
            }
        });
        okView = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
        okView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        preMonthView = Utils.findRequiredView(source, R.id.fl_pre_month, "method 'onClick'");
        preMonthView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        nextMonthView = Utils.findRequiredView(source, R.id.fl_next_month, "method 'onClick'");
        nextMonthView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AddWeightDiaLog target = this.target;
        // A second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContainer = null;
        target.mWeightGroup = null;
        target.mkg = null;
        target.mWeight = null;
        target.mWeekView = null;
        target.mMonth = null;
        target.weightError = null;

        // Listeners are removed so the views no longer call back into a dialog whose fields are
        // now null.
        cancelView.setOnClickListener(null);
        cancelView = null;
        okView.setOnClickListener(null);
        okView = null;
        preMonthView.setOnClickListener(null);
        preMonthView = null;
        nextMonthView.setOnClickListener(null);
        nextMonthView = null;
    }
}
