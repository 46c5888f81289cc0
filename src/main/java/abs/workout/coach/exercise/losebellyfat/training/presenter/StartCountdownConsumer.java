package abs.workout.coach.exercise.losebellyfat.training.presenter;

import abs.workout.coach.exercise.losebellyfat.data.holder.EventBus;
import abs.workout.coach.exercise.losebellyfat.data.holder.IntValue;
import abs.workout.coach.exercise.losebellyfat.training.contract.ProgressContract;
import io.reactivex.functions.Consumer;

/**
 * Handles each countdown index for StartCountdownPresenter and reads its view anew on every call.
 */
final class StartCountdownConsumer implements Consumer {
    private final StartCountdownPresenter presenter;

    StartCountdownConsumer(StartCountdownPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) {
        Integer index = (Integer) o;
        if (index > 0) {
            ((ProgressContract.View) presenter.getView()).showSecondsLeft(index - 1);
        }

        // An index - 1 of 1 to 3 is spoken. An index of 1 posts IntValue(4), and an
        // index of 0 shows the empty state. Larger indices only update the count.
        if (index - 1 <= 3 && index - 1 > 0) {
            ((ProgressContract.View) presenter.getView()).speak(String.valueOf(index - 1));
        } else if (index - 1 == 0) {
            EventBus.post(new IntValue(4));
        } else if (index == 0) {
            ((ProgressContract.View) presenter.getView()).onRestOver();
        }
    }
}
