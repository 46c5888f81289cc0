/*
 * Looks up the ten views the record activity uses from the source view and stores them in its
 * fields, failing with an error that names the field when a view is missing or of the wrong type.
 * unbind nulls all ten fields, and because it clears target first, a second call throws
 * IllegalStateException.
 */
package abs.workout.coach.exercise.losebellyfat.training;

import abs.workout.coach.exercise.losebellyfat.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TrainRecordingActivity_ViewBinding implements Unbinder {
  private TrainRecordingActivity target;

  @UiThread
  public TrainRecordingActivity_ViewBinding(TrainRecordingActivity target, View source) {
    this.target = target;

    // mToolbar is the support-library Toolbar imported here, while the white and black toolbars
    // use the app's own Toolbar class, written with its full name to avoid the clash.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mWhiteToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_white, "field 'mWhiteToolBar'", abs.workout.coach.exercise.losebellyfat.view.Toolbar.class);
    target.mBlackToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_black, "field 'mBlackToolBar'", abs.workout.coach.exercise.losebellyfat.view.Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mRecoding = Utils.findRequiredViewAsType(source, R.id.tv_recoding, "field 'mRecoding'", RecyclerView.class);
    target.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'mBannerLayout'", FrameLayout.class);
    target.mTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTotalTime'", TextView.class);
    target.mTotalDays = Utils.findRequiredViewAsType(source, R.id.tv_total_days, "field 'mTotalDays'", TextView.class);
    target.mTotalKcal = Utils.findRequiredViewAsType(source, R.id.tv_total_k_cal, "field 'mTotalKcal'", TextView.class);
    target.mDateList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'mDateList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainRecordingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind stop at the null check
    // above.
    this.target = null;

    target.mToolbar = null;
    target.mWhiteToolBar = null;
    target.mBlackToolBar = null;
    target.mAppBarLayout = null;
    target.mRecoding = null;
    target.mBannerLayout = null;
    target.mTotalTime = null;
    target.mTotalDays = null;
    target.mTotalKcal = null;
    target.mDateList = null;
  }
}
