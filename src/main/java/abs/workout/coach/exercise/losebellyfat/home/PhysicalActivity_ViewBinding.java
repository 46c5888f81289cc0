/*
 * Binds PhysicalActivity's content FrameLayout and Toolbar from the source view, failing with an
 * exception when either id is absent or has the wrong type; unbind clears both fields again.
 */
package abs.workout.coach.exercise.losebellyfat.home;

import abs.workout.coach.exercise.losebellyfat.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PhysicalActivity_ViewBinding implements Unbinder {
  private PhysicalActivity target;

  @UiThread
  public PhysicalActivity_ViewBinding(PhysicalActivity target, View source) {
    this.target = target;

    target.mPhysicalContent = Utils.findRequiredViewAsType(source, R.id.fl_physical_content, "field 'mPhysicalContent'", FrameLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhysicalActivity target = this.target;
    // Because target is cleared first, any later unbind call throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhysicalContent = null;
    target.mToolbar = null;
  }
}
