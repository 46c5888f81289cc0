package abs.workout.coach.exercise.losebellyfat.data.holder.event;

/**
 * Posted when a plan is chosen: the reminder remindId (its details and its ReminderClass) is set
 * to hour:minute and courseId. The int fields start at 0, and remindId starts as boxed 0L rather
 * than null.
 */
public final class ReminderUpdateEvent {
    public int hour;
    public int minute;
    public int courseId;
    public Long remindId = Long.valueOf(0l);
}
