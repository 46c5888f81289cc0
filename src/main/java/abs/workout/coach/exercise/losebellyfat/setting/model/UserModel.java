/*
 * Supplies the profile screen with the current user and the app's update config. The user is
 * looked up by a hash of the device's Android id. The config is fetched from UpdateConfigs on each
 * request, so nothing is held between calls and onCreate has nothing to prepare.
 */
package abs.workout.coach.exercise.losebellyfat.setting.model;

import abs.workout.coach.exercise.losebellyfat.data.model.FitnessUser;
import abs.workout.coach.exercise.losebellyfat.data.network.model.UpdateModel;
import abs.workout.coach.exercise.losebellyfat.data.repository.FitnessUserRepository;
import abs.workout.coach.exercise.losebellyfat.setting.contract.ProfileContract;
import abs.workout.coach.exercise.losebellyfat.update.UpdateConfigs;
import abs.workout.coach.exercise.losebellyfat.util.DeviceUtils;

import android.content.Context;

/**
 * 获取用户信息以及更新的model层
 */
public final class UserModel implements ProfileContract.Model {

    /* 初始化 */
    @Override
    public final void onCreate() {
    }

    @Override
    public final FitnessUser getUser(Context context) {
        return FitnessUserRepository.findByDeviceId(DeviceUtils.getAndroidIdHash(context));
    }

    @Override
    public final void onDestroy() {

    }

    /**
     * Reads the update config on every call instead of caching it in onCreate(), so it is never
     * stale.
     */
    @Override
    public final UpdateModel getUpdateModel() {
        return UpdateConfigs.getUpdateConfig();
    }
}
