package abs.workout.coach.exercise.losebellyfat.data.bus.event;

/**
 * Posted after the system language changed and the language and TTS were refreshed.
 */
public final class LanguageChangedEvent {
}
