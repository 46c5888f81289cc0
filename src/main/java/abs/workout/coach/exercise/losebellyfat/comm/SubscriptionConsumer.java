package abs.workout.coach.exercise.losebellyfat.comm;

import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

/**
 * onSubscribe consumer of a Flowable: requests every item, with no backpressure limit.
 */
public class SubscriptionConsumer implements Consumer<Subscription> {

    @Override
    public void accept(Subscription subscription) {
        subscription.request(Long.MAX_VALUE);
    }
}
