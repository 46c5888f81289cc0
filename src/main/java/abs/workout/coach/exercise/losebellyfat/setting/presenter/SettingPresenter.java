/*
 * On start, reads from the TrainingApiModel it creates whether an update is required, and passes
 * that flag to the view to show or hide the update badge.
 */
package abs.workout.coach.exercise.losebellyfat.setting.presenter;

import abs.workout.coach.exercise.losebellyfat.comm.BasePresenter;
import abs.workout.coach.exercise.losebellyfat.comm.MvpContract;
import abs.workout.coach.exercise.losebellyfat.setting.contract.ReminderSwitchContract;
import abs.workout.coach.exercise.losebellyfat.setting.model.TrainingApiModel;

/**
 * The settings screen's presenter: it only reports the update state through the reminder switch contract.
 */
public final class SettingPresenter extends BasePresenter implements ReminderSwitchContract.Presenter {
    
    /* 开启加载 */
    @Override
    public final void start() {
        // Runs before loadData, which casts both getView() and model without checking for null, so
        // both must be set by then.
        super.start();
        loadData();
    }

    @Override
    public final void loadData() {
        ((ReminderSwitchContract.View) getView())
                .showUpdateBadge(((ReminderSwitchContract.Model) model).getUpdateModel().isUpdateRequired());
    }

    @Override
    public final MvpContract.MvpModel createModel() {
        return new TrainingApiModel();
    }
}
