package abs.workout.coach.exercise.losebellyfat.setting.model;

import abs.workout.coach.exercise.losebellyfat.data.network.model.UpdateModel;
import abs.workout.coach.exercise.losebellyfat.setting.contract.UserContract;
import abs.workout.coach.exercise.losebellyfat.update.UpdateConfigs;

/**
 * 获取云端api的model层
 */
public final class ApiModel implements UserContract.Model {

    /**
     * Null until onCreate() has run; getUpdateModel() hands this field out as is.
     */
    private UpdateModel updateConfig;

    /* 初始化 */
    @Override
    public final void onCreate() {
        // 获取api
        updateConfig = UpdateConfigs.getUpdateConfig();
    }

    /**
     * Nothing to release; the config is only referenced here.
     */
    @Override
    public final void onDestroy() {

    }

    @Override
    public final UpdateModel getUpdateModel() {
        return updateConfig;
    }
}
