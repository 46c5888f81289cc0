/*
 * Hosts the workout flow. It binds VoicePlayService for background music, shows the first fragment
 * chosen by TrainingState, and creates the interstitial, pause and rest native ads, plus the
 * training banner when a chance check passes. Fragments reach the activity through its public ad
 * fields and methods. Music is controlled by IntValue bus events 0 to 6 and by the lifecycle: it
 * resumes in onResume and pauses in onStop, except while TrainingState.currentStep is 5 or 6.
 * EmptySignal and finishWorkout clear the shared course and training state before finishing,
 * EmptyMarker only finishes, and onDestroy unbinds the service and destroys every ad holder.
 */
package abs.workout.coach.exercise.losebellyfat.training;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.ads.BannerAdHolder;
import abs.workout.coach.exercise.losebellyfat.ads.InterstitialAdHolder;
import abs.workout.coach.exercise.losebellyfat.ads.NativeAdHolder;
import abs.workout.coach.exercise.losebellyfat.comm.CommActivity;
import abs.workout.coach.exercise.losebellyfat.data.holder.EventBus;
import abs.workout.coach.exercise.losebellyfat.data.holder.IntValue;
import abs.workout.coach.exercise.losebellyfat.data.holder.EmptyMarker;
import abs.workout.coach.exercise.losebellyfat.data.holder.EmptySignal;
import abs.workout.coach.exercise.losebellyfat.data.model.SportsAction;
import abs.workout.coach.exercise.losebellyfat.data.network.model.AdsConfigModel;
import abs.workout.coach.exercise.losebellyfat.data.repository.ActionNameLookup;
import abs.workout.coach.exercise.losebellyfat.service.VoicePlayService;
import abs.workout.coach.exercise.losebellyfat.training.helper.TrainingCourseHolder;
import abs.workout.coach.exercise.losebellyfat.training.helper.TrainingState;
import abs.workout.coach.exercise.losebellyfat.util.CommonUtil;
import abs.workout.coach.exercise.losebellyfat.util.Logger;
import abs.workout.coach.exercise.losebellyfat.util.NotificationHelper;
import abs.workout.coach.exercise.losebellyfat.util.PrefsManager;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.backpress.guard.core.BackPressGuard;
import com.squareup.otto.Subscribe;

import java.io.IOException;

public class ActionMainActivity extends CommActivity {

    /**
     * Containers for the banner: each call to showPrimaryLayout or showSecondaryLayout empties the
     * other containers before showing the banner in the given one.
     */
    public FrameLayout primaryLayout, secondaryLayout, tertiaryLayout;
    /**
     * Stays null unless the chance check in initView passed. isBannerReady handles that case, but
     * showPrimaryLayout and showSecondaryLayout use it directly.
     */
    public BannerAdHolder bannerAd;
    public NativeAdHolder pauseAd, restAd;
    /**
     * Each flag becomes true when its native ad is dismissed. It also becomes true as soon as the
     * ad is displayed: the pause ad by showPauseAd, the rest ad by ActionRestFragment.
     */
    public boolean pauseAdDismissed, restAdDismissed;
    public InterstitialAdHolder interstitialAd;
    /**
     * While false, the background music is not started when the music service connects.
     */
    private boolean voiceEnabled = true;

