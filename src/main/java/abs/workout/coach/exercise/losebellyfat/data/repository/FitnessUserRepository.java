/*
 * Keeps user profiles keyed by device id through the application's fitness user DAO. save looks
 * the user up by device id and then updates or inserts, and findByDeviceId returns null when no
 * row matches.
 */
package abs.workout.coach.exercise.losebellyfat.data.repository;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.data.local.gen.FitnessUserDao;
import abs.workout.coach.exercise.losebellyfat.data.model.FitnessUser;
import abs.workout.coach.exercise.losebellyfat.util.Logger;

/**
 * 用户资料仓库：维护与设备唯一标识绑定的用户基础信息。
 * <p>
 * 设计要点：
 * - 依赖本地 {@link FitnessUserDao} 以 DeviceId 查询与保存；
 * - 保存逻辑采用“存在则更新、不存在则插入”的策略。
 */
public final class FitnessUserRepository {

    /** 依赖：获取 {@link FitnessUserDao} */
    private static FitnessUserDao getDao() {
        return FitApplication.getInstance().getDaoSession().fitnessUserDao;
    }

    /**
     * 根据设备唯一标识查询用户。
     */
    public static FitnessUser findByDeviceId(String deviceId) {
        // unique() returns null when nothing matches and throws when several rows share the device
        // id.
        return getDao().queryBuilder()
                .where(FitnessUserDao.Properties.DeviceId.eq(deviceId)).build().unique();
    }

    /**
     * 最简插入：直接将实体持久化。
     * <p>
     * 注意：未处理重复插入，需要更新或插入时请使用 `save`。
     */
    public static void insert(FitnessUser fitnessUser) {
        getDao().insert(fitnessUser);
    }

    /**
     * 保存用户资料：存在则更新，不存在则插入。
     * <p>
     * 通过 DeviceId 查询判断用户是否存在。
     */
    public static void save(FitnessUser fitnessUser) {
        String deviceId;
        deviceId = fitnessUser.getDeviceId();
        if (findByDeviceId(deviceId) != null) {
            Logger.logDebug("workoutdev", "updateFitnessUser:用户存在");
            // update matches the row by the entity's primary key, not by device id, so the passed
            // object needs the stored row's key for the change to land.
            getDao().update(fitnessUser);
        } else {
            Logger.logDebug("workoutdev", "updateFitnessUser:用户不存在");
            insert(fitnessUser);
        }
    }

}
