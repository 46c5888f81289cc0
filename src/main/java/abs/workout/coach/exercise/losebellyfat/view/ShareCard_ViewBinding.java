/*
 * Binds a ShareCard's four text fields to views found under a given root and clears them on
 * unbind. Each lookup requires the id to exist and be a TextView, and unbind can run only once.
 */
package abs.workout.coach.exercise.losebellyfat.view;

import abs.workout.coach.exercise.losebellyfat.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShareCard_ViewBinding implements Unbinder {
  private ShareCard target;

  @UiThread
  public ShareCard_ViewBinding(ShareCard target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here, naming the quoted field in the message.
    target.mShareTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_share_card_title, "field 'mShareTitleTv'", TextView.class);
    target.mShareCourseNameTv = Utils.findRequiredViewAsType(source, R.id.tv_share_course_name, "field 'mShareCourseNameTv'", TextView.class);
    target.mShareTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_share_time, "field 'mShareTimeTv'", TextView.class);
    target.mShareKcalTv = Utils.findRequiredViewAsType(source, R.id.tv_share_kcal, "field 'mShareKcalTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareCard target = this.target;
    // Clearing target first makes any repeated unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShareTitleTv = null;
    target.mShareCourseNameTv = null;
    target.mShareTimeTv = null;
    target.mShareKcalTv = null;
  }
}
