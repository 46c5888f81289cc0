/*
 * Binds HealthFragment's views and click handlers to a view hierarchy and later releases them. The
 * constructor looks up each annotated field by id and routes clicks on both the add icon and the
 * BMI text to target.add. unbind reverses this by clearing the fields and listeners, and it may be
 * called only once.
 */
package abs.workout.coach.exercise.losebellyfat.health;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.health.widget.GradientProgress;
import abs.workout.coach.exercise.losebellyfat.health.widget.chart.LineChart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HealthFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the binding as cleared.
     */
    private HealthFragment target;

    /**
     * Kept so unbind can detach their listeners.
     */
    private View viewBim;
    private View viewAdd;

    @UiThread
    public HealthFragment_ViewBinding(final HealthFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, citing the quoted field, when the
        // id is missing from source or the view has another type.
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", GradientProgress.class);
        target.mChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'mChart'", LineChart.class);
        target.mGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'mGender'", ImageView.class);
        target.mWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'mWeight'", TextView.class);
        target.mHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'mHeight'", TextView.class);
        target.mHealthRange = Utils.findRequiredViewAsType(source, R.id.tv_health_range, "field 'mHealthRange'", TextView.class);
        target.mLightest = Utils.findRequiredViewAsType(source, R.id.tv_hightest, "field 'mLightest'", TextView.class);
        target.mheavies = Utils.findRequiredViewAsType(source, R.id.tv_heavies, "field 'mheavies'", TextView.class);
        target.mCurrentWeight = Utils.findRequiredViewAsType(source, R.id.tv_current_weight, "field 'mCurrentWeight'", TextView.class);
        target.mWeightUnit = Utils.findRequiredViewAsType(source, R.id.tv_weight_unit, "field 'mWeightUnit'", TextView.class);
        target.mHeightUnit = Utils.findRequiredViewAsType(source, R.id.tv_height_unit, "field 'mHeightUnit'", TextView.class);
        target.mChartUnit = Utils.findRequiredViewAsType(source, R.id.tv_char_unit, "field 'mChartUnit'", TextView.class);
        target.mChildHeight = Utils.findRequiredViewAsType(source, R.id.tv_height_child, "field 'mChildHeight'", TextView.class);
        target.mChildHeigtUnit = Utils.findRequiredViewAsType(source, R.id.tv_height_child_unit, "field 'mChildHeigtUnit'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.app_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
        viewAdd = Utils.findRequiredView(source, R.id.iv_add, "method 'add'");
        // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap does not
        // open two dialogs or screens.
        viewAdd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.add(v);
            }
        });
        viewBim = Utils.findRequiredView(source, R.id.tv_bim, "method 'add'");
        viewBim.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.add(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HealthFragment target = this.target;
        // A second unbind call throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // target is cleared before the fields, so the check above rejects any later call.
        this.target = null;

        target.mProgress = null;
        target.mChart = null;
        target.mGender = null;
        target.mWeight = null;
        target.mHeight = null;
        target.mHealthRange = null;
        target.mLightest = null;
        target.mheavies = null;
        target.mCurrentWeight = null;
        target.mWeightUnit = null;
        target.mHeightUnit = null;
        target.mChartUnit = null;
        target.mChildHeight = null;
        target.mChildHeigtUnit = null;
        target.mRecyclerView = null;

        // Removes the listeners so the views no longer hold references back to the fragment.
        viewAdd.setOnClickListener(null);
        viewAdd = null;
        viewBim.setOnClickListener(null);
        viewBim = null;
    }
}
