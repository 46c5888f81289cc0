/*
 * Static ints VALUE_ZERO, VALUE_ONE and VALUE_TWO get 0, 1 and 2 at class load, and each instance
 * carries an index.
 */
package abs.workout.coach.exercise.losebellyfat.data.holder;

public final class ModeConstants {
    public static int VALUE_ONE;
    public static int VALUE_TWO;
    public static int VALUE_ZERO;
    public int index;

    static {
        VALUE_ZERO = 0;

        VALUE_ONE = 1;

        VALUE_TWO = 2;
    }
}
