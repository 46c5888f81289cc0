/*
 * Countdown subscriber that SplashModelImpl.resume uses once set-up is done. Receiving 0 with a
 * non-null view calls navigateHome; any other value does nothing.
 */
package abs.workout.coach.exercise.losebellyfat.splash.model;

import io.reactivex.functions.Consumer;

import abs.workout.coach.exercise.losebellyfat.splash.contract.SplashContract;

final class ShowContentConsumer implements Consumer<Integer> {
    private final SplashContract.SplashView view;

    ShowContentConsumer(SplashContract.SplashView view) {
        this.view = view;
    }

    @Override
    public void accept(Integer value) {
        if (value == 0 && view != null) {
            view.navigateHome();
        }
    }
}
