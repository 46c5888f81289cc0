/*
 * Defines the profile screen's roles. The presenter's loadProfile reads the user and the stored
 * update info from the model, and the view shows the user and the "new" badge.
 */
package abs.workout.coach.exercise.losebellyfat.setting.contract;

import abs.workout.coach.exercise.losebellyfat.comm.MvpContract;
import abs.workout.coach.exercise.losebellyfat.data.model.FitnessUser;
import abs.workout.coach.exercise.losebellyfat.data.network.model.UpdateModel;

import android.content.Context;

public interface ProfileContract {

    interface Presenter extends MvpContract.MvpPresenter<View> {

        void loadProfile();
    }

    interface Model extends MvpContract.MvpModel {
        /**
         * Needs a Context to fetch the user; the returned user is passed on to showUser.
         */
        FitnessUser getUser(Context context);
        UpdateModel getUpdateModel();
    }

    interface View extends MvpContract.MvpView {

        void showUser(FitnessUser user);

        /**
         * One flag both shows and hides the "new" dot of a stored newer version.
         */
        void showUpdateBadge(boolean show);
    }
}
