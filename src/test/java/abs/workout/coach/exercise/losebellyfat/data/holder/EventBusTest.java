/*
 * Verifies that EventBus hands an event posted from a worker thread to subscribers on the main
 * thread. The test registers itself, posts a Ping from a new thread and joins it. It then idles
 * the main looper and checks that onPing recorded exactly one delivering thread, the looper's own.
 */
package abs.workout.coach.exercise.losebellyfat.data.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventBusTest {
    static final class Ping {
    }

    private final List<Thread> deliveredOn = new ArrayList<>();

    @Subscribe
    public void onPing(Ping ping) {
        deliveredOn.add(Thread.currentThread());
    }

    @After
    public void tearDown() {
        EventBus.unregister(this);
    }

    @Test
    public void postFromBackgroundThreadIsDeliveredOnMainThread() throws Exception {
        EventBus.register(this);
        Thread poster = new Thread(() -> EventBus.post(new Ping()));
        poster.start();
        poster.join();
        // The delivery is queued on the main looper, so without idling here deliveredOn would
        // still be empty.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, deliveredOn.size());
        assertSame(Looper.getMainLooper().getThread(), deliveredOn.get(0));
    }
}
