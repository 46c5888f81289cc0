/*
 * Minimal presenter whose model is a RestInteractor. It adds nothing to the training base, and its
 * detachView is empty.
 */
package abs.workout.coach.exercise.losebellyfat.training.presenter;

import abs.workout.coach.exercise.losebellyfat.comm.MvpContract.MvpModel;
import abs.workout.coach.exercise.losebellyfat.training.contract.ExtraPresenterContract;
import abs.workout.coach.exercise.losebellyfat.training.interactor.RestInteractor;

public final class SummaryPresenter extends TrainBasePresenter implements ExtraPresenterContract {

    @Override
    public MvpModel createModel() {
        return new RestInteractor();
    }

    @Override
    public void detachView() {}
}
