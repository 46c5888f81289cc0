package abs.workout.coach.exercise.losebellyfat.splash.model;

import a.b.d.d_2;

import abs.workout.coach.exercise.losebellyfat.splash.contract.SplashContract;

/**
 * Used by start when set-up is already done. At value 0 it navigates home; other values and a null
 * view are ignored.
 */
final class ProgressDoneConsumer implements d_2<Integer> {
    private final SplashContract.SplashView view;

    ProgressDoneConsumer(SplashContract.SplashView view) {
        this.view = view;
    }

    @Override
    public void a(Integer value) {
        SplashContract.SplashView _view = view;
        if (value == 0 && _view != null) {
            _view.navigateHome();
        }
    }
}
