/*
 * Loads the user when started and saves edits passed to onUserChanged. Both run synchronously
 * through UserModelImpl on the calling thread.
 */
package abs.workout.coach.exercise.losebellyfat.health.presenter;

import abs.workout.coach.exercise.losebellyfat.comm.BasePresenter;
import abs.workout.coach.exercise.losebellyfat.comm.MvpContract;
import abs.workout.coach.exercise.losebellyfat.data.model.FitnessUser;
import abs.workout.coach.exercise.losebellyfat.health.contract.UserContract;
import abs.workout.coach.exercise.losebellyfat.health.model.UserModelImpl;

import android.content.Context;

public final class UserPresenter extends BasePresenter implements UserContract.UserPresenterApi {


    /**
     * getView() must be a UserView, or the casts throw. The user is loaded and shown
     * synchronously.
     */
    @Override public final void start() {
        super.start();
        // The view's Context is what the model hashes into the device id used for the lookup.
        Context context = ((UserContract.UserView) getView()).getContext();
        FitnessUser user = ((UserContract.UserModel) model).loadUser(context);
        ((UserContract.UserView) getView()).showUser(user);
    }

    /**
     * Saving does not call showUser. Day-weight screens learn of the new weight through the event
     * that saveUser posts.
     */
    @Override
    public final void onUserChanged(FitnessUser fitnessUser) {
        ((UserContract.UserModel) model).saveUser(fitnessUser);
    }

    @Override public final MvpContract.MvpModel createModel() {
        return new UserModelImpl();
    }
}
