/*
 * Countdown subscriber that SplashModelImpl.start uses once app set-up is already done. When it
 * receives 0 and the view is not null, it sends the view home; any other value does nothing.
 */
package abs.workout.coach.exercise.losebellyfat.splash.model;

import io.reactivex.functions.Consumer;

import abs.workout.coach.exercise.losebellyfat.splash.contract.SplashContract;

final class ProgressDoneConsumer implements Consumer<Integer> {
    private final SplashContract.SplashView view;

    ProgressDoneConsumer(SplashContract.SplashView view) {
        this.view = view;
    }

    @Override
    public void accept(Integer value) {
        if (value == 0 && view != null) {
            view.navigateHome();
        }
    }
}
