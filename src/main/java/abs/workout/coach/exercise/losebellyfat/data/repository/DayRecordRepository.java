/*
 * Reads day records from the application's DAO session, with one query for rows whose date lies
 * between two given dates.
 */
package abs.workout.coach.exercise.losebellyfat.data.repository;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.data.local.gen.DayRecordDao;
import abs.workout.coach.exercise.losebellyfat.data.model.DayRecord;

import java.util.Date;
import java.util.List;

/**
 * 日记录仓库：提供日记录的区间查询能力。
 * <p>
 * 设计要点：
 * - 通过 `DayRecordDao` 管理数据库访问；
 * - 使用日期区间查询历史日记录。
 */
public final class DayRecordRepository {

    /** 统一入口：获取 {@link DayRecordDao} */
    public static DayRecordDao getDao() {
        return FitApplication.getInstance().getDaoSession().dayRecordDao;
    }

    /**
     * 加载指定区间的日记录：按起止日期过滤。
     */
    public static List<DayRecord> loadBetween(Date startDate, Date now) {
        final List<DayRecord> lists;
        // Both bounds are inclusive under SQL BETWEEN, and the result has no explicit ordering.
        lists = getDao().queryBuilder()
                .where(DayRecordDao.Properties.Date.between(startDate, now)).build().list();
        return lists;
    }
}
