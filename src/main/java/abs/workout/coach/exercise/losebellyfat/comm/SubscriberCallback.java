package abs.workout.coach.exercise.losebellyfat.comm;

import abs.workout.coach.exercise.losebellyfat.util.Logger;

import io.reactivex.functions.Consumer;

/**
 * onNext consumer of a stream. It logs the value; subclasses call super.accept(value) and then
 * handle it.
 */
public class SubscriberCallback implements Consumer<Object> {

    @Override
    public void accept(Object value) throws Exception {
        Logger.log(value);
    }
}
