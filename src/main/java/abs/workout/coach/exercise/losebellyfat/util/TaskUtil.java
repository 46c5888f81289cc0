package abs.workout.coach.exercise.losebellyfat.util;

public final class TaskUtil {
    // Releases the handle unless it is already released.
    public static void cancelSafely(a.b.b.b_2 disposable) {
        // A null handle is ignored.
        if (disposable != null && !disposable.b()) {
            disposable.a();
        }
    }
}
