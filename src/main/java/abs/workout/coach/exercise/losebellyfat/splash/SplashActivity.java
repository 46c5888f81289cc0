/*
 * Drives the splash screen and the first-run plan choice. showReminders captures a saved reminder
 * time. showProgress either loads an opening interstitial and forwards its outcomes to the
 * presenter's SplashLifecycle methods, or goes straight to onSplashResume. hideProgress shows a
 * one-page guide, and picking a plan there saves the plan, posts a ReminderUpdateEvent carrying
 * the captured reminder time, and finishes. Once the guide is visible, the back key is ignored.
 */
package abs.workout.coach.exercise.losebellyfat.splash;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.ads.InterstitialAdHolder;
import abs.workout.coach.exercise.losebellyfat.comm.BaseRecyclerAdapter;
import abs.workout.coach.exercise.losebellyfat.comm.CommMvpActivity;
import abs.workout.coach.exercise.losebellyfat.comm.MvpContract;
import abs.workout.coach.exercise.losebellyfat.data.holder.EventBus;
import abs.workout.coach.exercise.losebellyfat.data.holder.event.ReminderUpdateEvent;
import abs.workout.coach.exercise.losebellyfat.data.bus.event.FinishEvent;
import abs.workout.coach.exercise.losebellyfat.data.model.ReminderDetail;
import abs.workout.coach.exercise.losebellyfat.data.network.model.AdsConfigModel;
import abs.workout.coach.exercise.losebellyfat.data.repository.SportsCourseRepository;
import abs.workout.coach.exercise.losebellyfat.splash.adapter.GuideOneAdapter;
import abs.workout.coach.exercise.losebellyfat.splash.contract.SplashContract;
import abs.workout.coach.exercise.losebellyfat.splash.presenter.SplashPresenter;
import abs.workout.coach.exercise.losebellyfat.util.PrefsManager;
import abs.workout.coach.exercise.losebellyfat.util.analytics.ActionAnalytics;
import abs.workout.coach.exercise.losebellyfat.util.analytics.Analytics;

