package abs.workout.coach.exercise.losebellyfat.setting.contract;

import abs.workout.coach.exercise.losebellyfat.comm.MvpContract;
import abs.workout.coach.exercise.losebellyfat.data.network.model.UpdateModel;

public interface ReminderSwitchContract {

    /**
     * ReminderSwitchView extends MvpPresenter bound to ReminderSwitchPresenterView, whose only
     * output is the switch state.
     */
    interface ReminderSwitchView extends MvpContract.MvpPresenter<ReminderSwitchPresenterView> {
        void loadData();
    }

    interface ReminderSwitchPresenter extends MvpContract.MvpModel {
        UpdateModel getUpdateModel();
    }

    interface ReminderSwitchPresenterView extends MvpContract.MvpView {
        void setSwitchChecked(boolean isChecked);
    }
}
