package abs.workout.coach.exercise.losebellyfat.data.holder;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * The app's one Otto bus. Subscribers are always called on the main thread: a post from any
 * other thread is handed to the main looper first.
 */
public final class EventBus {
    private static final Bus bus = new Bus(ThreadEnforcer.ANY);

    public static void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            bus.post(event);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    bus.post(event);
                }
            });
        }
    }

    public static void register(Object subscriber) {
        bus.register(subscriber);
    }

    public static void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }
}
