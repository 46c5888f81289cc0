/*
 * Binds WorkoutDetailsActivity's views by id and wires its two click handlers, then undoes all of
 * it in unbind. The constructor fills the activity's fields from the source view, and each lookup
 * fails with its descriptive message when the id is missing or the type does not match. It keeps
 * the two clickable views so that unbind can detach their listeners.
 */
package abs.workout.coach.exercise.losebellyfat.training;

import abs.workout.coach.exercise.losebellyfat.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WorkoutDetailsActivity_ViewBinding implements Unbinder {
    private WorkoutDetailsActivity target;

    private View viewTrainingProgramBack;
    private View viewButtonStart;

    @UiThread
    public WorkoutDetailsActivity_ViewBinding(final WorkoutDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.mActionRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_action, "field 'mActionRecycler'", RecyclerView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.training_program_title, "field 'mTitle'", TextView.class);
        // The back icon and the start button are each looked up once and stored both in the
        // activity and locally. Each is given a debouncing listener that forwards to onClose or
        // gotoWorkout.
        view = Utils.findRequiredView(source, R.id.training_program_back, "field 'mBack' and method 'onClose'");
        target.mBack = Utils.castView(view, R.id.training_program_back, "field 'mBack'", ImageView.class);
        viewTrainingProgramBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClose();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_start, "field 'mStartView' and method 'gotoWorkout'");
        target.mStartView = Utils.castView(view, R.id.button_start, "field 'mStartView'", FrameLayout.class);
        viewButtonStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoWorkout();
            }
        });
        target.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'mBannerLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkoutDetailsActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mActionRecycler = null;
        target.mTitle = null;
        target.mBack = null;
        target.mStartView = null;
        target.mBannerLayout = null;

        // The listeners are removed so the detached views no longer reference the activity.
        viewTrainingProgramBack.setOnClickListener(null);
        viewTrainingProgramBack = null;
        viewButtonStart.setOnClickListener(null);
        viewButtonStart = null;
    }
}
