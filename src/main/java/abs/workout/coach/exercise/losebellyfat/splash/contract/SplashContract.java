package abs.workout.coach.exercise.losebellyfat.splash.contract;

import abs.workout.coach.exercise.losebellyfat.comm.MvpContract;
import abs.workout.coach.exercise.losebellyfat.data.model.ReminderDetail;

import java.util.List;

/**
 * Groups the splash contracts: SplashModel is the model that SplashModelImpl implements,
 * and SplashLifecycle is the presenter that forwards lifecycle events to that model.
 */
public interface SplashContract extends MvpContract {
    interface SplashView extends MvpContract.MvpView {
        void showProgress();

        void hideProgress();

        void navigateHome();

        void showReminders(List<ReminderDetail> reminders);
    }

    interface SplashModel extends MvpContract.MvpModel {
        void start(SplashView view);

        void loadOnStart(SplashView view);

        void loadOnRestart(SplashView view);

        void resume(SplashView view);

        void showIfReady(SplashView view);

        void stop();

        void destroy();
    }

    /**
     * Called from the open-app ad outcomes, not from the activity lifecycle, so the names differ
     * from the MvpPresenter lifecycle methods that CommMvpActivity drives.
     */
    interface SplashLifecycle extends MvpContract.MvpPresenter<SplashView> {
        void onSplashResume();

        void onSplashRestart();

        void onSplashStart();

        void onSplashStop();

        void onSplashDestroy();
    }
}
