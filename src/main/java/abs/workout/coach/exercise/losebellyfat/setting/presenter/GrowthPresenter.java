package abs.workout.coach.exercise.losebellyfat.setting.presenter;

import abs.workout.coach.exercise.losebellyfat.comm.BasePresenter;
import abs.workout.coach.exercise.losebellyfat.comm.MvpContract;
import abs.workout.coach.exercise.losebellyfat.setting.contract.ReminderSwitchContract;
import abs.workout.coach.exercise.losebellyfat.setting.model.TrainingApiModel;

/**
 * Despite the name, this only reports the update state through the reminder switch contract.
 */
public final class GrowthPresenter extends BasePresenter implements ReminderSwitchContract.ReminderSwitchView {
    
    /* 开启加载 */
    @Override
    public final void start() {
        super.start();
        loadData();
    }

    @Override
    public final void loadData() {
        ((ReminderSwitchContract.ReminderSwitchPresenterView) getView())
                .showUpdateBadge(((ReminderSwitchContract.ReminderSwitchPresenter) model).getUpdateModel().isUpdateRequired());
    }

    @Override
    public final MvpContract.MvpModel createModel() {
        return new TrainingApiModel();
    }
}
