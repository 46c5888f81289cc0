/*
 * Opens the workouts tab the way a user reaches it, through the home drawer, and checks its rows,
 * the screens they start and the weekly bonus settled when the tab opens. Its static helpers are
 * shared with other tests. open() records each controller in the public controllers list, and
 * closeAll destroys them all. seed() writes a user and week plan keyed by the device's id hash,
 * and finished() writes one completed course record. Each test seeds before opening the tab.
 */
package abs.workout.coach.exercise.losebellyfat.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.FreshState;
import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.data.model.CourseRecord;
import abs.workout.coach.exercise.losebellyfat.data.model.FitnessUser;
import abs.workout.coach.exercise.losebellyfat.data.model.VitalityRecord;
import abs.workout.coach.exercise.losebellyfat.data.model.WeekPlan;
import abs.workout.coach.exercise.losebellyfat.data.repository.CourseRecordRepository;
import abs.workout.coach.exercise.losebellyfat.data.repository.FitnessUserRepository;
import abs.workout.coach.exercise.losebellyfat.data.repository.VitalityRecordRepository;
import abs.workout.coach.exercise.losebellyfat.data.repository.WeekPlanRepository;
import abs.workout.coach.exercise.losebellyfat.home.HomeActivity;
import abs.workout.coach.exercise.losebellyfat.home.HomeActivityTest;
import abs.workout.coach.exercise.losebellyfat.home.PhysicalActivity;
import abs.workout.coach.exercise.losebellyfat.training.dialog.UpgradeDialog;
import abs.workout.coach.exercise.losebellyfat.training.helper.TrainingCourseHolder;
import abs.workout.coach.exercise.losebellyfat.training.helper.TrainingStatsHelper;
import abs.workout.coach.exercise.losebellyfat.util.DeviceUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;


