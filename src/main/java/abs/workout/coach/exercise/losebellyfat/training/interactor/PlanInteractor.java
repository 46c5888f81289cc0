/*
 * Adds nothing to BaseInteractor; it only ties its empty lifecycle to the action list model
 * contract.
 */
package abs.workout.coach.exercise.losebellyfat.training.interactor;

import abs.workout.coach.exercise.losebellyfat.training.contract.ActionListContract;

public final class PlanInteractor extends BaseInteractor implements ActionListContract.Model {

}
