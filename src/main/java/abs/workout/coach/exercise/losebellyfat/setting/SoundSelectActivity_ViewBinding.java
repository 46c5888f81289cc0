/*
 * Connects SoundSelectActivity to its inflated views. The constructor fills the toolbar and
 * reminder-list fields and puts a debounced click listener on each of five rows, each calling one
 * activity method. unbind clears those fields and listeners. The row views are kept in fields only
 * so unbind can detach their listeners. Binding must happen after the layout exists, and unbind
 * may run once.
 */
package abs.workout.coach.exercise.losebellyfat.setting;

import abs.workout.coach.exercise.losebellyfat.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the toolbar and the reminder list, and routes the five rows' clicks to their
 * SoundSelectActivity methods. Every id is required, so a missing one fails at bind time.
 */
public class SoundSelectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SoundSelectActivity target;

  private View viewAddNewReminder;

  private View viewTtsSelectorTest;

  private View viewDownloadTtsEngine;

  private View viewChangeTtsEngine;

  private View viewDownloadTtsLanguage;

  @UiThread
  public SoundSelectActivity_ViewBinding(final SoundSelectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mReminderRv = Utils.findRequiredViewAsType(source, R.id.rv_reminder_list, "field 'mReminderRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_new_reminder, "method 'onAddReminderClick'");
    viewAddNewReminder = view;
    // DebouncingOnClickListener drops further clicks until its reset is posted on the main thread,
    // so a fast double tap reaches the activity method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddReminderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tts_selector_test, "method 'onTestClick'");
    viewTtsSelectorTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTestClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_download_tts_engine, "method 'onEngineDownloadClick'");
    viewDownloadTtsEngine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEngineDownloadClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_tts_engine, "method 'onEngineSelectClick'");
    viewChangeTtsEngine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEngineSelectClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_download_tts_language, "method 'onDataDownloadClick'");
    viewDownloadTtsLanguage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDataDownloadClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SoundSelectActivity target = this.target;
    // A second unbind fails here instead of touching listeners through fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mReminderRv = null;

    // Removing each listener drops the reference from the view back to the target activity.
    viewAddNewReminder.setOnClickListener(null);
    viewAddNewReminder = null;
    viewTtsSelectorTest.setOnClickListener(null);
    viewTtsSelectorTest = null;
    viewDownloadTtsEngine.setOnClickListener(null);
    viewDownloadTtsEngine = null;
    viewChangeTtsEngine.setOnClickListener(null);
    viewChangeTtsEngine = null;
    viewDownloadTtsLanguage.setOnClickListener(null);
    viewDownloadTtsLanguage = null;
  }
}
