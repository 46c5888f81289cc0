package abs.workout.coach.exercise.losebellyfat.data.bus.event;

/**
 * Posted to close every open screen; each subscriber finishes itself.
 */
public final class FinishEvent {
}
