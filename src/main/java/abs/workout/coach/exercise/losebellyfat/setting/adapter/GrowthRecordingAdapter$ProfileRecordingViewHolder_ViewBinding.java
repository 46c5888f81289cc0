/*
 * Connects the three text views of a recording row to the holder's fields when the holder is
 * built, and unbind later clears them. The binding keeps the holder in target until unbind, which
 * may run only once.
 */
package abs.workout.coach.exercise.losebellyfat.setting.adapter;

import abs.workout.coach.exercise.losebellyfat.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GrowthRecordingAdapter$ProfileRecordingViewHolder_ViewBinding implements Unbinder {
  private GrowthRecordingAdapter.ProfileRecordingViewHolder target;

  @UiThread
  public GrowthRecordingAdapter$ProfileRecordingViewHolder_ViewBinding(GrowthRecordingAdapter.ProfileRecordingViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to TextView; the quoted field
    // name appears in the error if the view is missing or has another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
    target.mVitality = Utils.findRequiredViewAsType(source, R.id.tv_vitality, "field 'mVitality'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrowthRecordingAdapter.ProfileRecordingViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTime = null;
    target.mVitality = null;
  }
}
