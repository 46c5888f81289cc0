/*
 * Binds TimePickFragment's two wheel pickers by id and routes clicks on the OK and cancel views to
 * the fragment's single onClick. The clicked view is passed along so onClick can tell the two
 * apart by id. unbind clears the wheels and detaches both click listeners, and it can succeed only
 * once per binding.
 */
package abs.workout.coach.exercise.losebellyfat.setting.wight;

import abs.workout.coach.exercise.losebellyfat.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;

public class TimePickFragment_ViewBinding implements Unbinder {
  private TimePickFragment target;

  /**
   * The buttons are not fields on the fragment, so these references exist only so unbind can
   * detach their listeners.
   */
  private View okView;

  private View cancelView;

  @UiThread
  public TimePickFragment_ViewBinding(final TimePickFragment target, View source) {
    this.target = target;

    View view;
    target.hourPicker = Utils.findRequiredViewAsType(source, R.id.wheel_hour, "field 'hourPicker'", WheelPicker.class);
    target.minutePicker = Utils.findRequiredViewAsType(source, R.id.wheel_minute, "field 'minutePicker'", WheelPicker.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through unchanged, because onClick switches on its id to
        // decide whether to report a time.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TimePickFragment target = this.target;
    // Clearing target on the first call makes a repeated unbind throw here rather than dereference
    // null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hourPicker = null;
    target.minutePicker = null;

    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
