/*
 * Butter Knife binding for the ready fragment. The constructor looks up each view by id in the
 * inflated layout, writes it into the fragment's fields and attaches debounced click listeners
 * that call the fragment's handlers. Views that carry a listener are also kept in this class's own
 * fields, because unbind still needs them after it has cleared the fragment's fields. unbind may
 * run only once per binding.
 */
package abs.workout.coach.exercise.losebellyfat.training.fragment;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.training.widget.ProgressLine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActionReadyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private ActionReadyFragment target;

  /**
   * Kept only so unbind can detach the click listener; the other three view fields below serve the
   * same purpose.
   */
  private View viewMusicSwitch;

  private View viewLastAction;

  private View viewNextAction;

  private View viewPause;

  @UiThread
  public ActionReadyFragment_ViewBinding(final ActionReadyFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // missing from the layout or the view has another type, so a layout change fails here.
    target.mActionAnimIv = Utils.findRequiredViewAsType(source, R.id.image_animation, "field 'mActionAnimIv'", ImageView.class);
    target.mActionCountTv = Utils.findRequiredViewAsType(source, R.id.txt_action_count, "field 'mActionCountTv'", TextView.class);
    target.mActionTitleTv = Utils.findRequiredViewAsType(source, R.id.txt_action_title, "field 'mActionTitleTv'", TextView.class);
    target.mActionCountDownTv = Utils.findRequiredViewAsType(source, R.id.txt_ready_countdown, "field 'mActionCountDownTv'", TextView.class);
    target.mWorkoutProgressTv = Utils.findRequiredViewAsType(source, R.id.txt_workout_progress, "field 'mWorkoutProgressTv'", TextView.class);
    target.mTotalTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_workout_total_time, "field 'mTotalTimeTv'", TextView.class);
    target.mProgressLine = Utils.findRequiredViewAsType(source, R.id.progressline, "field 'mProgressLine'", ProgressLine.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_workout, "field 'mProgressBar'", ProgressBar.class);
    // This view is both a field and a click target, so it is found once and then cast, not looked
    // up twice.
    view = Utils.findRequiredView(source, R.id.iv_ready_music_switch, "field 'mMusicSwitchIv' and method 'onMusicSwitch'");
    target.mMusicSwitchIv = Utils.castView(view, R.id.iv_ready_music_switch, "field 'mMusicSwitchIv'", ImageView.class);
    viewMusicSwitch = view;
    // DebouncingOnClickListener ignores further clicks until the main thread posts its reset, so a
    // rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMusicSwitch();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_action_switch_last, "field 'mLastView' and method 'onClickLastAction'");
    target.mLastView = view;
    viewLastAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLastAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_action_switch_next, "field 'mNextView' and method 'onClickNextAction'");
    target.mNextView = view;
    viewNextAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNextAction();
      }
    });
    target.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'mBannerLayout'", FrameLayout.class);
    // The pause layout has no fragment field; only its click is bound, and viewPause is the one
    // reference unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.layout_pause, "method 'onClickWorkoutPause'");
    viewPause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWorkoutPause();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionReadyFragment target = this.target;
    // A second unbind call fails here instead of reaching the already nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionAnimIv = null;
    target.mActionCountTv = null;
    target.mActionTitleTv = null;
    target.mActionCountDownTv = null;
    target.mWorkoutProgressTv = null;
    target.mTotalTimeTv = null;
    target.mProgressLine = null;
    target.mProgressBar = null;
    target.mMusicSwitchIv = null;
    target.mLastView = null;
    target.mNextView = null;
    target.mBannerLayout = null;

    // Listeners are removed as well as references, so these views, if still alive, no longer call
    // into the fragment.
    viewMusicSwitch.setOnClickListener(null);
    viewMusicSwitch = null;
    viewLastAction.setOnClickListener(null);
    viewLastAction = null;
    viewNextAction.setOnClickListener(null);
    viewNextAction = null;
    viewPause.setOnClickListener(null);
    viewPause = null;
  }
}
