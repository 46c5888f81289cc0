/*
 * Presenter interface with no methods, extending the untyped BasePresenter.
 */
package abs.workout.coach.exercise.losebellyfat.training.contract;

public interface PresenterContract extends BaseContract.BasePresenter {
}
