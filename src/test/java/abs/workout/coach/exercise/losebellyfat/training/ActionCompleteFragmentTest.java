/*
 * Plays a whole workout day through the player and checks the completion page: the stored
 * CourseRecord, the vitality points, the summary texts, the last spoken line and the page's
 * buttons. finish is static and package-visible so other tests can reuse it. It builds on
 * ActionMainActivityTest.start and the WorkoutTests timing helpers, and reads the TrainingState
 * singleton for the exercise count and the current exercise's time.
 */
package abs.workout.coach.exercise.losebellyfat.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.data.model.CourseRecord;
import abs.workout.coach.exercise.losebellyfat.data.model.VitalityRecord;
import abs.workout.coach.exercise.losebellyfat.data.repository.CourseRecordRepository;
import abs.workout.coach.exercise.losebellyfat.data.repository.FitnessUserRepository;
import abs.workout.coach.exercise.losebellyfat.data.repository.ReminderClassRepository;
import abs.workout.coach.exercise.losebellyfat.data.repository.ReminderDetailRepository;
import abs.workout.coach.exercise.losebellyfat.data.repository.VitalityRecordRepository;
import abs.workout.coach.exercise.losebellyfat.health.widget.AddWeightDiaLog;
import abs.workout.coach.exercise.losebellyfat.training.helper.TrainingState;
import abs.workout.coach.exercise.losebellyfat.util.DateUtils;
import abs.workout.coach.exercise.losebellyfat.util.PrefsManager;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.SwitchCompat;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActionCompleteFragmentTest {

    @Before
    public void setUp() throws Exception {
        WorkoutTests.setUp();
    }

    @After
    public void tearDown() {
        WorkoutTests.tearDown();
    }

    /**
     * Starts the given day, does 30 s of its first exercise, skips to its last with Next and lets
     * that one run out.
     */
    static ActionMainActivity finish(int day) throws InterruptedException {
        ActionMainActivity player = ActionMainActivityTest.start(day);
        WorkoutTests.seconds(30);
        // The count is read after start, once TrainingState holds the day's exercises.
        int count = TrainingState.getInstance().actionCount;
        // Next is pressed count - 1 times to move from the first exercise to the last; with 5
        // exercises that is four presses.
        for (int i = 1; i < count; i++) {
            WorkoutTests.pause();
            player.findViewById(R.id.btn_action_switch_next).performClick();
        }
        // The wait is the last exercise's time plus 13 seconds; for a 20 s exercise that is 33 s,
        // enough for it to run out and the completion to follow.
        WorkoutTests.seconds(11 + TrainingState.getInstance().currentAction.getTime() + 2);
        return player;
    }

    @Test
    public void savesTheFinishedRecordAndShowsTheSummary() throws InterruptedException {
        ActionMainActivity player = finish(0);
        // The elapsed seconds read here drive the time, calorie and points expectations below.
        int seconds = TrainingState.getInstance().elapsedSeconds;
        // detachAll makes loadAll read the stored row rather than a cached entity.
        CourseRecordRepository.getDao().detachAll();
        CourseRecord record = CourseRecordRepository.getDao().loadAll().get(0);
        assertTrue(record.getIsFinish());
        // The stored time is in milliseconds: 75 elapsed seconds gives 75000.
        assertEquals(seconds * 1000L, record.getTime());
        // The course's 26 kcal over its 219 s, for the seconds the workout took, rounded up.
        assertEquals((int) Math.ceil(26.0 / 219 * seconds), record.getCalories());
        assertEquals(1, PrefsManager.getInstance().getInt("KEY_FIRST_COURSE_CONTINUOUS_DAYS", 0));
        assertEquals(DateUtils.formatDuration(seconds), WorkoutTests.text(player, R.id.txt_time));
        assertEquals("1", WorkoutTests.text(player, R.id.txt_group));
        assertEquals(String.valueOf(record.getCalories()), WorkoutTests.text(player, R.id.txt_kcal));
        assertEquals("Beginner", WorkoutTests.text(player, R.id.complete_type_tet));
        assertEquals("Week 1 - Day 1", WorkoutTests.text(player, R.id.complete_day_tet));
        List<String> spoken = ActionMainActivityTest.spoken();
        assertEquals("Congratulations, workout complete", spoken.get(spoken.size() - 1));
        // 10 for the whole minute, 5 for the workout and 10 for the first day kept.
        List<Integer> points = new ArrayList<>();
        for (VitalityRecord row : VitalityRecordRepository.getDao().loadAll()) {
            points.add(row.getGrowth());
        }
        // Whole minutes are seconds / 60; asserting 1 pins the single 10-point minute row.
        assertEquals(1, seconds / 60);
        assertEquals(List.of(10, 5, 10), points);
        // The user's growth is the sum of the three rows: 10 + 5 + 10 = 25.
        assertEquals(25, FitnessUserRepository.findByDeviceId(WorkoutsTabTest.deviceId()).getGrowth());

        player.findViewById(R.id.ivHard).performClick();
        WorkoutTests.idle();
        player.findViewById(R.id.complete_current_layout).performClick();
        WorkoutTests.idle();
        // Tapping the current-weight row opens the AddWeightDiaLog fragment.
        assertTrue(player.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AddWeightDiaLog));

        player.findViewById(R.id.iv_toolbar_share).performClick();
        WorkoutTests.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_success_facebook).performClick();
        // The Facebook button ends in the error toast here.
        assertEquals(player.getString(R.string.presenter_facebook_share_error), ShadowToast.getTextOfLatestToast());
        PackageInfo twitter = new PackageInfo();
        twitter.packageName = "com.twitter.android";
        // The Twitter package is installed before its button is tapped, and the intent started is
        // then bound to that package.
        shadowOf(player.getPackageManager()).installPackage(twitter);
        player.findViewById(R.id.layout_success_twitter).performClick();
        WorkoutTests.idle();
        Intent shared = shadowOf(player).getNextStartedActivity();
        assertEquals("com.twitter.android", shared.getPackage());

        // No reminder is stored, so the switch stands on at the current time.
        assertTrue(((SwitchCompat) player.findViewById(R.id.complete_reminder_switch)).isChecked());
        player.findViewById(R.id.iv_toolbar_back).performClick();
        // Back opens the records screen on its health page and finishes the player.
        Intent records = shadowOf(player).getNextStartedActivity();
        assertEquals(TrainRecordingActivity.class.getName(), records.getComponent().getClassName());
        assertTrue(records.getBooleanExtra("GO_HEALTH_PAGE", false));
        assertTrue(player.isFinishing());
        // Leaving with the switch on stores one reminder with its seven weekday rows.
        assertEquals(1, ReminderClassRepository.getDao().loadAll().size());
        assertEquals(7, ReminderDetailRepository.getDao().loadAll().size());
    }
}
