/*
 * Sets up greenDAO for the app's database: the constructor registers the DAO classes so the base
 * class builds a DaoConfig for each in daoConfigMap, and newSession passes that map into a
 * DaoSession. The OpenHelper subclasses open the file at SCHEMA_VERSION. greenDAO calls onCreate
 * on a new file and onUpgrade when the stored version is lower. The Database they yield is what
 * the constructor needs.
 */
package abs.workout.coach.exercise.losebellyfat.data.local.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public final class DaoMaster extends AbstractDaoMaster {
    /**
     * Written into the database file by the open helpers. Raising it makes existing installs run
     * DevOpenHelper.onUpgrade, which deletes the rows of every table it drops.
     */
    public static final int SCHEMA_VERSION = 3;

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration builds a DaoConfig from that DAO class's table metadata. DaoSession
        // later looks each one up by the same class, so a DAO class not registered here makes that
        // lookup return null.
        registerDaoClass(DayWeightDao.class);
        registerDaoClass(VitalityRecordDao.class);
        registerDaoClass(DayRecordDao.class);
        registerDaoClass(SportsCourseDao.class);
        registerDaoClass(SportsActionDao.class);
        registerDaoClass(CourseRecordDao.class);
        registerDaoClass(ReminderDao.class);
        registerDaoClass(ReminderClassDao.class);
        registerDaoClass(WeekPlanDao.class);
        registerDaoClass(ReminderDetailDao.class);
        registerDaoClass(FitnessUserDao.class);
    }

    /**
     * Open helper that drops all tables on a schema upgrade and creates them again.
     */
    public static final class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        // Schema upgrade: drops all tables, then recreates them.
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // oldVersion and newVersion are not consulted, so any version step takes this same
            // path: the listed tables lose their data and onCreate then rebuilds them empty.
            DayWeightDao.dropTable(db);
            VitalityRecordDao.dropTable(db);
            DayRecordDao.dropTable(db);
            CourseRecordDao.dropTable(db);
            ReminderDao.dropTable(db);
            ReminderClassDao.dropTable(db);
            WeekPlanDao.dropTable(db);
            ReminderDetailDao.dropTable(db);
            FitnessUserDao.dropTable(db);
            onCreate(db);
        }
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        // Creates all tables.
        @Override
        public void onCreate(Database db) {
            DayWeightDao.createTable(db);
            VitalityRecordDao.createTable(db);
            DayRecordDao.createTable(db);
            CourseRecordDao.createTable(db);
            ReminderDao.createTable(db);
            ReminderClassDao.createTable(db);
            WeekPlanDao.createTable(db);
            ReminderDetailDao.createTable(db);
            FitnessUserDao.createTable(db);
        }
    }

    public DaoSession newSession() {
        // With Session scope the returned session hands back the same object for a key it has
        // already loaded. The overload below takes another scope, such as None, to skip that
        // caching.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