    @BindView(R.id.content_layout)
    FrameLayout mContentLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_workout_main;
    }

    @Override
    protected void initData() {

        Intent intent = new Intent(this, VoicePlayService.class);
        // BIND_AUTO_CREATE creates the service if needed. voiceService is set only later, in
        // onServiceConnected, so until then every use of it is skipped.
        bindService(intent, voiceConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void initView() {

        registerActivity(this);
        // 全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The first fragment class comes from TrainingState for the value 1.
        switchFragment(TrainingState.getInstance().getFragmentClass(1), false);
        // 结束页插屏
        interstitialAd = new InterstitialAdHolder(this, this.getResources().getStringArray(R.array.complete_inter));
        // 暂停页原生
        pauseAd = new NativeAdHolder(this, this.getResources().getStringArray(R.array.pause_native));
        // When the pause ad shows, "TYPE_SHOW_NATIVE" is posted on the bus for subscribed
        // fragments.
        pauseAd.setListener(new NativeAdHolder.NativeAdListener() {
            @Override
            public void onShow() {
                EventBus.post("TYPE_SHOW_NATIVE");
            }

            @Override
            public void onDismiss() {
                pauseAdDismissed = true;
            }
        });
        // 休息页原生
        restAd = new NativeAdHolder(this, this.getResources().getStringArray(R.array.rest_native));
        restAd.setListener(new NativeAdHolder.NativeAdListener() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {
                restAdDismissed = true;
            }
        });
        // 训练页banner
        if (AdsConfigModel.isWithinChance(FitApplication.getAdsConfig().bannerTrainingFrequency)) {
            bannerAd = new BannerAdHolder(this, this.getResources().getStringArray(R.array.all_banner));
            bannerAd.setListener(new BannerAdHolder.BannerAdListener() {
                @Override
                public void onLoaded() {
                    // A loaded banner is announced as "TYPE_SHOW_BANNER", after which a fragment
                    // can hand over a container through showPrimaryLayout or showSecondaryLayout.
                    EventBus.post("TYPE_SHOW_BANNER");
                }

                @Override
                public void onLoadFailed() {

                }
            });
        }

    }

    @Override
    protected void initListeners() {

    }

    /**
     * The other containers are emptied first because one banner view can have only one parent in
     * the Android view tree.
     */
    public void showPrimaryLayout(FrameLayout frameLayout) {
        if (secondaryLayout != null) {
            secondaryLayout.removeAllViews();
        }
        if (tertiaryLayout != null) {
            tertiaryLayout.removeAllViews();
        }
        primaryLayout = frameLayout;
        primaryLayout.setVisibility(View.VISIBLE);
        bannerAd.show(primaryLayout);
    }

    public void showSecondaryLayout(FrameLayout frameLayout) {
        if (primaryLayout != null) {
            primaryLayout.removeAllViews();
        }
        if (tertiaryLayout != null) {
            tertiaryLayout.removeAllViews();
        }
        secondaryLayout = frameLayout;
        secondaryLayout.setVisibility(View.VISIBLE);
        bannerAd.show(secondaryLayout);
    }

    /**
     * Shows the pause ad only when it has loaded, and then marks it dismissed straight away.
     */
    public void showPauseAd(ViewGroup containerView) {
        if (pauseAd.isReady()) {
            pauseAd.show(containerView);
            pauseAdDismissed = true;
        }
    }

    /**
     * Pauses the background music; the complete page calls it.
     */
    public void stopVoice() {
        if (voiceService != null) {
            voiceService.pauseBackground();
        }
    }

    public void setVoiceEnabled(boolean enabled) {
        voiceEnabled = enabled;
    }

    /**
     * 1: back on the exercise screen asks with the back dialog before leaving.
     */
    public int getBackMode() {
        return 1;
    }

    /**
     * Ends the workout without saving it: clears the shared course and training state and closes.
     */
    public void finishWorkout() {
        TrainingCourseHolder.getInstance().clearActions();
        TrainingState.getInstance().reset();
        finish();
    }

    /**
     * Returns false rather than failing when no banner was created.
     */
    public boolean isBannerReady() {
        return bannerAd != null && bannerAd.isReady();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void showWorkoutNotice() {
        super.showWorkoutNotice();

        // No notification is posted while TrainingState.currentStep is 6.
        if (TrainingState.getInstance().currentStep == 6)
            return;

        SportsAction action = TrainingState.getInstance().currentAction;
        if (CommonUtil.isNotNull(action)) {
            String actionName = ActionNameLookup.getActionName(action.getActionId());
            // Tapping the notification reopens this activity. The notification text names the
            // current action through ActionNameLookup.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 1, new Intent(this, ActionMainActivity.class), 0);
            NotificationHelper.showNotificationWithType(this, pendingIntent,
                    getString(R.string.notice_workout_stop_title),
                    getString(R.string.notice_workout_stop_text, actionName),
                    2, 1);
        }
    }

    @Override
    public void onBackPressed() {
        // After state is saved, fragment transactions are not allowed, so the activity finishes
        // instead of letting the default back handling run. Otherwise BackPressGuard.intercept
        // returning true consumes the press.
        if (getSupportFragmentManager().isStateSaved()) {
            finish();
        } else {
            if (!BackPressGuard.intercept(this)) {
                super.onBackPressed();
            }
        }
    }

    @Subscribe
    public void onFinishReceive(EmptySignal signal) {
        // Same teardown as finishWorkout: shared course and training state are cleared before
        // closing.
        TrainingCourseHolder.getInstance().clearActions();
        TrainingState.getInstance().reset();
        finish();
    }

    @Subscribe
    public void onEndWorkoutEvent(EmptyMarker marker) {
        finish();
    }

    @Subscribe
    public void onMusicComEvent(IntValue intValue) {
        Logger.log("onMusicComEvent", intValue.value);
        // Before onServiceConnected and after onServiceDisconnected there is no player to control.
        if (voiceService == null) {
            return;
        }
        // Codes 0 and 1 pause and start the music, 2 rewinds it, 3 and 4 control the time-up
        // sound, and 5 and 6 control the timer sound; any other value is ignored.
        switch (intValue.value) {
            case 0:
                // 暂停背景音乐
                voiceService.pauseBackground();
                break;
            case 1:
                // 启动背景音乐
                voiceService.playBackground();
                break;
            case 2:
                // 停止背景音乐
                if (voiceService.backgroundPlayer != null) {
                    try {
                        // Rewinding needs stop, then prepare, then seekTo(0) so the player can
                        // start again from the beginning. prepare can throw IOException, which is
                        // only printed.
                        voiceService.backgroundPlayer.stop();
                        voiceService.backgroundPlayer.prepare();
                        voiceService.backgroundPlayer.seekTo(0);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 3:
                // 暂停结束提示音
                if (voiceService.timeUpPlayer != null && voiceService.timeUpPlayer.isPlaying()) {
                    voiceService.timeUpPlayer.pause();
                }
                break;
            case 4:
                // 启动结束提示音
                if (voiceService.timeUpPlayer != null && !voiceService.timeUpPlayer.isPlaying()) {
                    voiceService.timeUpPlayer.start();
                }
                break;
            case 5:
                // 暂停计时提示音
                if (voiceService.timerPlayer != null && voiceService.timerPlayer.isPlaying()) {
                    voiceService.timerPlayer.pause();
                }
                break;
            case 6:
                // 启动计时提示音
                if (voiceService.timerPlayer != null && !voiceService.timerPlayer.isPlaying()) {
                    voiceService.timerPlayer.start();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Null before the service connects and after it disconnects, so every use checks it first.
     */
    private VoicePlayService voiceService;

    private ServiceConnection voiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            voiceService = ((VoicePlayService.LocalBinder) service).getService();
            // Music starts on connection only when voiceEnabled is true and the "MusicStatic"
            // preference, which defaults to true, is on.
            if (voiceEnabled && PrefsManager.getInstance().getBoolean("MusicStatic", true)) {
                voiceService.playBackground();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            voiceService = null;
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Full screen is restored unless the step is 6. Music resumes only when the preference is
        // on, the service is connected, and the step is neither 5 nor 6.
        if (TrainingState.getInstance().currentStep != 6) {
            enterFullScreen();
        }
        if (PrefsManager.getInstance().getBoolean("MusicStatic", true)
                && voiceService != null
                && TrainingState.getInstance().currentStep != 6
                && TrainingState.getInstance().currentStep != 5) {
            voiceService.playBackground();
        }
        // Clears the notification that showWorkoutNotice may have posted while the user was away.
        NotificationHelper.cancelNotification(this);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // "SHOW_PAUSE" is posted on every fragment resume so that subscribed fragments can react.
        EventBus.post("SHOW_PAUSE");
    }

    @Override
    protected void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Mirrors the music check in onResume. Text-to-speech is stopped on every onStop, whatever
        // the step.
        if (PrefsManager.getInstance().getBoolean("MusicStatic", true)
                && voiceService != null
                && TrainingState.getInstance().currentStep != 6
                && TrainingState.getInstance().currentStep != 5) {
            voiceService.pauseBackground();
        }
        FitApplication.getInstance().stopTts();
    }

    @Override
    protected void onDestroy() {
        // The service is unbound before the superclass teardown. Each ad holder then has its
        // listener cleared before destroy, which removes the callbacks that reference this
        // activity.
        unbindService(voiceConnection);
        super.onDestroy();
        if (bannerAd != null) {
            bannerAd.listener = null;
            bannerAd.destroy();
            bannerAd = null;
        }
        if (pauseAd != null) {
            pauseAd.listener = null;
            pauseAd.destroy();
            pauseAd = null;
        }
        if (restAd != null) {
            restAd.listener = null;
            restAd.destroy();
            restAd = null;
        }
        if (interstitialAd != null) {
            interstitialAd.listener = null;
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    @Subscribe
    public void receive(String event) {
        Logger.log("closeFlag");
    }


}
