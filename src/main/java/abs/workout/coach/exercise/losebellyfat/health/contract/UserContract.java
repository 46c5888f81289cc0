package abs.workout.coach.exercise.losebellyfat.health.contract;

import abs.workout.coach.exercise.losebellyfat.comm.MvpContract;
import abs.workout.coach.exercise.losebellyfat.data.model.FitnessUser;

import android.content.Context;

/**
 * UserPresenterApi is the side UserPresenter implements; UserView is the screen it drives.
 */
public interface UserContract {

    interface UserModel extends MvpContract.MvpModel {
        FitnessUser loadUser(Context context);

        void saveUser(FitnessUser fitnessUser);
    }

    /**
     * The user is saved through onUserChanged and shown through UserView.showUser.
     */
    interface UserPresenterApi extends MvpContract.MvpPresenter<UserView> {
        void onUserChanged(FitnessUser fitnessUser);
    }

    interface UserView extends MvpContract.MvpView {
        void showUser(FitnessUser fitnessUser);
    }
}
