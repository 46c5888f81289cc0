package abs.workout.coach.exercise.losebellyfat.setting.contract;

import abs.workout.coach.exercise.losebellyfat.comm.MvpContract;
import abs.workout.coach.exercise.losebellyfat.data.model.FitnessUser;
import abs.workout.coach.exercise.losebellyfat.data.network.model.UpdateModel;

import android.content.Context;

public interface ProfileContract {

    /**
     * ProfileView takes the presenter role over ProfilePresenterView.
     */
    interface ProfileView extends MvpContract.MvpPresenter<ProfilePresenterView> {

        void loadProfile();
    }

    interface ProfilePresenter extends MvpContract.MvpModel {
        /**
         * Reading the user needs a Context, unlike getUpdateModel.
         */
        FitnessUser getUser(Context context);
        UpdateModel getUpdateModel();
    }

    interface ProfilePresenterView extends MvpContract.MvpView {

        void showUser(FitnessUser user);

        /**
         * One flag both shows and hides the "new" dot of a stored newer version.
         */
        void showUpdateBadge(boolean show);
    }
}
