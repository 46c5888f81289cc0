/*
 * Binds SelectPlanActivity's only view field to splash_guide_one_recycler and clears it on unbind;
 * binding throws if the id is absent or the view is not a RecyclerView.
 */
package abs.workout.coach.exercise.losebellyfat.home;

import abs.workout.coach.exercise.losebellyfat.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SelectPlanActivity_ViewBinding implements Unbinder {
  private SelectPlanActivity target;

  @UiThread
  public SelectPlanActivity_ViewBinding(SelectPlanActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.splash_guide_one_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPlanActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
