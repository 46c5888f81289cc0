package abs.workout.coach.exercise.losebellyfat.data.repository;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.data.local.gen.DayWeightDao;
import abs.workout.coach.exercise.losebellyfat.data.model.DayWeight;

import java.util.List;

/**
 * 日体重记录仓库：维护用户每日体重数据的查询、插入与按主键更新。
 * <p>
 * 设计要点：
 * - 使用 `DayWeightDao` 承担数据库操作；
 * - `save` 方法通过主键查询判断执行“更新”或“插入”，避免重复记录；
 * - 列表查询返回按日期排序的数据。
 */
public final class DayWeightRepository {

    /** 统一入口：获取 {@link DayWeightDao} */
    public static DayWeightDao getDao() {
        return FitApplication.getInstance().getDaoSession().dayWeightDao;
    }

    /**
     * 单条插入日体重记录。
     * <p>
     * 注意：当需要保证唯一性时，请使用 `save`。
     */
    public static void insert(DayWeight record) {
        getDao().insert(record);
    }

    /**
     * 获取所有日体重记录：按日期升序返回。
     */
    public static List<DayWeight> loadAll() {
        // Has no filter, so every row is returned, ordered by the Date property.
        return getDao().queryBuilder().orderAsc(DayWeightDao.Properties.Date).build().list();
    }

    /**
     * 保存日体重记录（存在则更新，不存在则插入）。
     * <p>
     * 说明：根据主键 `ID` 查询数据库，若存在记录则更新，否则插入。
     */
    public static void save(DayWeight dayWeight) {
        DayWeight existing;
        long id;
        // The id read here decides update versus insert; a new record's id must not match an
        // existing row.
        id = dayWeight.getId();
        existing = getDao().queryBuilder()
                .where(DayWeightDao.Properties.Id.eq(id)).build().unique();
        // A row found by id goes down the update path, and no row goes to insert.
        if (existing != null) {
            getDao().update(dayWeight);
        } else {
            insert(dayWeight);
        }
    }
}
