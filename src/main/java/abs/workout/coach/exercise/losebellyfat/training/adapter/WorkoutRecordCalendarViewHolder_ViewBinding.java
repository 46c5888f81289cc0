/*
 * Butter Knife binding for WorkoutRecordCalendarViewHolder: it looks up the required RecyclerView
 * with id rl_list and stores it in mDateList, and unbind clears the field.
 */
package abs.workout.coach.exercise.losebellyfat.training.adapter;

import abs.workout.coach.exercise.losebellyfat.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WorkoutRecordCalendarViewHolder_ViewBinding implements Unbinder {
  private WorkoutRecordCalendarViewHolder target;

  @UiThread
  public WorkoutRecordCalendarViewHolder_ViewBinding(
      WorkoutRecordCalendarViewHolder target, View source) {
    this.target = target;

    target.mDateList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'mDateList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkoutRecordCalendarViewHolder target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateList = null;
  }
}
