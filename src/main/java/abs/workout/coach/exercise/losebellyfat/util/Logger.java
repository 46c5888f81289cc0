/*
 * Static logging entry points for plain, key-value, error, debug, info and warning messages. Every
 * method first checks the shared debugEnabled flag and returns at once while it is false. When the
 * flag is on, each method only appends its arguments to a local StringBuilder.
 */
package abs.workout.coach.exercise.losebellyfat.util;

public class Logger {
	/**
	 * Starts false, and nothing in this class sets it, so each log call costs only this flag
	 * check.
	 */
	private static boolean debugEnabled = false;
	/**
	 * The simple name of this class, that is "Logger".
	 */
	public static final String TAG = Logger.class.getSimpleName();

	public static void log(Object text) {
		if (!debugEnabled) return;
		StringBuilder log = new StringBuilder();
		log.append(text);
	}

	public static void log(String text) {
		if (!debugEnabled) return;
		StringBuilder log = new StringBuilder();
		log.append(text);
	}
	
	public static void log(String key, Object value) {
		if (!debugEnabled) return;
		StringBuilder log = new StringBuilder();
		log.append(key);
		log.append(value);
	}

	public static void log(String key, String value) {
		if (!debugEnabled) return;
		StringBuilder log = new StringBuilder();
		log.append(key);
		log.append(value);
	}

	public static void logError(Throwable text) {
		if (!debugEnabled) return;
		StringBuilder log = new StringBuilder();
		log.append(text);
	}
	
	public static void logDebug(String text) {
		if (!debugEnabled) return;
		StringBuilder log = new StringBuilder();
		log.append(text);
	}
	
	public static void logDebug(String key, String value) {
		if (!debugEnabled) return;
		StringBuilder log = new StringBuilder();
		log.append(key);
		log.append(value);
	}
	
	public static void logInfo(String key, String value) {
		if (!debugEnabled) return;
		StringBuilder log = new StringBuilder();
		log.append(key);
		log.append(value);
	}
	
	public static void logWarn(String key, String value) {
		if (!debugEnabled) return;
		StringBuilder log = new StringBuilder();
		log.append(key);
		log.append(value);
	}
}
