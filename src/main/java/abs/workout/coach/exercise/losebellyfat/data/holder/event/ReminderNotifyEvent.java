package abs.workout.coach.exercise.losebellyfat.data.holder.event;

/**
 * Posted when a workout reminder is shown.
 */
public final class ReminderNotifyEvent {
}
