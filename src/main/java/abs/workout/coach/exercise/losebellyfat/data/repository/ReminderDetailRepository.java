/*
 * Queries reminder details by weekday or by reminder id and inserts them, all through the
 * application's reminder detail DAO.
 */
package abs.workout.coach.exercise.losebellyfat.data.repository;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.data.local.gen.ReminderDetailDao;
import abs.workout.coach.exercise.losebellyfat.data.model.ReminderDetail;

import java.util.List;

/**
 * 提醒详情仓库：维护提醒的具体时间与星期配置。
 * <p>
 * 设计要点：
 * - 支持按星期查询与按提醒 ID 查询；
 * - 提供插入与全量查询能力。
 */
public final class ReminderDetailRepository {

    /** 统一入口：获取 {@link ReminderDetailDao}，集中化数据库访问 */
    public static ReminderDetailDao getDao() {
        return FitApplication.getInstance().getDaoSession().reminderDetailDao;
    }

    /**
     * 获取指定星期的提醒详情。
     * <p>
     * 注意：查询时以 `weekDay - 1` 作为 `WEEKDAY` 列的值。
     */
    public static List<ReminderDetail> loadByDay(int weekDay) {
        List<ReminderDetail> reminderDetails;
        // weekDay is shifted down by one before matching, so 1 matches rows stored with WEEKDAY 0
        // and 7 matches 6.
        reminderDetails = getDao().queryBuilder()
                .where(ReminderDetailDao.Properties.Weekday.eq(weekDay - 1)).build().list();
        return reminderDetails;
    }

    /**
     * 根据提醒 ID（`REMIND_ID` 列）获取提醒详情列表。
     */
    public static List<ReminderDetail> loadByRemindId(long id) {
        List<ReminderDetail> reminderDetails;
        // Every detail row whose REMIND_ID equals id, or an empty list when none match.
        reminderDetails = getDao().queryBuilder()
                .where(ReminderDetailDao.Properties.RemindId.eq(id)).build().list();
        return reminderDetails;
    }

    /**
     * 插入单条提醒详情：直接持久化，不做重复检测。
     */
    public static void insert(ReminderDetail reminderDetail) {
        getDao().insert(reminderDetail);
    }

    public static List<ReminderDetail> loadAll() {
        // All rows, unfiltered and without explicit ordering.
        return getDao().queryBuilder().build().list();
    }
}
