/*
 * Binds the four view fields of GrowthRecordingActivity from its layout and clears them in unbind.
 * It attaches no listeners, since the activity declares no click handlers.
 */
package abs.workout.coach.exercise.losebellyfat.setting;

import abs.workout.coach.exercise.losebellyfat.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GrowthRecordingActivity_ViewBinding implements Unbinder {

    private GrowthRecordingActivity target;

    @UiThread
    public GrowthRecordingActivity_ViewBinding(GrowthRecordingActivity target, View source) {
        this.target = target;


        // Each lookup throws if the id is absent or the view is of another type.
        target.mContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mContent'", RecyclerView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.common_no_data_layout, "field 'mNoDataLayout'", RelativeLayout.class);
        target.mTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTotal'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GrowthRecordingActivity target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Clearing the fields leaves the activity holding no views after unbind.
        target.mContent = null;
        target.mToolbar = null;
        target.mNoDataLayout = null;
        target.mTotal = null;
    }
}
