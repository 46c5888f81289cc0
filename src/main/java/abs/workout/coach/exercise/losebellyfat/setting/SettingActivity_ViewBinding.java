/*
 * Connects SettingActivity's layout to its fields and its click handler. Two views become mToolbar
 * and mNew, and five row views each get a debouncing listener that forwards the click to onClick.
 * The row views are held in private fields so that unbind can detach their listeners and drop the
 * references.
 */
package abs.workout.coach.exercise.losebellyfat.setting;

import abs.workout.coach.exercise.losebellyfat.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the toolbar and badge, and routes clicks from all five rows to SettingActivity.onClick.
 * Every id is required, so a missing one fails at bind time, naming the field or method.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses it as the already-cleared marker.
   */
  private SettingActivity target;

  private View viewFeedback;

  private View viewRateUs;

  private View viewShare;

  private View viewAboutUs;

  private View viewVoiceOption;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // One local is reused for each row lookup, and its value is stored in that row's field before
    // the next lookup overwrites it.
    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'mNew'", ImageView.class);
    // The rows are bound in a different order from the @OnClick list, which does not matter
    // because each listener passes the clicked view and onClick switches on its id.
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onClick'");
    viewFeedback = view;
    // Debouncing drops further clicks until the current one is handled, so a fast double tap does
    // not open two screens or two share choosers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rate_us, "method 'onClick'");
    viewRateUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onClick'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "method 'onClick'");
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_voice_option, "method 'onClick'");
    viewVoiceOption = view;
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
    SettingActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws here before it would dereference
    // the row fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mNew = null;

    // Removing the listeners stops the anonymous classes, which capture target, from keeping the
    // activity reachable through the views.
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewRateUs.setOnClickListener(null);
    viewRateUs = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewVoiceOption.setOnClickListener(null);
    viewVoiceOption = null;
  }
}