import android.content.Context;
import android.support.transition.TransitionManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends CommMvpActivity implements SplashContract.SplashView {

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * Shared between showReminders, which sets the three reminder fields, and the guide click
     * handler, which copies them into the event. If showReminders never accepted a list, the event
     * carries hour 0, minute 0 and remindId 0L.
     */
    private int guidePage;
    private int selectedHour;
    private int selectedMinute;
    private Long remindId = 0L;

    @Override
    public final void showReminders(List<ReminderDetail> detailList) {
        // The reminder is taken only when exactly seven details arrive, and always from the first
        // one. Otherwise the hour, minute and remindId stay 0.
        if (detailList.size() == 7) {
            selectedHour = detailList.get(0).getHour();
            selectedMinute = detailList.get(0).getMinute();
            remindId = detailList.get(0).getRemindId();
        }
    }

    @Override
    protected final void initListeners() {
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    protected final MvpContract.MvpPresenter createPresenter() {
        return new SplashPresenter();
    }

    /**
     * Leaving only finishes this activity. Home comes into view because StartActivity launched
     * HomeActivity beneath it.
     */
    @Override
    public final void navigateHome() {
        finish();
    }


    /**
     * Stays null unless showProgress takes the ad path, and onDestroy releases it if it is still
     * set.
     */
    private InterstitialAdHolder adManager;

    @Override
    public final void showProgress() {
        // The ad path runs only when isWithinChance accepts openappFrequency. Every other case
        // goes straight to onSplashResume.
        if (AdsConfigModel.isWithinChance(FitApplication.getAdsConfig().openappFrequency)) {
            // Made only here, as it starts loading at once. The ad unit ids come from the
            // openapp_inter string array.
            adManager = new InterstitialAdHolder(this, getResources().getStringArray(R.array.openapp_inter));
            adManager.loadAd(new InterstitialAdHolder.InterstitialAdListener() {
                // The SplashLifecycle methods are invoked from ad outcomes, not from Android
                // lifecycle events. Closed maps to onSplashDestroy then onSplashStart. A failed
                // load maps to onSplashStop. Loaded maps to onSplashDestroy then onSplashRestart.
                // Keep each pair in this order.
                @Override
                public void onClosed() {
                    if (mPresenter != null) {
                        ((SplashContract.SplashLifecycle) mPresenter).onSplashDestroy();
                        ((SplashContract.SplashLifecycle) mPresenter).onSplashStart();
                    }
                    if (adManager != null) {
                        adManager.destroy();
                    }
                }

                @Override
                public void onLoadFailed() {
                    if (mPresenter != null) {
                        ((SplashContract.SplashLifecycle) mPresenter).onSplashStop();
                    }
                }

                @Override
                public void onLoaded() {
                    if (mPresenter != null) {
                        ((SplashContract.SplashLifecycle) mPresenter).onSplashDestroy();
                        ((SplashContract.SplashLifecycle) mPresenter).onSplashRestart();
                    }
                }
            });
        } else {
            if (mPresenter != null) {
                ((SplashContract.SplashLifecycle) mPresenter).onSplashResume();
            }
        }
    }

    @Override
    public final void hideProgress() {
        // Cleared before the guide appears, so from here the back key does nothing and the screen
        // closes only through a plan choice or a FinishEvent.
        canExit = false;
        View view = LayoutInflater.from(this).inflate(R.layout.layout_guide_one_view, null);

        BaseRecyclerAdapter adapter = new GuideOneAdapter();
        RecyclerView guidePlan = (RecyclerView) view.findViewById(R.id.splash_guide_one_recycler);
        guidePlan.setLayoutManager(new LinearLayoutManager(this));
        guidePlan.setAdapter(adapter);
        adapter.onItemClickListener = (int viewType, int position, View v) -> {
            // The row's position is the plan index 0..2.
            guidePage = position;
            // Saves the chosen plan index under KEY_GUIDE_PAGE. The same index becomes the event's
            // courseId.
            PrefsManager.getInstance().putInt("KEY_GUIDE_PAGE", guidePage);
            ActionAnalytics.trackPlan(guidePage, SportsCourseRepository.getCourseName(guidePage));

            // 广播：有新计划生效
            ReminderUpdateEvent event = new ReminderUpdateEvent();
            // The hour and minute are whatever showReminders captured earlier; nothing on this
            // screen picks them.
            event.hour = selectedHour;
            event.minute = selectedMinute;
            event.courseId = guidePage;
            event.remindId = remindId;
            EventBus.post(event);
            // The ReminderUpdateEvent goes first, then the plan-selected event. The init flag is
            // written after both.
            EventBus.post("EVENT_SELECT_PLAN");
            PrefsManager.getInstance().putBoolean("KEY_IS_SETTING_APP_INIT_DATA", true);
            Analytics.getInstance().logEvent("click_guid_go");

            finish();
        };

        // The banner holds this single page. With user scrolling and auto-play both turned off, it
        // acts as a fixed container for the guide.
        List<View> views = new ArrayList<>();

        views.add(view);
        mGuideBanner.setAllowUserScrollable(false);
        mGuideBanner.setAutoPlayAble(false);
        mGuideBanner.setData(views);
        // Must come before the visibility change so that the switch to VISIBLE is animated rather
        // than applied instantly.
        TransitionManager.beginDelayedTransition(mSplashLayout);
        mGuideBanner.setVisibility(View.VISIBLE);

    }

    /**
     * Starts true so the user can back out of the splash before the guide appears.
     */
    private boolean canExit = true;

    @Override
    public void onBackPressed() {
        if (canExit) {
            super.onBackPressed();
        }
    }

    @BindView(R.id.splash_guide_banner)
    BGABanner mGuideBanner;

    @BindView(R.id.splash_layout)
    RelativeLayout mSplashLayout;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ad if the activity ends while it is still held, and nulling it keeps this
        // method from releasing it again.
        if (adManager != null) {
            adManager.destroy();
            adManager = null;
        }
    }

    /**
     * Finishes when a FinishEvent is delivered, which is a way out even after the back key has
     * been disabled.
     */
    @Subscribe
    public void onFinishReceive(FinishEvent event) {
        finish();
    }
}
