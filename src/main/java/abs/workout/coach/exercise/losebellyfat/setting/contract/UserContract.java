package abs.workout.coach.exercise.losebellyfat.setting.contract;

import abs.workout.coach.exercise.losebellyfat.comm.MvpContract;
import abs.workout.coach.exercise.losebellyfat.data.network.model.UpdateModel;

public final class UserContract {

    /**
     * UserView takes the presenter role: it extends MvpPresenter bound to UserPresenterView, which
     * receives showUpdateBadge.
     */
    public interface UserView extends MvpContract.MvpPresenter<UserPresenterView> {

        void refreshUi();

        UpdateModel getUpdateModel();
    }

    public interface UserPresenter extends MvpContract.MvpModel {

        UpdateModel getUpdateModel();
    }

    public interface UserPresenterView extends MvpContract.MvpView {

        void showUpdateBadge(boolean show);
    }
}
