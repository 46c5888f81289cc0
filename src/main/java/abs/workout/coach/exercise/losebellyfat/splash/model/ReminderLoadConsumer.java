/*
 * Countdown subscriber that SplashModelImpl.start uses while set-up is still pending. On value 0
 * it hides the progress indicator and passes the reminders from ReminderDetailRepository.loadAll
 * to the view. Any other value, or a null view, leaves the screen unchanged.
 */
package abs.workout.coach.exercise.losebellyfat.splash.model;

import io.reactivex.functions.Consumer;

import abs.workout.coach.exercise.losebellyfat.data.repository.ReminderDetailRepository;
import abs.workout.coach.exercise.losebellyfat.splash.contract.SplashContract;

final class ReminderLoadConsumer implements Consumer<Integer> {

    private final SplashModelImpl model;
    private final SplashContract.SplashView view;

    ReminderLoadConsumer(SplashModelImpl model, SplashContract.SplashView view) {
        this.model = model;
        this.view = view;
    }

    @Override
    public void accept(Integer value) {
        if (value == 0 && view != null) {
            view.hideProgress();
            view.showReminders(ReminderDetailRepository.loadAll());
        }
    }
}
