package abs.workout.coach.exercise.losebellyfat.health.contract;

import abs.workout.coach.exercise.losebellyfat.comm.MvpContract;
import abs.workout.coach.exercise.losebellyfat.data.model.FitnessUser;

import android.content.Context;

/**
 * UserView is the side UserPresenter implements; UserSaveView is the screen it drives.
 */
public interface UserContract {

    interface UserModel extends MvpContract.MvpModel {
        FitnessUser loadUser(Context context);

        void saveUser(FitnessUser fitnessUser);
    }

    /**
     * The user is saved through onUserChanged and shown through UserSaveView.showUser.
     */
    interface UserView extends MvpContract.MvpPresenter<UserSaveView> {
        void onUserChanged(FitnessUser fitnessUser);
    }

    interface UserSaveView extends MvpContract.MvpView {
        void showUser(FitnessUser fitnessUser);
    }
}
