/*
 * Binds the details screen's seven views onto an ActionDetailsFragment and wires its toolbar back
 * icon to onClose; unbind reverses this once. mLastView and mNextView are taken as plain Views, so
 * any view type fits them, while the other views must match their stated classes.
 */
package abs.workout.coach.exercise.losebellyfat.training.fragment;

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

public class ActionDetailsFragment_ViewBinding implements Unbinder {
  private ActionDetailsFragment target;

  /**
   * Held so unbind can detach the back icon's listener.
   */
  private View viewToolbarBack;

  /**
   * Each required lookup throws if its id is missing from source, so the layout must contain all
   * eight ids.
   */
  @UiThread
  public ActionDetailsFragment_ViewBinding(final ActionDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.mActionAnimIv = Utils.findRequiredViewAsType(source, R.id.image_animation, "field 'mActionAnimIv'", ImageView.class);
    target.mActionCountTv = Utils.findRequiredViewAsType(source, R.id.txt_action_count, "field 'mActionCountTv'", TextView.class);
    target.mActionTitleTv = Utils.findRequiredViewAsType(source, R.id.txt_action_title, "field 'mActionTitleTv'", TextView.class);
    target.mActionDescTv = Utils.findRequiredViewAsType(source, R.id.txt_action_desc, "field 'mActionDescTv'", TextView.class);
    target.mLastView = Utils.findRequiredView(source, R.id.btn_action_switch_last, "field 'mLastView'");
    target.mNextView = Utils.findRequiredView(source, R.id.btn_action_switch_next, "field 'mNextView'");
    target.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'mBannerLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClose'");
    viewToolbarBack = view;
    // The listener is debounced, so a rapid double tap on back calls onClose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionDetailsFragment target = this.target;
    // Nulling target first makes a repeated unbind throw instead of clearing fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionAnimIv = null;
    target.mActionCountTv = null;
    target.mActionTitleTv = null;
    target.mActionDescTv = null;
    target.mLastView = null;
    target.mNextView = null;
    target.mBannerLayout = null;

    // Detaching the listener drops the reference it holds to the fragment.
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
  }
}
