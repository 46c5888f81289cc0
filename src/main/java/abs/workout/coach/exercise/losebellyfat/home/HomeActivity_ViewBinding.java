/*
 * Binds HomeActivity's views from a source view and wires its click targets, then undoes both on
 * unbind. The constructor fills nine view fields on the activity and attaches a debouncing
 * listener to thirteen views. Each listener forwards to the single HomeActivity.onClick with the
 * tapped view, which tells them apart. Each clickable view is also kept in a field here so unbind
 * can detach its listener, and unbind may run only once.
 */
package abs.workout.coach.exercise.losebellyfat.home;

import abs.workout.coach.exercise.losebellyfat.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.opensource.svgaplayer.SVGAImageView;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it both as the object to clear and as the
   * marker that bindings are still live.
   */
  private HomeActivity target;

  /**
   * Every clickable view is held here so unbind can remove its listener; only the windmill image
   * is also stored on the activity.
   */
  private View viewWindMillImg;

  private View viewWorkoutRecord;

  private View viewPhysicalDate;

  private View viewSelectPlan;

  private View viewSetting;

  private View viewFacebook;

  private View viewRateUs;

  private View viewAboutUs;

  private View viewSlidingBar;

  private View viewBottomLayout;

  private View viewGo;

  private View viewWorkouts;

  private View viewProfile;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, and the description string names the field in that message, so a layout lacking any of
    // these ids fails at bind time.
    target.mSlideMenu = Utils.findRequiredViewAsType(source, R.id.main_drawer_layout, "field 'mSlideMenu'", DrawerLayout.class);
    target.mHomeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'mHomeBanner'", BGABanner.class);
    // The windmill view is looked up once and then cast, because the same view serves as the
    // mWindMillImg field and as a click target; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.windmill_ad_svg_img, "field 'mWindMillImg' and method 'onClick'");
    target.mWindMillImg = Utils.castView(view, R.id.windmill_ad_svg_img, "field 'mWindMillImg'", SVGAImageView.class);
    viewWindMillImg = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that comes before the main thread
    // has re-enabled clicks after the previous one, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAnimatedParticleEffects = Utils.findRequiredViewAsType(source, R.id.animated_particle_effects, "field 'mAnimatedParticleEffects'", ImageView.class);
    target.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'mBannerLayout'", FrameLayout.class);
    // mShadow is bound as a plain View with no type check.
    target.mShadow = Utils.findRequiredView(source, R.id.v_shadow, "field 'mShadow'");
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.home_bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
    target.mNewImg = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'mNewImg'", ImageView.class);
    target.mPointImg = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'mPointImg'", ImageView.class);
    // From here on the views are bound only for clicks; the activity holds no reference to them.
    view = Utils.findRequiredView(source, R.id.tv_workout_record, "method 'onClick'");
    viewWorkoutRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_physical_date, "method 'onClick'");
    viewPhysicalDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_plan, "method 'onClick'");
    viewSelectPlan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onClick'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_facebook, "method 'onClick'");
    viewFacebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rate_us, "method 'onClick'");
    viewRateUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_us, "method 'onClick'");
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sliding_bar_layout, "method 'onClick'");
    viewSlidingBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // bottom_layout is a different id from the home_bottom_layout bound to mBottomLayout above.
    view = Utils.findRequiredView(source, R.id.bottom_layout, "method 'onClick'");
    viewBottomLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go, "method 'onClick'");
    viewGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_workouts, "method 'onClick'");
    viewWorkouts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_profile, "method 'onClick'");
    viewProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the activity's bound fields, then detaches and drops each stored click view, so no
   * listener keeps calling into the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second call throws here instead of failing on the already-null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlideMenu = null;
    target.mHomeBanner = null;
    target.mWindMillImg = null;
    target.mAnimatedParticleEffects = null;
    target.mBannerLayout = null;
    target.mShadow = null;
    target.mBottomLayout = null;
    target.mNewImg = null;
    target.mPointImg = null;

    // Each listener is removed before its field is cleared, since the field is this class's only
    // reference to that view.
    viewWindMillImg.setOnClickListener(null);
    viewWindMillImg = null;
    viewWorkoutRecord.setOnClickListener(null);
    viewWorkoutRecord = null;
    viewPhysicalDate.setOnClickListener(null);
    viewPhysicalDate = null;
    viewSelectPlan.setOnClickListener(null);
    viewSelectPlan = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewFacebook.setOnClickListener(null);
    viewFacebook = null;
    viewRateUs.setOnClickListener(null);
    viewRateUs = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewSlidingBar.setOnClickListener(null);
    viewSlidingBar = null;
    viewBottomLayout.setOnClickListener(null);
    viewBottomLayout = null;
    viewGo.setOnClickListener(null);
    viewGo = null;
    viewWorkouts.setOnClickListener(null);
    viewWorkouts = null;
    viewProfile.setOnClickListener(null);
    viewProfile = null;
  }
}
