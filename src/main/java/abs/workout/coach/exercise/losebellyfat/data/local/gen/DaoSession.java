package abs.workout.coach.exercise.losebellyfat.data.local.gen;

import abs.workout.coach.exercise.losebellyfat.data.model.CourseRecord;
import abs.workout.coach.exercise.losebellyfat.data.model.DayRecord;
import abs.workout.coach.exercise.losebellyfat.data.model.DayWeight;
import abs.workout.coach.exercise.losebellyfat.data.model.FitnessUser;
import abs.workout.coach.exercise.losebellyfat.data.model.Reminder;
import abs.workout.coach.exercise.losebellyfat.data.model.ReminderClass;
import abs.workout.coach.exercise.losebellyfat.data.model.ReminderDetail;
import abs.workout.coach.exercise.losebellyfat.data.model.SportsAction;
import abs.workout.coach.exercise.losebellyfat.data.model.SportsCourse;
import abs.workout.coach.exercise.losebellyfat.data.model.VitalityRecord;
import abs.workout.coach.exercise.losebellyfat.data.model.WeekPlan;

import java.util.Map;

import org.a.a.b.d_2;
import org.a.a.c.a_2;
import org.a.a.c_2;

/**
 * Holds one DAO per entity. All eleven are created in the constructor and, being final, are never
 * reassigned.
 */
public final class DaoSession extends c_2 {

    private final a_2 dayWeightConfig;
    private final a_2 vitalityRecordConfig;
    private final a_2 dayRecordConfig;
    private final a_2 sportsCourseConfig;
    private final a_2 sportsActionConfig;
    private final a_2 courseRecordConfig;
    private final a_2 reminderConfig;
    private final a_2 reminderClassConfig;
    private final a_2 weekPlanConfig;
    private final a_2 reminderDetailConfig;
    private final a_2 fitnessUserConfig;

    public final DayWeightDao dayWeightDao;
    public final VitalityRecordDao vitalityRecordDao;
    public final DayRecordDao dayRecordDao;
    public final SportsCourseDao sportsCourseDao;
    public final SportsActionDao sportsActionDao;
    public final CourseRecordDao courseRecordDao;
    public final ReminderDao reminderDao;
    public final ReminderClassDao reminderClassDao;
    public final WeekPlanDao weekPlanDao;
    public final ReminderDetailDao reminderDetailDao;
    public final FitnessUserDao fitnessUserDao;

    public DaoSession(org.a.a.a.a_2 db, d_2 type,
            Map<Class<? extends org.a.a.a_2<?, ?>>, a_2> daoConfigMap) {
        super(db);

        // Every one of the eleven DAO classes must be a key in daoConfigMap. A missing entry makes
        // get return null, and the chained call then throws NullPointerException.
        dayWeightConfig = daoConfigMap.get(DayWeightDao.class).a();
        dayWeightConfig.a(type);

        vitalityRecordConfig = daoConfigMap.get(VitalityRecordDao.class).a();
        vitalityRecordConfig.a(type);

        dayRecordConfig = daoConfigMap.get(DayRecordDao.class).a();
        dayRecordConfig.a(type);

        sportsCourseConfig = daoConfigMap.get(SportsCourseDao.class).a();
        sportsCourseConfig.a(type);

        sportsActionConfig = daoConfigMap.get(SportsActionDao.class).a();
        sportsActionConfig.a(type);

        courseRecordConfig = daoConfigMap.get(CourseRecordDao.class).a();
        courseRecordConfig.a(type);

        reminderConfig = daoConfigMap.get(ReminderDao.class).a();
        reminderConfig.a(type);

        reminderClassConfig = daoConfigMap.get(ReminderClassDao.class).a();
        reminderClassConfig.a(type);

        weekPlanConfig = daoConfigMap.get(WeekPlanDao.class).a();
        weekPlanConfig.a(type);

        reminderDetailConfig = daoConfigMap.get(ReminderDetailDao.class).a();
        reminderDetailConfig.a(type);

        fitnessUserConfig = daoConfigMap.get(FitnessUserDao.class).a();
        fitnessUserConfig.a(type);

        // The configs are assigned above because each DAO constructor takes its config. Moving a
        // DAO line above its config line does not compile, since a blank final field would be read
        // before it is assigned.
        dayWeightDao = new DayWeightDao(dayWeightConfig, this);
        vitalityRecordDao = new VitalityRecordDao(vitalityRecordConfig, this);
        dayRecordDao = new DayRecordDao(dayRecordConfig, this);
        sportsCourseDao = new SportsCourseDao(sportsCourseConfig, this);
        sportsActionDao = new SportsActionDao(sportsActionConfig, this);
        courseRecordDao = new CourseRecordDao(courseRecordConfig, this);
        reminderDao = new ReminderDao(reminderConfig, this);
        reminderClassDao = new ReminderClassDao(reminderClassConfig, this);
        weekPlanDao = new WeekPlanDao(weekPlanConfig, this);
        reminderDetailDao = new ReminderDetailDao(reminderDetailConfig, this);
        fitnessUserDao = new FitnessUserDao(fitnessUserConfig, this);

        // Each entity class is paired with the DAO built just above, for example DayWeight with
        // dayWeightDao. A mismatched pair still compiles.
        a(DayWeight.class, dayWeightDao);
        a(VitalityRecord.class, vitalityRecordDao);
        a(DayRecord.class, dayRecordDao);
        a(SportsCourse.class, sportsCourseDao);
        a(SportsAction.class, sportsActionDao);
        a(CourseRecord.class, courseRecordDao);
        a(Reminder.class, reminderDao);
        a(ReminderClass.class, reminderClassDao);
        a(WeekPlan.class, weekPlanDao);
        a(ReminderDetail.class, reminderDetailDao);
        a(FitnessUser.class, fitnessUserDao);
    }

}
