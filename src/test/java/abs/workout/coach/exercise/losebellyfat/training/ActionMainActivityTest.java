/*
 * Drives the workout player from the day's details screen through Robolectric. start() taps Start
 * and opens the intent that tap produced. Each test then moves WorkoutTests' Rx clock a second at
 * a time and checks four things: speech, the fragment on top, background music and the stored
 * course record. spoken() reads every line given to the most recent TextToSpeech shadow. top()
 * treats the last fragment the manager lists as the one showing. WorkoutTests.setUp must run
 * first, because it installs the clock, the bound music service and the seeded user these checks
 * depend on.
 */
package abs.workout.coach.exercise.losebellyfat.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.data.model.CourseRecord;
import abs.workout.coach.exercise.losebellyfat.data.repository.CourseRecordRepository;
import abs.workout.coach.exercise.losebellyfat.training.fragment.ActionPauseFragment;
import abs.workout.coach.exercise.losebellyfat.training.fragment.ActionRestFragment;
import abs.workout.coach.exercise.losebellyfat.util.PrefsManager;

import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v4.app.Fragment;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class ActionMainActivityTest {

    private ActionMainActivity player;

    @Before
    public void setUp() throws Exception {
        WorkoutTests.setUp();
    }

    @After
    public void tearDown() {
        WorkoutTests.tearDown();
    }

    /** The day opened from home, Start tapped: the player it opens. */
    static ActionMainActivity start(int day) {
        WorkoutDetailsActivity details = WorkoutTests.openDetails(day);
        details.findViewById(R.id.button_start).performClick();
        Intent intent = shadowOf(details).getNextStartedActivity();
        // Fails at once if Start opened any other screen, so later checks never run against the
        // wrong activity.
        assertEquals(ActionMainActivity.class.getName(), intent.getComponent().getClassName());
        return WorkoutTests.open(ActionMainActivity.class, intent);
    }

    static List<String> spoken() {
        // Only the latest engine's lines are read; lines sent to an earlier TextToSpeech instance
        // would not appear here.
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList();
    }

    static Fragment top(ActionMainActivity player) {
        List<Fragment> fragments = player.getSupportFragmentManager().getFragments();
        // Throws IndexOutOfBoundsException if no fragment is attached; otherwise the last entry is
        // taken as the one on screen.
        return fragments.get(fragments.size() - 1);
    }

    @Test
    public void countsDownRunsTheExerciseRestsAndQuits() {
        player = start(0);
        // Starting the player has already stored one record for this session, and it is not yet
        // marked finished.
        CourseRecord record = CourseRecordRepository.getDao().loadAll().get(0);
        assertFalse(record.getIsFinish());

        WorkoutTests.idle();
        assertTrue(WorkoutTests.music.backgroundPlayer.isPlaying());
        // Eleven one-second ticks cover the opening announcement and the ready countdown, which
        // give spoken indices 0 to 5.
        WorkoutTests.seconds(11);
        assertEquals(Arrays.asList("Start with Jumping Jacks, 20 seconds", "Ready to go", "3", "2", "1", "Go"), spoken());
        assertEquals("1/5", WorkoutTests.text(player, R.id.txt_action_count));
        WorkoutTests.seconds(20);
        // Twenty ticks run the 20-second exercise, and its closing countdown fills spoken indices
        // 6 to 9.
        assertEquals(Arrays.asList("Three seconds left", "3", "2", "1"), spoken().subList(6, 10));
        // Two more ticks pass the exercise's end, so the rest fragment is pushed and its cue lands
        // at spoken index 10.
        WorkoutTests.seconds(2);
        assertTrue(top(player) instanceof ActionRestFragment);
        assertEquals("Take a rest", spoken().get(10));

        player.findViewById(R.id.view_skip).performClick();
        WorkoutTests.idle();
        WorkoutTests.seconds(1);
        // Skipping the rest moves on to the second of five exercises, which is announced by a
        // repetition count rather than a time.
        assertEquals("Next, Abdominal Crunches, 10 times", spoken().get(spoken().size() - 1));
        assertEquals("2/5", WorkoutTests.text(player, R.id.txt_action_count));

        player.findViewById(R.id.layout_pause).performClick();
        WorkoutTests.idle();
        assertTrue(top(player) instanceof ActionPauseFragment);
        assertFalse(WorkoutTests.music.backgroundPlayer.isPlaying());
        player.findViewById(R.id.ic_pause_restore).performClick();
        WorkoutTests.idle();
        assertTrue(WorkoutTests.music.backgroundPlayer.isPlaying());

        player.onBackPressed();
        WorkoutTests.idle();
        Fragment dialog = player.getSupportFragmentManager().findFragmentByTag("ActionBackWindow");
        dialog.getView().findViewById(R.id.tv_below_btn).performClick();
        // The dialog's lower button quits: it stores a close time greater than the default of 0
        // and finishes the player.
        assertTrue(PrefsManager.getInstance().getLong("KEY_CLOSE_APP_TIME", 0) > 0);
        assertTrue(player.isFinishing());
        // Detaching the DAO's loaded entities makes the reload below read the row as written, not
        // the object loaded at the start.
        CourseRecordRepository.getDao().detachAll();
        record = CourseRecordRepository.getDao().loadAll().get(0);
        assertFalse(record.getIsFinish());
        // A quit session stays unfinished but keeps the time spent so far.
        assertTrue(record.getTime() > 0);

        // Unbound by the closed player, the music service is destroyed and lets all its players go.
        MediaPlayer timeUp = WorkoutTests.music.timeUpPlayer;
        MediaPlayer timer = WorkoutTests.music.timerPlayer;
        WorkoutTests.music.onDestroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(timeUp).getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(timer).getState());
    }

    @Test
    public void musicSwitchAfterTheMusicServiceIsLost() {
        player = start(0);
        WorkoutTests.idle();
        // The system reports the music service's process gone.
        shadowOf(player.getApplication()).getBoundServiceConnections().get(0).onServiceDisconnected(null);
        player.findViewById(R.id.iv_ready_music_switch).performClick();
        WorkoutTests.idle();
        // After the connection is dropped, the switch still flips the stored MusicStatic flag off
        // from its default of true.
        assertFalse(PrefsManager.getInstance().getBoolean("MusicStatic", true));
    }
}
