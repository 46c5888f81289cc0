/*
 * Wires a HealthAppViewHolder to its item layout. The constructor looks up twelve views by id in
 * the source view and stores them in the holder's public fields. unbind clears those fields and
 * drops the holder reference, and it may run only once. Holder code that reads the fields must run
 * after construction and before unbind.
 */
package abs.workout.coach.exercise.losebellyfat.health.holder;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.home.widget.TrapezoidalView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HealthAppViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. The null check in unbind relies on it to detect a
     * second call.
     */
    private HealthAppViewHolder target;

    @UiThread
    public HealthAppViewHolder_ViewBinding(HealthAppViewHolder target, View source) {
        this.target = target;

        target.mLeftLayout = Utils.findRequiredView(source, R.id.left_layout, "field 'mLeftLayout'");
        target.mLeftBgImg = Utils.findRequiredViewAsType(source, R.id.left_bg_img, "field 'mLeftBgImg'", ImageView.class);
        target.mLeftTextBgView = Utils.findRequiredViewAsType(source, R.id.left_text_bg_view, "field 'mLeftTextBgView'", TrapezoidalView.class);
        target.mLeftRightTv = Utils.findRequiredViewAsType(source, R.id.left_right_tv, "field 'mLeftRightTv'", TextView.class);
        target.mCenterLayout = Utils.findRequiredView(source, R.id.center_layout, "field 'mCenterLayout'");
        target.mCenterBgImg = Utils.findRequiredViewAsType(source, R.id.center_bg_img, "field 'mCenterBgImg'", ImageView.class);
        target.mCenterTextBgView = Utils.findRequiredViewAsType(source, R.id.center_text_bg_view, "field 'mCenterTextBgView'", TrapezoidalView.class);
        target.mCenterRightTv = Utils.findRequiredViewAsType(source, R.id.center_right_tv, "field 'mCenterRightTv'", TextView.class);
        target.mRightLayout = Utils.findRequiredView(source, R.id.right_layout, "field 'mRightLayout'");
        target.mRightBgImg = Utils.findRequiredViewAsType(source, R.id.right_bg_img, "field 'mRightBgImg'", ImageView.class);
        target.mRightTextBgView = Utils.findRequiredViewAsType(source, R.id.right_text_bg_view, "field 'mRightTextBgView'", TrapezoidalView.class);
        target.mRightRightTv = Utils.findRequiredViewAsType(source, R.id.right_right_tv, "field 'mRightRightTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HealthAppViewHolder target = this.target;
        // A second unbind ends here with an exception instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the guard above holds even if a later
        // line throws.
        this.target = null;

        // After this point bindAppItem callers that pass these fields would pass null. Views are
        // released so the holder no longer keeps the layout alive.
        target.mLeftLayout = null;
        target.mLeftBgImg = null;
        target.mLeftTextBgView = null;
        target.mLeftRightTv = null;
        target.mCenterLayout = null;
        target.mCenterBgImg = null;
        target.mCenterTextBgView = null;
        target.mCenterRightTv = null;
        target.mRightLayout = null;
        target.mRightBgImg = null;
        target.mRightTextBgView = null;
        target.mRightRightTv = null;
    }
}
