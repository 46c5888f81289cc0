/*
 * Defines a settings screen whose presenter refreshes the UI and exposes the model's update info,
 * so the view can show or hide the "new" badge.
 */
package abs.workout.coach.exercise.losebellyfat.setting.contract;

import abs.workout.coach.exercise.losebellyfat.comm.MvpContract;
import abs.workout.coach.exercise.losebellyfat.data.network.model.UpdateModel;

public final class UserContract {

    public interface Presenter extends MvpContract.MvpPresenter<View> {

        void refreshUi();

        UpdateModel getUpdateModel();
    }

    public interface Model extends MvpContract.MvpModel {

        UpdateModel getUpdateModel();
    }

    public interface View extends MvpContract.MvpView {

        void showUpdateBadge(boolean show);
    }
}
