package abs.workout.coach.exercise.losebellyfat.comm;

import abs.workout.coach.exercise.losebellyfat.util.Logger;

import io.reactivex.functions.Consumer;

/**
 * onError consumer of a stream. It logs the error; subclasses call super.accept(e) and then react.
 */
public class ErrorSubscriber implements Consumer<Throwable> {

    @Override
    public void accept(Throwable e) {
        Logger.logError(e);
    }
}
