/*
 * Each helper builds a fresh two-entry parameter map and passes it through logEvent, the single
 * point where events reach the logger. logCourse keys by course id, while logCourseCompleted and
 * trackPlan key by course type and differ only in the event name.
 */
package abs.workout.coach.exercise.losebellyfat.util.analytics;

import abs.workout.coach.exercise.losebellyfat.util.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Records events with parameters. No analytics service is used: each event goes to
 * {@link Logger} together with its parameters.
 */
public final class ActionAnalytics {

    public static void logEvent(String event, Map<String, Object> params) {
        Logger.log(event, params);
    }

    public static void logCourse(int courseId, String name) {
        Map<String, Object> params = new HashMap<>();
        // Ints are boxed into an Object map beside the name; a null name is kept as a null value,
        // which HashMap allows.
        params.put("COURSE_ID", courseId);
        params.put("COURSE_NAME", name);
        logEvent("course", params);
    }

    public static void logCourseCompleted(int courseType, String name) {
        Map<String, Object> params = new HashMap<>();
        params.put("COURSE_TYPE", courseType);
        params.put("COURSE_NAME", name);
        logEvent("course_completed", params);
    }

    public static void trackPlan(int courseType, String name) {
        Map<String, Object> params = new HashMap<>();
        params.put("COURSE_TYPE", courseType);
        params.put("COURSE_NAME", name);
        logEvent("select_plan", params);
    }
}
