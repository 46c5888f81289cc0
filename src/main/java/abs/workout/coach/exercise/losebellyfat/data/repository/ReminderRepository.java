/*
 * Exposes the reminder DAO from the application's DAO session and nothing else; callers query it
 * directly.
 */
package abs.workout.coach.exercise.losebellyfat.data.repository;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.data.local.gen.ReminderDao;

/**
 * 提醒仓库：提供 {@link ReminderDao} 的访问入口。
 */
public final class ReminderRepository {

    /** 统一入口：获取 {@link ReminderDao} */
    public static ReminderDao getDao() {
        return FitApplication.getInstance().getDaoSession().reminderDao;
    }

}
