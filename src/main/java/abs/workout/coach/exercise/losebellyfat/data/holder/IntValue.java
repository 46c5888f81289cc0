/*
 * Holds a single mutable int in a public field set at construction.
 */
package abs.workout.coach.exercise.losebellyfat.data.holder;

public final class IntValue {
    public int value;

    public IntValue(int value) {
        this.value = value;
    }
}
