/*
 * Binds ActionDetailsActivity's views with ButterKnife. The constructor looks up each required
 * view in source, stores it in the activity's fields, and attaches debouncing click listeners that
 * call onLastAction, onNextAction and onClose. unbind reverses this by nulling the fields and
 * removing the listeners, and it may run only once.
 */
package abs.workout.coach.exercise.losebellyfat.training;

import abs.workout.coach.exercise.losebellyfat.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActionDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private ActionDetailsActivity target;

    /**
     * The three clickable views are kept so unbind can remove their listeners; the back button has
     * no field in the activity, so closeView is its only reference.
     */
    private View lastView;
    private View nextView;
    private View closeView;

    @UiThread
    public ActionDetailsActivity_ViewBinding(final ActionDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing or the view has another type; the
        // description string names the field in that error.
        target.mActionAnimIv = Utils.findRequiredViewAsType(source, R.id.image_animation, "field 'mActionAnimIv'", ImageView.class);
        target.mActionCountTv = Utils.findRequiredViewAsType(source, R.id.txt_action_count, "field 'mActionCountTv'", TextView.class);
        target.mActionTitleTv = Utils.findRequiredViewAsType(source, R.id.txt_action_title, "field 'mActionTitleTv'", TextView.class);
        target.mActionDescTv = Utils.findRequiredViewAsType(source, R.id.txt_action_desc, "field 'mActionDescTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_action_switch_last, "field 'mLastView' and method 'onLastAction'");
        target.mLastView = view;
        lastView = view;
        // DebouncingOnClickListener suppresses a second click arriving right after the first; the
        // activity's own 200 ms isFastClick check applies on top of it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLastAction();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_action_switch_next, "field 'mNextView' and method 'onNextAction'");
        target.mNextView = view;
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextAction();
            }
        });
        target.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'mBannerLayout'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClose'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ActionDetailsActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mActionAnimIv = null;
        target.mActionCountTv = null;
        target.mActionTitleTv = null;
        target.mActionDescTv = null;
        target.mLastView = null;
        target.mNextView = null;
        target.mBannerLayout = null;

        // The listeners are removed so these views no longer hold references that call back into
        // the activity.
        lastView.setOnClickListener(null);
        lastView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
