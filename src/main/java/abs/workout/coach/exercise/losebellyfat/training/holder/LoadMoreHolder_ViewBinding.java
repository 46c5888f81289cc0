/*
 * Fills mRelativeLayout from the row view when constructed and nulls it on unbind. Because target
 * is cleared on the first unbind, each instance can be unbound once.
 */
package abs.workout.coach.exercise.losebellyfat.training.holder;

import abs.workout.coach.exercise.losebellyfat.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Connects the footer's container to mRelativeLayout; the layout must hold it as a RelativeLayout.
 */
public class LoadMoreHolder_ViewBinding implements Unbinder {
  private LoadMoreHolder target;

  @UiThread
  public LoadMoreHolder_ViewBinding(LoadMoreHolder target, View source) {
    this.target = target;

    // The lookup fails at bind time when rl_loading_bottom is missing or is not a RelativeLayout.
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_loading_bottom, "field 'mRelativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadMoreHolder target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelativeLayout = null;
  }
}
