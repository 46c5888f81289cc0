/*
 * Empty presenter interface extending BasePresenter without a type argument.
 */
package abs.workout.coach.exercise.losebellyfat.training.contract;

public interface ExtraPresenterContract extends BaseContract.BasePresenter {
}
