/*
 * Does the same as ReminderLoadConsumer, but SplashModelImpl.resume subscribes it to the 3-second
 * countdown when set-up is not done. On 0 it hides the progress indicator and shows the reminders
 * loaded from ReminderDetailRepository. Other values, and a null view, leave the screen as it is.
 */
package abs.workout.coach.exercise.losebellyfat.splash.model;

import io.reactivex.functions.Consumer;

import abs.workout.coach.exercise.losebellyfat.data.repository.ReminderDetailRepository;
import abs.workout.coach.exercise.losebellyfat.splash.contract.SplashContract;

final class ReminderLoadRetryConsumer implements Consumer<Integer> {

    private final SplashModelImpl model;
    private final SplashContract.SplashView view;

    ReminderLoadRetryConsumer(SplashModelImpl model,
                              SplashContract.SplashView view) {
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
