/*
 * Binds the completion screen's views and click handlers onto an ActionCompleteFragment, and
 * releases them again. The constructor looks up each required view in the inflated source view and
 * assigns it to the fragment's fields. It then attaches debounced click listeners that forward to
 * the fragment's handlers. Each clickable view is also kept in a private field so unbind can
 * detach its listener. unbind may run once, after the constructor, and nulls every field it set,
 * so the fragment holds no views afterwards.
 */
package abs.workout.coach.exercise.losebellyfat.training.fragment;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.view.ShareCard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActionCompleteFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private ActionCompleteFragment target;

  /**
   * Kept only so unbind can remove the click listener attached to this view; the same holds for
   * each View field that follows.
   */
  private View viewIvLight;

  private View viewIvModerate;

  private View viewIvHard;

  private View viewShareFacebook;

  private View viewShareInc;

  private View viewShareTwitter;

  private View viewCurrentLayout;

  private View viewToolbarShare;

  private View viewToolbarBack;

  /**
   * Runs on the main thread, as the annotation states. Each findRequired call throws if the id is
   * missing from source, and the typed lookups also throw if the view is of another class. A
   * layout that drops any of these ids therefore fails here rather than at first use.
   */
  @UiThread
  public ActionCompleteFragment_ViewBinding(final ActionCompleteFragment target, View source) {
    this.target = target;

    View view;
    target.mCompleteTimeTv = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'mCompleteTimeTv'", TextView.class);
    target.mCompleteGroupTv = Utils.findRequiredViewAsType(source, R.id.txt_group, "field 'mCompleteGroupTv'", TextView.class);
    target.mCompleteKcalTv = Utils.findRequiredViewAsType(source, R.id.txt_kcal, "field 'mCompleteKcalTv'", TextView.class);
    target.mShareCard = Utils.findRequiredViewAsType(source, R.id.share_card, "field 'mShareCard'", ShareCard.class);
    target.mCompleteTypeTet = Utils.findRequiredViewAsType(source, R.id.complete_type_tet, "field 'mCompleteTypeTet'", TextView.class);
    target.mCompleteDayTet = Utils.findRequiredViewAsType(source, R.id.complete_day_tet, "field 'mCompleteDayTet'", TextView.class);
    target.mReminderLayout = Utils.findRequiredViewAsType(source, R.id.reminder_layout, "field 'mReminderLayout'", RelativeLayout.class);
    target.mReminderTime = Utils.findRequiredViewAsType(source, R.id.reminder_time, "field 'mReminderTime'", TextView.class);
    target.mCompleteReminderSwitch = Utils.findRequiredViewAsType(source, R.id.complete_reminder_switch, "field 'mCompleteReminderSwitch'", SwitchCompat.class);
    target.mCompleteMotionWoman = Utils.findRequiredViewAsType(source, R.id.complete_motion_woman, "field 'mCompleteMotionWoman'", ImageView.class);
    target.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'mBannerLayout'", FrameLayout.class);
    // Each intensity RadioButton is fetched as a plain view first, so the same instance can be
    // cast into the field, stored for unbind and given a listener. All three route to
    // onViewClicked, which receives the clicked view to tell them apart.
    view = Utils.findRequiredView(source, R.id.ivLight, "field 'mIvLight' and method 'onViewClicked'");
    target.mIvLight = Utils.castView(view, R.id.ivLight, "field 'mIvLight'", RadioButton.class);
    viewIvLight = view;
    // DebouncingOnClickListener ignores further debounced clicks until the main thread has run its
    // posted re-enable, so a double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivModerate, "field 'mIvModerate' and method 'onViewClicked'");
    target.mIvModerate = Utils.castView(view, R.id.ivModerate, "field 'mIvModerate'", RadioButton.class);
    viewIvModerate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivHard, "field 'mIvHard' and method 'onViewClicked'");
    target.mIvHard = Utils.castView(view, R.id.ivHard, "field 'mIvHard'", RadioButton.class);
    viewIvHard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three share layouts have no fragment field; they only forward their click, passing the
    // view so onClickShare can tell which one was tapped.
    view = Utils.findRequiredView(source, R.id.layout_success_facebook, "method 'onClickShare'");
    viewShareFacebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShare(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_success_inc, "method 'onClickShare'");
    viewShareInc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShare(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_success_twitter, "method 'onClickShare'");
    viewShareTwitter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShare(v);
      }
    });
    // onClickCurrentLayout takes no argument, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.complete_current_layout, "method 'onClickCurrentLayout'");
    viewCurrentLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCurrentLayout();
      }
    });
    // Unlike the share layouts, the toolbar share icon calls the no-argument onClickShare
    // overload.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_share, "method 'onClickShare'");
    viewToolbarShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClose'");
    viewToolbarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionCompleteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the view hierarchy be collected while the fragment
    // lives on; using any of them after this gives a NullPointerException.
    target.mCompleteTimeTv = null;
    target.mCompleteGroupTv = null;
    target.mCompleteKcalTv = null;
    target.mShareCard = null;
    target.mCompleteTypeTet = null;
    target.mCompleteDayTet = null;
    target.mReminderLayout = null;
    target.mReminderTime = null;
    target.mCompleteReminderSwitch = null;
    target.mCompleteMotionWoman = null;
    target.mBannerLayout = null;
    target.mIvLight = null;
    target.mIvModerate = null;
    target.mIvHard = null;

    // Removing each listener breaks the link from the view back to the fragment held by the
    // anonymous listener; the stored view is then dropped as well.
    viewIvLight.setOnClickListener(null);
    viewIvLight = null;
    viewIvModerate.setOnClickListener(null);
    viewIvModerate = null;
    viewIvHard.setOnClickListener(null);
    viewIvHard = null;
    viewShareFacebook.setOnClickListener(null);
    viewShareFacebook = null;
    viewShareInc.setOnClickListener(null);
    viewShareInc = null;
    viewShareTwitter.setOnClickListener(null);
    viewShareTwitter = null;
    viewCurrentLayout.setOnClickListener(null);
    viewCurrentLayout = null;
    viewToolbarShare.setOnClickListener(null);
    viewToolbarShare = null;
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
  }
}
