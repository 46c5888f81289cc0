package abs.workout.coach.exercise.losebellyfat.splash.model;

import a.b.d.d_2;

import abs.workout.coach.exercise.losebellyfat.splash.contract.SplashContract;

/**
 * Installed by resume when set-up is done. At value 0 it navigates home; a null view is skipped.
 */
final class ShowContentConsumer implements d_2<Integer> {
    private final SplashContract.SplashView view;

    ShowContentConsumer(SplashContract.SplashView view) {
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
