/*
 * Serializable holder for an int range in the public fields start and end.
 */
package abs.workout.coach.exercise.losebellyfat.home.bean;

import java.io.Serializable;

public final class HomeRange implements Serializable {
    public int start;
    public int end;
}
