/*
 * Singleton Flowable source. On subscription it stores the current time under KEY_START_APP_TIME,
 * resets KEY_IS_SEND_NOTIFY_TIME to false, and completes without emitting any items.
 * SplashModelImpl.onCreate subscribes to it on the io scheduler, so both preference writes run off
 * the main thread.
 */
package abs.workout.coach.exercise.losebellyfat.splash.model;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import abs.workout.coach.exercise.losebellyfat.util.PrefsManager;

final class StartTimeRecorder implements FlowableOnSubscribe {
    static final FlowableOnSubscribe INSTANCE = new StartTimeRecorder();

    private StartTimeRecorder() {
    }

    @Override
    public void subscribe(FlowableEmitter emitter) {
        PrefsManager.getInstance().putLong("KEY_START_APP_TIME", System.currentTimeMillis());
        PrefsManager.getInstance().putBoolean("KEY_IS_SEND_NOTIFY_TIME", false);
        emitter.onComplete();
    }
}
