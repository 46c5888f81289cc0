package abs.workout.coach.exercise.losebellyfat.util;

import io.reactivex.disposables.Disposable;

public final class TaskUtil {
    // Releases the handle unless it is already released.
    public static void cancelSafely(Disposable disposable) {
        // A null handle is ignored.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
