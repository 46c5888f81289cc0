package abs.workout.coach.exercise.losebellyfat;

import abs.workout.coach.exercise.losebellyfat.util.PrefsManager;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

/**
 * What the app keeps in statics across tests in one JVM, put back as a new start would have it.
 */
public final class FreshState {

    public static void reset() throws Exception {
        // PrefsManager keeps the preferences of the first Application it saw.
        for (String name : new String[]{"prefs", "editor"}) {
            Field field = PrefsManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(PrefsManager.getInstance(), null);
        }
        // ButterKnife drops a click until the main thread has run the one before; a click whose
        // re-enabling was still queued when the last test ended must not block this test's first.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }
}
