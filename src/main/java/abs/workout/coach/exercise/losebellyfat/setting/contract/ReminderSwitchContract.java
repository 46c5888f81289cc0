package abs.workout.coach.exercise.losebellyfat.setting.contract;

import abs.workout.coach.exercise.losebellyfat.comm.MvpContract;
import abs.workout.coach.exercise.losebellyfat.data.network.model.UpdateModel;

public interface ReminderSwitchContract {

    /**
     * The view's only output is the "new" badge of a stored newer version.
     */
    interface Presenter extends MvpContract.MvpPresenter<View> {
        void loadData();
    }

    interface Model extends MvpContract.MvpModel {
        UpdateModel getUpdateModel();
    }

    interface View extends MvpContract.MvpView {
        void showUpdateBadge(boolean show);
    }
}
