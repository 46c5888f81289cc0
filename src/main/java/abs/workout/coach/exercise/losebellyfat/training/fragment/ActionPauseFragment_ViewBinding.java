/*
 * Binds the pause screen's four views onto an ActionPauseFragment and wires the close and continue
 * icons to onClose and onPauseRestore through debounced listeners. unbind releases all of this
 * once. The two View fields exist only so their listeners can be removed.
 */
package abs.workout.coach.exercise.losebellyfat.training.fragment;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.training.widget.ProgressLine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActionPauseFragment_ViewBinding implements Unbinder {
  private ActionPauseFragment target;

  private View viewPauseClose;

  private View viewPauseRestore;

  /**
   * Each required lookup throws if its id is missing, and typed lookups also throw if the view is
   * of a different class. The layout must therefore hold all six ids with the stated view types.
   */
  @UiThread
  public ActionPauseFragment_ViewBinding(final ActionPauseFragment target, View source) {
    this.target = target;

    View view;
    target.mPauseTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_workout_pause_time, "field 'mPauseTimeTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_workout_title, "field 'mTitleTv'", TextView.class);
    target.mProgressLine = Utils.findRequiredViewAsType(source, R.id.progressline, "field 'mProgressLine'", ProgressLine.class);
    target.mNativeLayout = Utils.findRequiredViewAsType(source, R.id.native_layout, "field 'mNativeLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ic_pause_close, "method 'onClose'");
    viewPauseClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_pause_restore, "method 'onPauseRestore'");
    viewPauseRestore = view;
    // Debouncing means a double tap on continue logs one analytics event and makes one back press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPauseRestore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled before anything else, so a second call throws "Bindings already cleared."
    ActionPauseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPauseTimeTv = null;
    target.mTitleTv = null;
    target.mProgressLine = null;
    target.mNativeLayout = null;

    // Removing the listeners drops their references to the fragment before the views are released.
    viewPauseClose.setOnClickListener(null);
    viewPauseClose = null;
    viewPauseRestore.setOnClickListener(null);
    viewPauseRestore = null;
  }
}
