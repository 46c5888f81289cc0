/*
 * Splash model that uses a stored set-up flag to decide whether the splash ends by showing
 * reminders or by going home, and drives that choice with countdown timers. onCreate records the
 * start time off the main thread. start reads the flag into settingUp and arms a 6-second timer;
 * resume replaces it with a 3-second one, and stop or destroy cancel it. loadOnStart,
 * loadOnRestart and showIfReady act at once on the same flag, so start must run before them or
 * they see the default false.
 */
package abs.workout.coach.exercise.losebellyfat.splash.model;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import abs.workout.coach.exercise.losebellyfat.data.repository.ReminderDetailRepository;
import abs.workout.coach.exercise.losebellyfat.splash.contract.SplashContract;
import abs.workout.coach.exercise.losebellyfat.util.DateUtils;
import abs.workout.coach.exercise.losebellyfat.util.PrefsManager;
import abs.workout.coach.exercise.losebellyfat.util.TaskUtil;

public final class SplashModelImpl implements SplashContract.SplashModel {

    /**
     * Cached copy of KEY_IS_SETTING_APP_INIT_DATA, written only in start. False selects the
     * reminder path, true the go-home path.
     */
    private boolean settingUp;
    private Disposable initSubscription;
    /**
     * The pending countdown. resume cancels it before storing its replacement, so the 6-second and
     * 3-second timers do not both stay live through that path.
     */
    private Disposable delaySubscription;

    @Override
    public void onCreate() {
        // Records the app start time in the background
        initSubscription = Flowable.create(StartTimeRecorder.INSTANCE, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    @Override
    public void start(SplashContract.SplashView view) {
        settingUp = PrefsManager.getInstance().getBoolean("KEY_IS_SETTING_APP_INIT_DATA",
                false);
        if (!settingUp) {
            // -1 means no value has been stored yet, so the first-launch time is written once and
            // later starts leave it as it is.
            long first = PrefsManager.getInstance().getLong("KEY_FIRST_START_APP_LONG_TIME", -1);
            if (first < 0) {
                PrefsManager.getInstance().putLong("KEY_FIRST_START_APP_LONG_TIME", System.
                        currentTimeMillis());
            }
            delaySubscription = DateUtils.countdownSeconds(6).subscribe(new ReminderLoadConsumer(this, view));
        } else {
            delaySubscription = DateUtils.countdownSeconds(6).subscribe(new ProgressDoneConsumer(view));
        }
        // A null view is tolerated here, and both consumers subscribed above check for null as
        // well.
        if (view != null) {
            view.showProgress();
        }
    }

    @Override
    public void loadOnStart(SplashContract.SplashView view) {
        if (!settingUp) {
            view.hideProgress();
            view.showReminders(ReminderDetailRepository.loadAll());
        }
    }

    @Override
    public void loadOnRestart(SplashContract.SplashView view) {
        if (!settingUp) {
            view.hideProgress();
            view.showReminders(ReminderDetailRepository.loadAll());
        } else {
            view.navigateHome();
        }
    }

    @Override
    public void resume(SplashContract.SplashView view) {
        // Cancels the timer armed by start or by an earlier resume, so only the new 3-second
        // countdown can fire.
        TaskUtil.cancelSafely(delaySubscription);
        if (!settingUp) {
            delaySubscription = DateUtils.countdownSeconds(3).subscribe(new ReminderLoadRetryConsumer(this,
                    view));
        } else {
            delaySubscription = DateUtils.countdownSeconds(3).subscribe(new ShowContentConsumer(view));
        }
    }

    @Override
    public void showIfReady(SplashContract.SplashView view) {
        // Does nothing while set-up is pending; the reminder path is left to the timers and
        // loaders.
        if (settingUp) {
            view.navigateHome();
        }
    }

    @Override
    public void stop() {
        TaskUtil.cancelSafely(delaySubscription);
    }

    @Override
    public void destroy() {
        // Cancels both subscriptions; onDestroy goes through here too.
        TaskUtil.cancelSafely(delaySubscription);
        // The init subscription is cancelled here, after the delay timer; in that case the
        // start-time write may not have run yet.
        TaskUtil.cancelSafely(initSubscription);
    }

    @Override
    public void onDestroy() {
        destroy();
    }
}
