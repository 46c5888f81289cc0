/*
 * Adds nothing to BaseInteractor; it only ties its empty lifecycle to the progress model contract.
 */
package abs.workout.coach.exercise.losebellyfat.training.interactor;

import abs.workout.coach.exercise.losebellyfat.training.contract.ProgressContract;

public final class ProgressInteractor extends BaseInteractor implements ProgressContract.Model {

}
