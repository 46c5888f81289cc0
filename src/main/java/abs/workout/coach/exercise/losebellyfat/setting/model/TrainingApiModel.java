package abs.workout.coach.exercise.losebellyfat.setting.model;

import abs.workout.coach.exercise.losebellyfat.data.network.model.UpdateModel;
import abs.workout.coach.exercise.losebellyfat.setting.contract.ReminderSwitchContract;
import abs.workout.coach.exercise.losebellyfat.update.UpdateConfigs;

/**
 *用于获取云端api的modle
 */
public final class TrainingApiModel implements ReminderSwitchContract.Model {


    /**
     * Null until onCreate() has run; getUpdateModel() returns it as is.
     */
    private UpdateModel updateConfig;

    /* 初始化 */
    @Override
    public final void onCreate() {
        // The config is read once here. Later calls to getUpdateModel() return this same reference.
        updateConfig = UpdateConfigs.getUpdateConfig();
    }

    @Override
    public final void onDestroy() {

    }

    @Override
    public final UpdateModel getUpdateModel() {
        return updateConfig;
    }
}
