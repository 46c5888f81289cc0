/*
 * Connects WorkReminderActivity to its views. The constructor fills the toolbar, time text and
 * weekday-container fields and routes clicks on the time row and the save button through debounced
 * listeners. unbind undoes all of this exactly once.
 */
package abs.workout.coach.exercise.losebellyfat.setting;

import abs.workout.coach.exercise.losebellyfat.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the toolbar, the time text and the weekday row, and routes the time row and the save
 * button to their WorkReminderActivity methods. Every id is required.
 */
public class WorkReminderActivity_ViewBinding implements Unbinder {
  private WorkReminderActivity target;

  private View viewReminderTime;

  private View viewSave;

  @UiThread
  public WorkReminderActivity_ViewBinding(final WorkReminderActivity target, View source) {
    // Kept so unbind can null the activity's view fields; unbind clears it as well.
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_reminder_time, "field 'mTime'", TextView.class);
    target.mWeekDays = Utils.findRequiredViewAsType(source, R.id.ll_week_days, "field 'mWeekDays'", LinearLayout.class);
    // Only views that carry click handlers are also kept here, so unbind can detach them.
    view = Utils.findRequiredView(source, R.id.ll_reminder_time, "method 'onTimeClick'");
    viewReminderTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTimeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onSaveClick'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSaveClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkReminderActivity target = this.target;
    // Bindings are one-shot: a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTime = null;
    target.mWeekDays = null;

    // After this, the time row and the save button no longer call into the activity.
    viewReminderTime.setOnClickListener(null);
    viewReminderTime = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
