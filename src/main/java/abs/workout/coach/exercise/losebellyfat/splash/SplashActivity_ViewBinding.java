/*
 * Looks up SplashActivity's guide banner and root layout by id, failing if either is missing or of
 * the wrong type. unbind clears both references, and a second unbind throws because target is
 * already null.
 */
package abs.workout.coach.exercise.losebellyfat.splash;

import abs.workout.coach.exercise.losebellyfat.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // mSplashLayout is the root passed to beginDelayedTransition when the guide banner becomes
    // visible.
    target.mGuideBanner = Utils.findRequiredViewAsType(source, R.id.splash_guide_banner, "field 'mGuideBanner'", BGABanner.class);
    target.mSplashLayout = Utils.findRequiredViewAsType(source, R.id.splash_layout, "field 'mSplashLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGuideBanner = null;
    target.mSplashLayout = null;
  }
}
