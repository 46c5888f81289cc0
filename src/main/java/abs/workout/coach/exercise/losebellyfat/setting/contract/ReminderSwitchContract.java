package abs.workout.coach.exercise.losebellyfat.setting.contract;

import abs.workout.coach.exercise.losebellyfat.comm.MvpContract;
import abs.workout.coach.exercise.losebellyfat.data.network.model.UpdateModel;

public interface ReminderSwitchContract {

    /**
     * ReminderSwitchView extends MvpPresenter bound to ReminderSwitchPresenterView, whose only
     * output is the "new" badge of a stored newer version.
     */
    interface ReminderSwitchView extends MvpContract.MvpPresenter<ReminderSwitchPresenterView> {
        void loadData();
    }

    interface ReminderSwitchPresenter extends MvpContract.MvpModel {
        UpdateModel getUpdateModel();
    }

    interface ReminderSwitchPresenterView extends MvpContract.MvpView {
        void showUpdateBadge(boolean show);
    }
}
