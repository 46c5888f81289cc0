/*
 * Holds one DAO object per entity type for a unit of work on the database. The constructor takes
 * the config map built by DaoMaster and copies each table's DaoConfig. It gives each copy an
 * identity scope of the requested type, builds the DAO on that copy with this session as owner,
 * and registers the DAO under its entity class. Callers then use the public DAO fields directly,
 * or the base class's generic methods, which pick the DAO by the entity's class.
 */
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

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public final class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs; the identity scope created on each belongs to
     * this session alone.
     */
    private final DaoConfig dayWeightConfig;
    private final DaoConfig vitalityRecordConfig;
    private final DaoConfig dayRecordConfig;
    private final DaoConfig sportsCourseConfig;
    private final DaoConfig sportsActionConfig;
    private final DaoConfig courseRecordConfig;
    private final DaoConfig reminderConfig;
    private final DaoConfig reminderClassConfig;
    private final DaoConfig weekPlanConfig;
    private final DaoConfig reminderDetailConfig;
    private final DaoConfig fitnessUserConfig;

    /**
     * Public and final so callers reach a table's DAO without a lookup; each is bound to the
     * matching config field above.
     */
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

    /**
     * daoConfigMap must hold an entry for every DAO class read below. If one is absent, get
     * returns null and the clone call throws a NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // clone gives this session its own DaoConfig, so initIdentityScope on the next line leaves
        // the master's map and other sessions untouched. Example: two sessions made with type
        // Session keep separate caches, so loading the same DayWeight row in each gives two
        // distinct objects.
        dayWeightConfig = daoConfigMap.get(DayWeightDao.class).clone();
        dayWeightConfig.initIdentityScope(type);

        vitalityRecordConfig = daoConfigMap.get(VitalityRecordDao.class).clone();
        vitalityRecordConfig.initIdentityScope(type);

        dayRecordConfig = daoConfigMap.get(DayRecordDao.class).clone();
        dayRecordConfig.initIdentityScope(type);

        sportsCourseConfig = daoConfigMap.get(SportsCourseDao.class).clone();
        sportsCourseConfig.initIdentityScope(type);

        sportsActionConfig = daoConfigMap.get(SportsActionDao.class).clone();
        sportsActionConfig.initIdentityScope(type);

        courseRecordConfig = daoConfigMap.get(CourseRecordDao.class).clone();
        courseRecordConfig.initIdentityScope(type);

        reminderConfig = daoConfigMap.get(ReminderDao.class).clone();
        reminderConfig.initIdentityScope(type);

        reminderClassConfig = daoConfigMap.get(ReminderClassDao.class).clone();
        reminderClassConfig.initIdentityScope(type);

        weekPlanConfig = daoConfigMap.get(WeekPlanDao.class).clone();
        weekPlanConfig.initIdentityScope(type);

        reminderDetailConfig = daoConfigMap.get(ReminderDetailDao.class).clone();
        reminderDetailConfig.initIdentityScope(type);

        fitnessUserConfig = daoConfigMap.get(FitnessUserDao.class).clone();
        fitnessUserConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its scope, since each DAO takes the scope
        // from the config it is given.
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

        // Maps each entity class to its DAO so the base class's generic calls, such as
        // insert(entity), find the DAO from the object's class. An entity class not registered
        // here has no DAO in this session.
        registerDao(DayWeight.class, dayWeightDao);
        registerDao(VitalityRecord.class, vitalityRecordDao);
        registerDao(DayRecord.class, dayRecordDao);
        registerDao(SportsCourse.class, sportsCourseDao);
        registerDao(SportsAction.class, sportsActionDao);
        registerDao(CourseRecord.class, courseRecordDao);
        registerDao(Reminder.class, reminderDao);
        registerDao(ReminderClass.class, reminderClassDao);
        registerDao(WeekPlan.class, weekPlanDao);
        registerDao(ReminderDetail.class, reminderDetailDao);
        registerDao(FitnessUser.class, fitnessUserDao);
    }

}
