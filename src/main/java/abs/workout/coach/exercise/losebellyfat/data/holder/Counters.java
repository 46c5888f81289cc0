package abs.workout.coach.exercise.losebellyfat.data.holder;

/**
 * The int fields start at 0, and timestamp starts as boxed 0L rather than null.
 */
public final class Counters {
    public int amount;
    public int total;
    public int ordinal;
    public Long timestamp = Long.valueOf(0l);
}
