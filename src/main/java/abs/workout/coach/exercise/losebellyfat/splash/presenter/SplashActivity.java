package abs.workout.coach.exercise.losebellyfat.splash.presenter;

import abs.workout.coach.exercise.losebellyfat.comm.BasePresenter;
import abs.workout.coach.exercise.losebellyfat.comm.MvpContract;
import abs.workout.coach.exercise.losebellyfat.splash.contract.SplashContract;
import abs.workout.coach.exercise.losebellyfat.splash.model.SplashPresenterImpl;

/**
 * Forwards each lifecycle event to the SplashPresenterImpl model. Every call is skipped while
 * model is null.
 */
public final class SplashActivity extends BasePresenter implements SplashContract.SplashLifecycle {

    @Override
    public void attach() {
        super.attach();
        // start runs only after super.attach; it reads settingUp and schedules the first timer.
        if (model != null) {
            ((SplashContract.SplashPresenter) model).start((SplashContract.SplashView) getView());
        }
    }

    @Override
    public MvpContract.MvpModel createModel() {
        return new SplashPresenterImpl();
    }

    @Override
    public void onResume() {
        if (model != null) {
            ((SplashContract.SplashPresenter) model).resume((SplashContract.SplashView) getView());
        }
    }

    @Override
    public void onRestart() {
        if (model != null) {
            ((SplashContract.SplashPresenter) model).loadOnRestart((SplashContract.SplashView) getView());
        }
    }

    @Override
    public void onStart() {
        if (model != null) {
            ((SplashContract.SplashPresenter) model).loadOnStart((SplashContract.SplashView) getView());
        }
    }

    @Override
    public void onStop() {
        // onStop is routed to showIfReady, which navigates home only when set-up is already done.
        if (model != null) {
            ((SplashContract.SplashPresenter) model).showIfReady((SplashContract.SplashView) getView());
        }
    }

    @Override
    public void onDestroy() {
        // Cancels only the delay timer. The init subscription is cancelled later, in detach
        // through destroy.
        if (model != null) {
            ((SplashContract.SplashPresenter) model).stop();
        }
    }

    @Override
    public void detach() {
        super.detach();
        if (model != null) {
            ((SplashContract.SplashPresenter) model).destroy();
        }
    }
}
