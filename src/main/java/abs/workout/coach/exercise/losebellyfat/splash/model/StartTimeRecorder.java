package abs.workout.coach.exercise.losebellyfat.splash.model;

import a.b.e_2;
import a.b.f_2;

import abs.workout.coach.exercise.losebellyfat.util.PrefsManager;

/**
 * Stateless singleton. Each launch overwrites the start time and resets the notify-sent flag, then
 * signals the emitter.
 */
final class StartTimeRecorder implements f_2 {
    static final f_2 INSTANCE = new StartTimeRecorder();

    private StartTimeRecorder() {
    }

    @Override
    public void a(e_2 emitter) {
        PrefsManager.getInstance().putLong("KEY_START_APP_TIME", System.currentTimeMillis());
        PrefsManager.getInstance().putBoolean("KEY_IS_SEND_NOTIFY_TIME", false);
        emitter.s_();
    }
}
