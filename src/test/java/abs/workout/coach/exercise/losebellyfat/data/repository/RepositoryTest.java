/*
 * Exercises the repositories the way app code calls them. The tests load a shipped course with its
 * exercises and action names, and check that only finished course records are listed. They load
 * reminder details by Calendar weekday and keep a single weight row when a user is saved twice in
 * a day. They also open a hand-built version-one user database through DatabaseUpgradeHelper and
 * find its rows intact. Each test writes its own rows and reads them back through repositories or
 * DAO sessions.
 */
package abs.workout.coach.exercise.losebellyfat.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.data.local.gen.CourseRecordDao;
import abs.workout.coach.exercise.losebellyfat.data.local.gen.DaoMaster;
import abs.workout.coach.exercise.losebellyfat.data.local.gen.DaoSession;
import abs.workout.coach.exercise.losebellyfat.data.local.gen.FitnessUserDao;
import abs.workout.coach.exercise.losebellyfat.data.local.gen.SportsActionDao;
import abs.workout.coach.exercise.losebellyfat.data.model.CourseRecord;
import abs.workout.coach.exercise.losebellyfat.data.model.DayWeight;
import abs.workout.coach.exercise.losebellyfat.data.model.FitnessUser;
import abs.workout.coach.exercise.losebellyfat.data.model.ReminderClass;
import abs.workout.coach.exercise.losebellyfat.data.model.ReminderDetail;
import abs.workout.coach.exercise.losebellyfat.data.model.SportsAction;
import abs.workout.coach.exercise.losebellyfat.data.model.SportsCourse;
import abs.workout.coach.exercise.losebellyfat.data.model.SportsItem;
import abs.workout.coach.exercise.losebellyfat.health.model.UserModelImpl;

import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The repositories as the app calls them, on the real SQLite databases: the content database
 * copied from the assets and the user database opened by FitApplication.
 */
