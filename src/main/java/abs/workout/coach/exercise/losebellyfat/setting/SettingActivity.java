/*
 * Settings menu screen built on the MVP base, where createPresenter supplies a SettingPresenter
 * and showUpdateBadge, from ReminderSwitchContract.View, toggles the new badge. All rows share one
 * click handler that switches on the view id. Voice options and about open in-app screens,
 * feedback and rate log an analytics event before acting, and share opens a system chooser. A
 * posted FinishEvent closes the screen.
 */
package abs.workout.coach.exercise.losebellyfat.setting;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.CommMvpActivity;
import abs.workout.coach.exercise.losebellyfat.comm.MvpContract;
import abs.workout.coach.exercise.losebellyfat.comm.launcher.ActivityLauncher;
import abs.workout.coach.exercise.losebellyfat.data.bus.event.FinishEvent;
import abs.workout.coach.exercise.losebellyfat.setting.contract.ReminderSwitchContract;
import abs.workout.coach.exercise.losebellyfat.setting.presenter.SettingPresenter;
import abs.workout.coach.exercise.losebellyfat.util.FeedbackHelper;
import abs.workout.coach.exercise.losebellyfat.util.StoreUtils;
import abs.workout.coach.exercise.losebellyfat.util.analytics.Analytics;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

/**
 * Settings menu. Each row opens a screen or an outside action, and the presenter drives the "new"
 * badge through showUpdateBadge.
 */
public class SettingActivity extends CommMvpActivity implements ReminderSwitchContract.View {

  @BindView(R.id.common_toolbar)
  Toolbar mToolbar;
  @BindView(R.id.iv_new)
  ImageView mNew;

  @OnClick({R.id.ll_voice_option, R.id.ll_feedback, R.id.ll_rate_us, R.id.ll_share, R.id.ll_about_us})
  void onClick(View v) {

    // One handler serves all five rows, so a new row needs its id both in the @OnClick list and as
    // a case here; a listed id with no case does nothing.
    switch (v.getId()) {
      case R.id.ll_voice_option:
        SoundSelectActivity.start(this);
        break;

      case R.id.ll_feedback:
        Analytics.getInstance().logEvent("click_feedback");
        FeedbackHelper.openFeedback();
        break;

      case R.id.ll_rate_us:
        Analytics.getInstance().logEvent("click_rate");
        String marketUrl = "";
        // The app's own package name is passed to StoreUtils as the listing to open.
        String link = "abs.workout.coach.exercise.losebellyfat";
        StoreUtils.openStore(marketUrl, link);
        break;

      case R.id.ll_share:
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        shareIntent.putExtra(Intent.EXTRA_TEXT,
                "");
        // Wrapping the intent in a chooser makes the user pick the target app each time instead of
        // a default app being used.
        Intent shareTitleIntent = Intent.createChooser(shareIntent, getString(R.string.common_share));
        shareTitleIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(shareTitleIntent);
        break;

      case R.id.ll_about_us:
        Analytics.getInstance().logEvent("click_about");
        ActivityLauncher.launch(this, AboutAppActivity.class, null);
        break;

    }
  }

  @Override
  protected final int getLayoutId() {
    return R.layout.activity_setting_main;
  }

  @Override
  public final void showUpdateBadge(boolean visible) {
    // GONE removes the badge from the layout, so a hidden badge leaves no empty space in its row.
    mNew.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  protected final void initView() {
    initToolbar(mToolbar, R.string.common_setting);
    setStatusBarColor(
        FitApplication.getInstance().getResources().getColor(R.color.common_state_bar_light), true);

  }

  @Override
  public final Context getContext() {
    return null;
  }

  @Override
  protected final MvpContract.MvpPresenter createPresenter() {
    return new SettingPresenter();
  }

  /**
   * The Otto bus calls this for each posted FinishEvent while this screen is registered, which
   * lets another screen close it.
   */
  @Subscribe
  public void onFinishReceive(FinishEvent finishEvent) {
    finish();
  }

}
