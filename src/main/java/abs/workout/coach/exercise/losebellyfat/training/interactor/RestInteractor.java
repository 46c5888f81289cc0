/*
 * Adds nothing to BaseInteractor; it only ties its empty lifecycle to the extra model contract.
 */
package abs.workout.coach.exercise.losebellyfat.training.interactor;

import abs.workout.coach.exercise.losebellyfat.training.contract.ExtraModelContract;

public final class RestInteractor extends BaseInteractor implements ExtraModelContract {

}