@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {

    @Test
    public void courseAndItsExercisesLoadFromTheShippedDatabase() {
        // findCourse looks the course up by id and type, so course 27 of type 2 must exist in the
        // shipped content.
        SportsCourse course = SportsCourseRepository.findCourse(27, 2);

        assertEquals(27, course.getCourseId());
        assertEquals(2, course.getCourseType());
        // At least five exercises, so the loop below has real rows to check.
        assertTrue(course.getExercise().size() >= 5);
        for (SportsItem item : course.getExercise()) {
            // Looked up the way SportsActionInteractor.getActionList does.
            SportsAction action = FitApplication.getInstance().getSportsDb().sportsActionDao.queryBuilder()
                    .where(SportsActionDao.Properties.ActionId.eq(item.getActionId())).build().unique();
            // The lookup's name must be non-empty and equal to the name in the content database's
            // action row with the same id.
            assertFalse(ActionNameLookup.getActionName(item.getActionId()).isEmpty());
            assertEquals(ActionNameLookup.getActionName(item.getActionId()), action.getName());
            assertTrue(item.getTime() > 0);
        }
        // The content database holds 84 courses in all, written as 3 * 28.
        assertEquals(3 * 28, SportsCourseRepository.loadAll().size());
    }

    @Test
    public void finishedRecordIsListedAndUnfinishedIsNot() {
        // Inserted when a workout starts (SportsActionInteractor.startRecord), saved when it ends
        // (WorkoutCompleteInteractor.saveFinishedRecord) or is left (ActionReadyFragment).
        CourseRecord finished = startedRecord();
        finished.setFinish(true);
        CourseRecordRepository.save(finished);
        // The second started record is saved with finish still false.
        CourseRecordRepository.save(startedRecord());

        List<CourseRecord> listed = CourseRecordRepository.loadAll();
        // loadAll lists only the finished record, yet the DAO count of 2 shows the unfinished row
        // is still stored. loadFinishedToday finds the finished one because startedRecord stamps
        // the current date.
        assertEquals(1, listed.size());
        assertEquals(finished.getId(), listed.get(0).getId());
        assertEquals(1, CourseRecordRepository.loadFinishedToday().size());
        assertEquals(2, CourseRecordRepository.getDao().count());
    }

    @Test
    public void remindersLoadByWeekday() {
        // One detail per weekday 0-6, as InitService and ReminderPresenter store them.
        for (int weekday = 0; weekday < 7; weekday++) {
            ReminderDetail detail = new ReminderDetail();
            detail.setWeekday(weekday);
            detail.setHour(8 + weekday);
            detail.setRemindId(1L);
            ReminderDetailRepository.insert(detail);
        }

        // LocalService asks with Calendar's DAY_OF_WEEK.
        List<ReminderDetail> monday = ReminderDetailRepository.loadByDay(Calendar.MONDAY);
        assertEquals(1, monday.size());
        assertEquals(9, monday.get(0).getHour());
        // All seven details share remind id 1, so loading by that id returns every one of them.
        assertEquals(7, ReminderDetailRepository.loadByRemindId(1L).size());
    }

    @Test
    public void weightSavedTwiceForOneDayIsUpdated() {
        FitnessUser user = new FitnessUser();
        user.setDeviceId("device");
        user.setWeight("70.5");
        // Both saves come on the same day, so the second weight, 68, must replace the first rather
        // than add a row.
        new UserModelImpl().saveUser(user);
        user.setWeight("68");
        new UserModelImpl().saveUser(user);

        List<DayWeight> weights = DayWeightRepository.loadAll();
        assertEquals(1, weights.size());
        // The string weight "68" is stored in the DayWeight row as the float 68.
        assertEquals(68f, weights.get(0).getWeight(), 0f);
    }

    @Test
    public void userDatabaseUpgradesFromVersionOneKeepingItsRows() {
        FitApplication app = FitApplication.getInstance();
        // A separate file, old.db, is built by hand as version one, so the application's own user
        // database is not touched.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("old.db"), null);
        // FITNESS_USER as it was before the HOUR column.
        old.execSQL("CREATE TABLE \"FITNESS_USER\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"DEVICE_ID\" TEXT,"
                + "\"NAME\" TEXT,\"AGE\" INTEGER NOT NULL ,\"GENDER\" INTEGER NOT NULL ,\"HEIGHT\" TEXT,"
                + "\"HEIGHT_UNIT\" INTEGER NOT NULL ,\"WEIGHT\" TEXT,\"WEIGHT_UNIT\" INTEGER NOT NULL ,"
                + "\"LEVEL\" INTEGER NOT NULL ,\"GROWTH\" INTEGER NOT NULL ,\"ICON\" TEXT,\"DESCRIPTION\" TEXT);");
        old.execSQL("INSERT INTO FITNESS_USER (DEVICE_ID, NAME, AGE, GENDER, HEIGHT_UNIT, WEIGHT, WEIGHT_UNIT, LEVEL, GROWTH)"
                + " VALUES ('device', 'Ann', 30, 1, 0, '60', 0, 2, 40)");
        // COURSE_RECORD is created with the current DAO schema and given one row, so the test can
        // check that the row survives the upgrade.
        CourseRecordDao.createTable(new StandardDatabase(old));
        old.execSQL("INSERT INTO COURSE_RECORD (DATE_TIME, COURSE_ID, COURSE_TYPE, TIME, CALORIES, IS_FINISH)"
                + " VALUES (1, 4, 1, 600000, 90, 1)");
        // Opening a database stored as version 1 through DatabaseUpgradeHelper runs its upgrade
        // before the session is built.
        old.setVersion(1);
        old.close();

        DaoSession session = new DaoMaster(new DatabaseUpgradeHelper(app, "old.db").getWritableDb()).newSession();

        FitnessUser user = session.fitnessUserDao.queryBuilder()
                .where(FitnessUserDao.Properties.DeviceId.eq("device")).build().unique();
        assertEquals("Ann", user.getName());
        assertEquals(40, user.getGrowth());
        // HOUR did not exist in the old table; after the upgrade, the kept row reads 20 in that
        // column.
        assertEquals(20, user.getHour());
        assertEquals(4, session.courseRecordDao.loadAll().get(0).getCourseId());
        ReminderClass reminderClass = new ReminderClass();
        reminderClass.setHour(7);
        // An insert into reminderClass and a count of reminderDetail show both reminder tables
        // exist after the upgrade, with no detail rows.
        session.reminderClassDao.insert(reminderClass);
        assertEquals(1, session.reminderClassDao.count());
        assertEquals(0, session.reminderDetailDao.count());
    }

    /**
     * Inserts a record for course 3 of type 0, stamped with the current date and time and not
     * finished, like a workout in progress. Callers then change and save it.
     */
    private static CourseRecord startedRecord() {
        CourseRecord record = new CourseRecord();
        record.setDate(new Date());
        record.setDateTime(System.currentTimeMillis());
        record.setCourseId(3);
        record.setCourseType(0);
        record.setFinish(false);
        CourseRecordRepository.insert(record);
        return record;
    }
}
