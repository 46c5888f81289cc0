/*
 * Connects TTSDialog's three text views to the inflated layout and routes clicks on the OK and
 * cancel views to onOK and onCancel. The constructor looks up each view by id and fails if a view
 * is missing or of the wrong type. unbind reverses every field assignment and click listener, so
 * the dialog holds no views afterwards.
 */
package abs.workout.coach.exercise.losebellyfat.setting.dialog;

import abs.workout.coach.exercise.losebellyfat.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TTSDialog_ViewBinding implements Unbinder {
  private TTSDialog target;

  /**
   * Kept only so unbind can remove the click listeners. The same views are also stored in mOkTv
   * and mCancelTv.
   */
  private View okView;

  private View cancelView;

  @UiThread
  public TTSDialog_ViewBinding(TTSDialog target, View source) {
    this.target = target;

    View view;
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.personal_dialog_msg, "field 'mContentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personal_dialog_ok, "field 'mOkTv' and method 'onOK'");
    target.mOkTv = Utils.castView(view, R.id.personal_dialog_ok, "field 'mOkTv'", TextView.class);
    okView = view;
    // DebouncingOnClickListener suppresses a second click that arrives before the first has been
    // handled, so a quick double tap does not run onOK twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOK();
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_dialog_cancel, "field 'mCancelTv' and method 'onCancel'");
    target.mCancelTv = Utils.castView(view, R.id.personal_dialog_cancel, "field 'mCancelTv'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TTSDialog target = this.target;
    // target doubles as the bound flag because the first call clears it, so a second unbind throws
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentTv = null;
    target.mOkTv = null;
    target.mCancelTv = null;

    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
