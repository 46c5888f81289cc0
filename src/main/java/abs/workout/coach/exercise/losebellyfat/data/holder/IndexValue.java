/*
 * Wraps one mutable public int that callers read and overwrite directly.
 */
package abs.workout.coach.exercise.losebellyfat.data.holder;

public final class IndexValue {
    public int value;

    public IndexValue(int value) {
        this.value = value;
    }
}
