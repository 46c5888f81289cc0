package abs.workout.coach.exercise.losebellyfat.util.analytics;

import abs.workout.coach.exercise.losebellyfat.util.Logger;

/**
 * Records named events. No analytics service is used: each event goes to {@link Logger}.
 */
public final class Analytics {
    private static final Analytics instance = new Analytics();

    private Analytics() {
    }

    public static Analytics getInstance() {
        return instance;
    }

    public void logEvent(String event) {
        Logger.log("Analytics", event);
    }
}
