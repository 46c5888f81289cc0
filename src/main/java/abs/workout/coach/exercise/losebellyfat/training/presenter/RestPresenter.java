/*
 * Minimal presenter whose model is an EmptyTrainingCallback. It adds nothing to the training base,
 * and its detachView does nothing.
 */
package abs.workout.coach.exercise.losebellyfat.training.presenter;

import abs.workout.coach.exercise.losebellyfat.comm.MvpContract.MvpModel;
import abs.workout.coach.exercise.losebellyfat.training.contract.PresenterContract;
import abs.workout.coach.exercise.losebellyfat.training.interactor.EmptyTrainingCallback;

public final class RestPresenter extends TrainBasePresenter implements PresenterContract {

    @Override
    public MvpModel createModel() {
        return new EmptyTrainingCallback();
    }

    @Override
    public void detachView() {}
}
