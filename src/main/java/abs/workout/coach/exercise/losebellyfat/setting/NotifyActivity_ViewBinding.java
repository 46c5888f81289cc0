/*
 * Wires the notification content and close views to NotifyActivity.onViewClicked, and keeps
 * references to both so unbind can detach their listeners. Each id is required, so a missing view
 * fails at construction with a message naming the method.
 */
package abs.workout.coach.exercise.losebellyfat.setting;

import abs.workout.coach.exercise.losebellyfat.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NotifyActivity_ViewBinding implements Unbinder {
  private NotifyActivity target;

  private View viewNotifyContent;

  private View viewNotifyClose;

  @UiThread
  public NotifyActivity_ViewBinding(final NotifyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.notify_content, "method 'onViewClicked'");
    viewNotifyContent = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap cannot start StartActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.notify_close, "method 'onViewClicked'");
    viewNotifyClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled first, so a second unbind throws here instead of dereferencing the view
    // fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewNotifyContent.setOnClickListener(null);
    viewNotifyContent = null;
    viewNotifyClose.setOnClickListener(null);
    viewNotifyClose = null;
  }
}
