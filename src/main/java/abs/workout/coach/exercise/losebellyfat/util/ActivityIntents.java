/*
 * Subclasses ActivityLauncher with no members of its own, offering the inherited behavior under
 * this name.
 */
package abs.workout.coach.exercise.losebellyfat.util;

import abs.workout.coach.exercise.losebellyfat.comm.launcher.ActivityLauncher;

public final class ActivityIntents extends ActivityLauncher {

}
