/*
 * Butter Knife binding for the rest fragment: the constructor fills the fragment's view fields by
 * id and attaches debounced click listeners for music, skip and add-time, keeping those three
 * clickable views so unbind can detach them. unbind clears every field and listener and throws if
 * the binding was already cleared.
 */
package abs.workout.coach.exercise.losebellyfat.training.fragment;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.training.widget.CircleProgressAndTextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActionRestFragment_ViewBinding implements Unbinder {
  private ActionRestFragment target;

  private View viewSkip;

  private View viewMusicSwitch;

  private View viewAddTime;

  @UiThread
  public ActionRestFragment_ViewBinding(final ActionRestFragment target, View source) {
    this.target = target;

    View view;
    target.mCircleProgressTv = Utils.findRequiredViewAsType(source, R.id.tv_workout_rest_progress, "field 'mCircleProgressTv'", CircleProgressAndTextView.class);
    target.mNextActionTv = Utils.findRequiredViewAsType(source, R.id.tv_next_action_info, "field 'mNextActionTv'", TextView.class);
    target.mActionFiv = Utils.findRequiredViewAsType(source, R.id.fiv_action, "field 'mActionFiv'", ImageView.class);
    // The music icon is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.iv_music_switch, "field 'mMusicSwitchIv' and method 'onMusicSwitch'");
    target.mMusicSwitchIv = Utils.castView(view, R.id.iv_music_switch, "field 'mMusicSwitchIv'", ImageView.class);
    viewMusicSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMusicSwitch();
      }
    });
    target.mNativeLayout = Utils.findRequiredViewAsType(source, R.id.native_layout, "field 'mNativeLayout'", FrameLayout.class);
    // Skip and add-time have no fragment field; their only references are kept here for unbind.
    view = Utils.findRequiredView(source, R.id.view_skip, "method 'onSkip'");
    viewSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkip();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_time, "method 'onAddTime'");
    viewAddTime = view;
    // The listener is debounced, so a rapid double tap on add-time calls onAddTime once and adds
    // 20 seconds, not 40.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddTime();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionRestFragment target = this.target;
    // Guards a second unbind, which would otherwise reach the already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCircleProgressTv = null;
    target.mNextActionTv = null;
    target.mActionFiv = null;
    target.mMusicSwitchIv = null;
    target.mNativeLayout = null;

    // Removing listeners keeps a surviving view from calling into a fragment whose fields are now
    // null.
    viewMusicSwitch.setOnClickListener(null);
    viewMusicSwitch = null;
    viewSkip.setOnClickListener(null);
    viewSkip = null;
    viewAddTime.setOnClickListener(null);
    viewAddTime = null;
  }
}
