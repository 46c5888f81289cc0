package abs.workout.coach.exercise.losebellyfat.data.local.gen;

import android.content.Context;

import org.a.a.b.d_2;

/**
 * The same eleven DAO classes are listed here and in DaoSession's constructor; keep the two lists
 * in step when adding or removing an entity.
 */
public final class DaoMaster extends org.a.a.b_2 {
    public DaoMaster(org.a.a.a.a_2 db) {
        super(db);
        a(DayWeightDao.class);
        a(VitalityRecordDao.class);
        a(DayRecordDao.class);
        a(SportsCourseDao.class);
        a(SportsActionDao.class);
        a(CourseRecordDao.class);
        a(ReminderDao.class);
        a(ReminderClassDao.class);
        a(WeekPlanDao.class);
        a(ReminderDetailDao.class);
        a(FitnessUserDao.class);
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
        public void a(org.a.a.a.a_2 db, int oldVersion, int newVersion) {
            new StringBuilder().append("Upgrading schema from version ").append(oldVersion)
                    .append(" to ").append(newVersion).append(" by dropping all tables");
            // Only nine tables are dropped and recreated. SportsCourse and SportsAction are not
            // touched, so their rows survive an upgrade while all other stored data is lost.
            DayWeightDao.dropTable(db);
            VitalityRecordDao.dropTable(db);
            DayRecordDao.dropTable(db);
            CourseRecordDao.dropTable(db);
            ReminderDao.dropTable(db);
            ReminderClassDao.dropTable(db);
            WeekPlanDao.dropTable(db);
            ReminderDetailDao.dropTable(db);
            FitnessUserDao.dropTable(db);
            // Recreation has to come after the drops. OpenHelper's create method runs the same
            // nine createTable calls.
            a(db);
        }
    }

    public static abstract class OpenHelper extends org.a.a.a.b_2 {
        public OpenHelper(Context context, String name) {
            super(context, name);
        }

        // Creates all tables.
        @Override
        public void a(org.a.a.a.a_2 db) {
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

    /**
     * Each call builds a fresh DaoSession with its own set of DAO instances.
     */
    public DaoSession newSession() {
        return new DaoSession(a, d_2.Session, c);
    }

}
