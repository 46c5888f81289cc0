/*
 * Wraps the greenDAO course record DAO, reached through the application's DAO session, to insert,
 * upsert and query records. Every list query filters on IsFinish being true; loadAll orders by
 * date ascending, while the two day queries add no ordering. save chooses between update and
 * insert with a primary-key lookup, and the yesterday and today checks build inclusive date
 * windows from the DateUtils day bounds.
 */
package abs.workout.coach.exercise.losebellyfat.data.repository;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.util.CommonUtil;
import abs.workout.coach.exercise.losebellyfat.util.DateUtils;
import abs.workout.coach.exercise.losebellyfat.data.local.gen.CourseRecordDao;
import abs.workout.coach.exercise.losebellyfat.data.model.CourseRecord;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 练习记录仓库：提供课程练习记录的插入、更新与范围查询能力。
 * <p>
 * 设计要点：
 * - 使用 `CourseRecordDao` 进行数据持久化；
 * - 列表查询仅包含已完成记录，按日期升序返回。
 */
public final class CourseRecordRepository {

    /** 统一获取 {@link CourseRecordDao}，集中化数据库访问。 */
    public static CourseRecordDao getDao() {
        // Re-reads the DAO from the application's session on every call instead of keeping a
        // reference.
        return FitApplication.getInstance().getDaoSession().courseRecordDao;
    }

    /**
     * 单条插入课程记录：将记录插入数据库。
     * <p>
     * 注意：插入逻辑不判重，调用方需在上层处理重复提交。
     */
    public static void insert(CourseRecord record) {
        getDao().insert(record);
    }

    /**
     * 获取所有课程记录：按日期升序返回，仅包含已完成记录。
     */
    public static List<CourseRecord> loadAll() {
        return getDao().queryBuilder()
                .where(CourseRecordDao.Properties.IsFinish.eq(true))
                .orderAsc(CourseRecordDao.Properties.Date).build().list();
    }

    /**
     * 保存课程记录（存在则更新，不存在则插入）。
     * <p>
     * 说明：该方法通过按主键 `ID` 查询是否存在记录来决定调用 `update` 或 `insert`。
     */
    public static void save(CourseRecord courseRecord) {
        CourseRecord existing;
        long id;
        id = courseRecord.getId();
        // unique() yields null when no row has this id, which selects the insert branch.
        existing = getDao().queryBuilder()
                .where(CourseRecordDao.Properties.Id.eq(id)).build().unique();
        // A row found with this id sends the record down the update path, and no row sends it to
        // insert.
        if (existing != null) {
            // update writes the entity back by its primary key, the same id the lookup used.
            getDao().update(courseRecord);
        } else {
            insert(courseRecord);
        }
    }

    /**
     * 判断昨日时间段内是否存在已完成记录。
     * <p>
     * 计算逻辑：
     * - 今日起始时间减去一天作为 `startOfYesterday`；
     * - 今日结束时间减去一天作为 `endOfYesterday`；
     * - 查询区间内且已完成的记录，非空即返回 `true`。
     */
    public static boolean hasFinishedYesterday() {
        final List<CourseRecord> lists;
        final QueryBuilder<CourseRecord> qb;
        qb = getDao().queryBuilder();
        // today start-of-day
        Date todayStart = DateUtils.getStartOfToday();
        // yesterday window
        Calendar calStart = Calendar.getInstance();
        // Moves today's start back by exactly 86,400,000 ms: a start of 00:00:00 today becomes
        // 00:00:00 on the previous date.
        calStart.setTimeInMillis(todayStart.getTime() - 24L * 60 * 60 * 1000);
        Date startOfYesterday = calStart.getTime();
        // yesterday end-of-day
        Calendar calEnd = Calendar.getInstance();
        // The same shift applied to today's end bound, so the window covers the whole previous
        // day, with both ends inclusive under between.
        calEnd.setTimeInMillis(DateUtils.getEndOfToday().getTime() - 24L * 60 * 60 * 1000);
        Date endOfYesterday = calEnd.getTime();
        // check record of yesterday finished
        lists = qb.where(CourseRecordDao.Properties.Date.between(startOfYesterday, endOfYesterday),
                CourseRecordDao.Properties.IsFinish.eq(true)).build().list();
        // True when the query returned one or more finished records in the window.
        return !CommonUtil.isEmptyCollection(lists);
    }

    /**
     * 加载今日起止时间之间的已完成课程记录。
     */
    public static List<CourseRecord> loadFinishedToday() {
        // Uses the same DateUtils bounds as the yesterday check without the 24-hour shift, and
        // applies no sort order.
        return getDao().queryBuilder()
                .where(CourseRecordDao.Properties.Date.between(DateUtils.getStartOfToday(), DateUtils.getEndOfToday()),
                        CourseRecordDao.Properties.IsFinish.eq(true))
                .build().list();
    }

}
