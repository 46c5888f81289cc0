/*
 * Finds a week plan by device id and writes changes back through the application's week plan DAO.
 */
package abs.workout.coach.exercise.losebellyfat.data.repository;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.data.local.gen.WeekPlanDao;
import abs.workout.coach.exercise.losebellyfat.data.model.WeekPlan;

/**
 * 周计划本地存储的repository
 *
 */
public final class WeekPlanRepository {

    public static WeekPlanDao getDao() {
        return FitApplication.getInstance().getDaoSession().weekPlanDao;
    }

    public static WeekPlan findByDeviceId(String deviceId) {
        // Returns the first row with this device id, or null when none matches.
        return getDao().queryBuilder()
                .where(WeekPlanDao.Properties.DeviceId.eq(deviceId)).build().unique();
    }

    public static void update(WeekPlan weekPlan) {
        // A null plan is ignored; update matches the row by the entity's primary key, not by
        // device id.
        if (weekPlan != null) {
            getDao().update(weekPlan);
        }
    }

}
