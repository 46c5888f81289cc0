/*
 * Binds ActionMainActivity's content_layout FrameLayout to mContentLayout with ButterKnife,
 * failing if the view is missing or of another type. unbind clears that field and the target, and
 * it throws if called a second time.
 */
package abs.workout.coach.exercise.losebellyfat.training;

import abs.workout.coach.exercise.losebellyfat.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ActionMainActivity_ViewBinding implements Unbinder {
    private ActionMainActivity target;

    @UiThread
    public ActionMainActivity_ViewBinding(ActionMainActivity target, View source) {
        this.target = target;

        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActionMainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mContentLayout = null;
    }
}
