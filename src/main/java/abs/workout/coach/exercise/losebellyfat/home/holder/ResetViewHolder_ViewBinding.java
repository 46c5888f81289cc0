/*
 * Binds and unbinds the one reset text view field of a ResetViewHolder.
 */
package abs.workout.coach.exercise.losebellyfat.home.holder;

import abs.workout.coach.exercise.losebellyfat.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ResetViewHolder_ViewBinding implements Unbinder {
    private ResetViewHolder target;

    @UiThread
    public ResetViewHolder_ViewBinding(ResetViewHolder target, View source) {
        this.target = target;

        // Throws IllegalStateException if tv_reset is missing or is not a TextView.
        target.mResetBut = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'mResetBut'", TextView.class);
    }

    @Override
    @CallSuper public void unbind() {
        ResetViewHolder target = this.target;
        // Unbinding twice fails, since the first call nulls target before it clears the field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mResetBut = null;
    }
}
