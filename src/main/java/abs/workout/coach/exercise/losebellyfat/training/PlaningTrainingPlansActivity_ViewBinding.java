/*
 * Binds the planning activity's toolbar and two text views from the source view, and routes clicks
 * on the days, week-days and save views to the activity's one onClick method through debouncing
 * listeners. The constructor sets everything up; unbind undoes it by nulling the activity's fields
 * and detaching each listener, and a second unbind throws IllegalStateException because target is
 * already null.
 */
package abs.workout.coach.exercise.losebellyfat.training;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.view.Toolbar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PlaningTrainingPlansActivity_ViewBinding implements Unbinder {
  private PlaningTrainingPlansActivity target;

  /**
   * Kept only so unbind can detach its click listener; the same view is also stored in the
   * activity as mStartDays.
   */
  private View viewDays;

  private View viewWeekDays;

  private View viewSave;

  @UiThread
  public PlaningTrainingPlansActivity_ViewBinding(PlaningTrainingPlansActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_days, "field 'mStartDays' and method 'onClick'");
    target.mStartDays = Utils.castView(view, R.id.tv_days, "field 'mStartDays'", TextView.class);
    viewDays = view;
    // All three listeners forward to the same onClick, so the activity must tell the views apart
    // by the clicked view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week_days, "field 'mTrainingDays' and method 'onClick'");
    target.mTrainingDays = Utils.castView(view, R.id.tv_week_days, "field 'mTrainingDays'", TextView.class);
    viewWeekDays = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The save view is looked up only for its click; no activity field holds it, so this binding
    // keeps the sole reference to it.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaningTrainingPlansActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind fail at the null check above
    // instead of touching stale views.
    this.target = null;

    target.mToolbar = null;
    target.mStartDays = null;
    target.mTrainingDays = null;

    viewDays.setOnClickListener(null);
    viewDays = null;
    viewWeekDays.setOnClickListener(null);
    viewWeekDays = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
