/*
 * Declares a final class with no members, so instances carry no state.
 */
package abs.workout.coach.exercise.losebellyfat.data.holder;

public final class EmptyMarker {
}
