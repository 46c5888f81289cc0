/*
 * Butter Knife binding for GuideOneAdapter.ItemViewHolder. The constructor finds the background
 * image and the title view in the item view and stores them on the holder. unbind clears both
 * fields and may run only once: a second call throws IllegalStateException, because target is
 * already null.
 */
package abs.workout.coach.exercise.losebellyfat.splash.adapter;

import abs.workout.coach.exercise.losebellyfat.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GuideOneAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private GuideOneAdapter.ItemViewHolder target;

  @UiThread
  public GuideOneAdapter$ItemViewHolder_ViewBinding(GuideOneAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used in the error raised when the id is missing from source or the
    // view is of another type.
    target.mGuideImg = Utils.findRequiredViewAsType(source, R.id.item_guide_bg_img, "field 'mGuideImg'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.item_guide_title_tv, "field 'mTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideOneAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGuideImg = null;
    target.mTitleTv = null;
  }
}
