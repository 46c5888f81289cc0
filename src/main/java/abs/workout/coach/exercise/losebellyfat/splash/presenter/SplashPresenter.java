package abs.workout.coach.exercise.losebellyfat.splash.presenter;

import abs.workout.coach.exercise.losebellyfat.comm.BasePresenter;
import abs.workout.coach.exercise.losebellyfat.comm.MvpContract;
import abs.workout.coach.exercise.losebellyfat.splash.contract.SplashContract;
import abs.workout.coach.exercise.losebellyfat.splash.model.SplashModelImpl;

/**
 * Forwards each lifecycle event to the SplashModelImpl model. Every call is skipped while
 * model is null.
 */
public final class SplashPresenter extends BasePresenter implements SplashContract.SplashLifecycle {

    @Override
    public void start() {
        super.start();
        // The model's start runs only after super.start; it reads settingUp and schedules the
        // first timer.
        if (model != null) {
            ((SplashContract.SplashModel) model).start((SplashContract.SplashView) getView());
        }
    }

    @Override
    public MvpContract.MvpModel createModel() {
        return new SplashModelImpl();
    }

    @Override
    public void onSplashResume() {
        if (model != null) {
            ((SplashContract.SplashModel) model).resume((SplashContract.SplashView) getView());
        }
    }

    @Override
    public void onSplashRestart() {
        if (model != null) {
            ((SplashContract.SplashModel) model).loadOnRestart((SplashContract.SplashView) getView());
        }
    }

    @Override
    public void onSplashStart() {
        if (model != null) {
            ((SplashContract.SplashModel) model).loadOnStart((SplashContract.SplashView) getView());
        }
    }

    @Override
    public void onSplashStop() {
        // onSplashStop is routed to showIfReady, which navigates home only when set-up is already
        // done.
        if (model != null) {
            ((SplashContract.SplashModel) model).showIfReady((SplashContract.SplashView) getView());
        }
    }

    @Override
    public void onSplashDestroy() {
        // Cancels only the delay timer. The init subscription is cancelled later, in destroy.
        if (model != null) {
            ((SplashContract.SplashModel) model).stop();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (model != null) {
            ((SplashContract.SplashModel) model).destroy();
        }
    }
}
