/*
 * Binds ContourFragment's ten view fields from the inflated layout and routes taps on six views to
 * the fragment's single onClick, which then switches on the view id. The constructor must receive
 * the fragment's root view as source. unbind clears the fields and listeners and may run only
 * once. The six clicked views are kept as fields only so their listeners can be detached.
 */
package abs.workout.coach.exercise.losebellyfat.setting;

import abs.workout.coach.exercise.losebellyfat.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ContourFragment_ViewBinding implements Unbinder {

    private ContourFragment target;

    private View viewNewPoint;
    private View viewRecording;
    private View viewWorkoutRecording;
    private View viewPhysical;
    private View viewSetting;
    private View viewReminder;

    @UiThread
    public ContourFragment_ViewBinding(final ContourFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent from the layout or the view is of
        // another type, and the quoted text names the member in that error.
        target.mScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mScore'", TextView.class);
        target.mLowLevel = Utils.findRequiredViewAsType(source, R.id.tv_low_level, "field 'mLowLevel'", TextView.class);
        target.mHighLevel = Utils.findRequiredViewAsType(source, R.id.tv_hight_level, "field 'mHighLevel'", TextView.class);
        target.mLevelStart = Utils.findRequiredViewAsType(source, R.id.tv_level_start, "field 'mLevelStart'", TextView.class);
        target.mLevelEnd = Utils.findRequiredViewAsType(source, R.id.tv_level_end, "field 'mLevelEnd'", TextView.class);
        target.mLevelLack = Utils.findRequiredViewAsType(source, R.id.tv_level_lack, "field 'mLevelLack'", TextView.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.pl_progress, "field 'mProgress'", ProgressBar.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTitle'", TextView.class);
        target.mGroup = Utils.findRequiredViewAsType(source, R.id.rl_group, "field 'mGroup'", ViewGroup.class);
        // img_new_point is both the mPoint field and a click source, so one lookup feeds both the
        // cast and the listener.
        view = Utils.findRequiredView(source, R.id.img_new_point, "field 'mPoint' and method 'onClick'");
        target.mPoint = Utils.castView(view, R.id.img_new_point, "field 'mPoint'", ImageView.class);
        viewNewPoint = view;
        // Every listener here passes the clicked view itself, so onClick can tell the rows apart
        // by id. The debouncing base drops a repeat click that arrives before the first click's
        // posted reset, so a double tap launches one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The remaining five rows have no field and are found only for their listeners.
        view = Utils.findRequiredView(source, R.id.tv_recoding, "method 'onClick'");
        viewRecording = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_workout_recording, "method 'onClick'");
        viewWorkoutRecording = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_physical, "method 'onClick'");
        viewPhysical = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onClick'");
        viewSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reaminder, "method 'onClick'");
        viewReminder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the nulling below still
        // reaches the fragment while a second unbind sees null and throws.
        ContourFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the destroyed views be freed while the fragment instance itself
        // stays alive.
        target.mScore = null;
        target.mLowLevel = null;
        target.mHighLevel = null;
        target.mLevelStart = null;
        target.mLevelEnd = null;
        target.mLevelLack = null;
        target.mProgress = null;
        target.mTitle = null;
        target.mGroup = null;
        target.mPoint = null;

        // Detaching the listeners breaks the path from each view back to the fragment through the
        // anonymous listener classes.
        viewNewPoint.setOnClickListener(null);
        viewNewPoint = null;
        viewRecording.setOnClickListener(null);
        viewRecording = null;
        viewWorkoutRecording.setOnClickListener(null);
        viewWorkoutRecording = null;
        viewPhysical.setOnClickListener(null);
        viewPhysical = null;
        viewSetting.setOnClickListener(null);
        viewSetting = null;
        viewReminder.setOnClickListener(null);
        viewReminder = null;
    }
}