import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The workouts tab (TrainFragment in PhysicalActivity), opened from the home drawer as a user
 * taps, and the week bonus it pays on resume.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutsTabTest {

    /**
     * Milliseconds in one day: 86,400,000.
     */
    static final long DAY = 24L * 3600 * 1000;

    /**
     * Public and static so screens opened by other tests are closed by the same closeAll.
     */
    public static final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        FreshState.reset();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    /**
     * Destroys every screen opened through open() in opening order, then empties the list so the
     * next test starts with none.
     */
    public static void closeAll() {
        // The bus is static: screens left alive would hear the next test's posts.
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        controllers.clear();
    }

    public static String deviceId() {
        // Seeding and lookups use the same hashed Android id, so repository queries find the
        // seeded user and plan.
        return DeviceUtils.getAndroidIdHash(FitApplication.getInstance());
    }

    /** The user and week plan InitService stores at app start. */
    public static FitnessUser seed(int level, int growth, int days) {
        FitnessUser user = new FitnessUser();
        user.setDeviceId(deviceId());
        user.setLevel(level);
        user.setGrowth(growth);
        FitnessUserRepository.insert(user);
        WeekPlan plan = new WeekPlan();
        plan.setDeviceId(deviceId());
        plan.setDays(days);
        // The plan is inserted through the DAO with only device and target days set; its start and
        // end times stay at their defaults.
        WeekPlanRepository.getDao().insert(plan);
        return user;
    }

    static void finished(long date, long courseId, long courseType, long millis, int kcal) {
        // Each call inserts one finished record whose date and date-time are the same instant.
        CourseRecordRepository.insert(new CourseRecord(null, new Date(date), date, courseId, courseType, "", millis, kcal, true));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        // Idling after setup runs whatever the new screen posted to the main thread while
        // starting.
        idle();
        return controller.get();
    }

    /** Taps a drawer entry of the home screen and opens the screen it starts. */
    public static PhysicalActivity openFromDrawer(int entry) {
        HomeActivity home = open(HomeActivity.class, null);
        home.findViewById(entry).performClick();
        return open(PhysicalActivity.class, shadowOf(home).getNextStartedActivity());
    }

    public static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rv_train_content);
        // Scrolling first makes sure the row is laid out, since findViewHolderForAdapterPosition
        // returns null for positions that are not bound.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static Intent tap(View view) {
        view.performClick();
        idle();
        // The view's context must be an Activity; the result is null if the click started no
        // screen.
        return shadowOf((Activity) view.getContext()).getNextStartedActivity();
    }

    @Test
    public void tabShowsSummaryWeekAndCoursesAndOpensThem() {
        seed(1, 0, 3);
        long now = System.currentTimeMillis();
        // One finished course of type 1, id 2, happening now: 150,000 ms and 30 kcal.
        finished(now, 2, 1, 150000, 30);
        PhysicalActivity tab = openFromDrawer(R.id.tv_workouts);

        assertEquals("Workouts", tab.getSupportActionBar().getTitle().toString());
        View summary = row(tab, 0);
        assertEquals("1", text(summary, R.id.tv_continued_days));
        // 150,000 ms is 2.5 minutes, shown as 2.
        assertEquals("2", text(summary, R.id.tv_today_time));
        assertEquals("30", text(summary, R.id.tv_total_kcal));
        View week = row(tab, 1);
        // One finished day against the seeded target of 3.
        assertEquals("Weekly goal 1/3", text(week, R.id.tv_training_summary));
        // a finished day shows the finish mark instead of its weekday label
        int finishedDays = 0;
        for (int id : new int[]{R.id.tv_plan_day_1, R.id.tv_plan_day_2, R.id.tv_plan_day_3, R.id.tv_plan_day_4,
                R.id.tv_plan_day_5, R.id.tv_plan_day_6, R.id.tv_plan_day_7}) {
            finishedDays += text(week, id).isEmpty() ? 1 : 0;
        }
        assertEquals(1, finishedDays);
        // My training: the one course with a record, named by its type
        RecyclerView mine = row(tab, 2).findViewById(R.id.rv_my_training);
        View card = mine.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(1, mine.getAdapter().getItemCount());
        assertEquals("Intermediate", text(card, R.id.tv_course_name));
        // All courses: the first shipped course, Beginner day 1 (219 s, 26 kcal)
        View course = row(tab, 3);
        assertEquals("Beginner", text(course, R.id.tv_course_name));
        assertEquals("3'", text(course, R.id.tv_course_time));
        assertEquals("26Kcal", text(course, R.id.tv_course_k_cal));
        // Three fixed rows (summary, week and my training) come before the course rows, 84 of them
        // here.
        assertEquals(84 + 3, ((RecyclerView) tab.findViewById(R.id.rv_train_content)).getAdapter().getItemCount());

        assertEquals(TrainRecordingActivity.class.getName(), tap(summary).getComponent().getClassName());
        assertEquals(PlaningTrainingPlansActivity.class.getName(), tap(week).getComponent().getClassName());
        assertEquals(WorkoutDetailsActivity.class.getName(), tap(course).getComponent().getClassName());
        // Tapping a course stores it in the shared course holder; the first shipped course is id
        // 0, type 0.
        assertEquals(0, TrainingCourseHolder.getInstance().course.getCourseId());
        assertEquals(0, TrainingCourseHolder.getInstance().course.getCourseType());
        assertEquals(WorkoutDetailsActivity.class.getName(), tap(card).getComponent().getClassName());
        assertEquals(2, TrainingCourseHolder.getInstance().course.getCourseId());
        assertEquals(1, TrainingCourseHolder.getInstance().course.getCourseType());
    }

    @Test
    public void weekBonusIsPaidOncePerWeekWindowAndLevelsUp() {
        // Growth 90 with a target of 3: one bonus of 15 lifts it to 105, past level 2's 100.
        FitnessUser user = seed(1, 90, 3);
        List<Long> week = TrainingStatsHelper.buildWeekStats(0, 0).weekDaysTime;
        // last week's bonus was paid; this week four days are done, one past the target
        WeekPlan plan = WeekPlanRepository.findByDeviceId(deviceId());
        // The stored window is last week and already marked paid, so the tab has to move the plan
        // to the current week before judging it.
        plan.setStartTime(week.get(0) - 7 * DAY);
        plan.setEndTime(week.get(0) - 1);
        plan.setVitality(true);
        WeekPlanRepository.update(plan);
        for (int i = 0; i < 4; i++) {
            // One record an hour into each of the current week's first four days, with course ids
            // 0 to 3.
            finished(week.get(i) + 3600_000L, i, 0, 60000, 10);
        }

        PhysicalActivity tab = openFromDrawer(R.id.tv_workouts);

        List<VitalityRecord> paid = VitalityRecordRepository.getDao().loadAll();
        assertEquals(1, paid.size());
        assertEquals(15, paid.get(0).getGrowth());
        assertEquals(105, user.getGrowth());
        assertEquals(2, user.getLevel());
        assertTrue(plan.isVitality());
        // (getStartOfToday keeps the current millisecond)
        assertEquals(week.get(0), plan.getStartTime(), 1000);
        assertEquals("Level up! You reached level 2.",
                text(HomeActivityTest.dialog(tab, UpgradeDialog.class).getView(), R.id.tv_dialog_title));

        // back on the tab in the same week: nothing more
        controllers.get(controllers.size() - 1).pause().resume();
        idle();
        assertEquals(1, VitalityRecordRepository.getDao().loadAll().size());
        // Growth stays at 105 because this window's bonus is already marked paid.
        assertEquals(105, user.getGrowth());
    }

    @Test
    public void weekBelowTargetPaysNothing() {
        FitnessUser user = seed(1, 0, 3);
        List<Long> week = TrainingStatsHelper.buildWeekStats(0, 0).weekDaysTime;
        // Both records fall on the week's first day, so they count as one done day, below the
        // target of 3.
        finished(week.get(0) + 3600_000L, 0, 0, 60000, 10);
        finished(week.get(0) + 7200_000L, 1, 0, 60000, 10);

        openFromDrawer(R.id.tv_workouts);

        assertEquals(0, VitalityRecordRepository.getDao().loadAll().size());
        assertEquals(0, user.getGrowth());
        assertTrue(!WeekPlanRepository.findByDeviceId(deviceId()).isVitality());
    }
}
