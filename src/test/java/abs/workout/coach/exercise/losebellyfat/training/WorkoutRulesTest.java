/*
 * Checks two player rules with WorkoutTests' Rx clock advanced a second at a time. The first is
 * how added rest time and the end of a rest play out tick by tick, then how repetitions are
 * counted aloud. The second is that finishing an earlier day leaves the stored furthest day
 * unchanged.
 */
package abs.workout.coach.exercise.losebellyfat.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.training.fragment.ActionReadyFragment;
import abs.workout.coach.exercise.losebellyfat.training.fragment.ActionRestFragment;
import abs.workout.coach.exercise.losebellyfat.util.PrefsManager;

import android.content.Intent;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorkoutRulesTest {

    @Before
    public void setUp() throws Exception {
        WorkoutTests.setUp();
    }

    @After
    public void tearDown() {
        WorkoutTests.tearDown();
    }

    @Test
    public void restRunsOutAfterAddedTimeThenRepetitionsAreCounted() {
        ActionMainActivity player = ActionMainActivityTest.start(0);
        // 33 ticks are 11 of ready countdown, 20 of exercise and 2 to pass its end.
        WorkoutTests.seconds(33);
        assertTrue(ActionMainActivityTest.top(player) instanceof ActionRestFragment);
        // The rest shows 30 down to 26 in five ticks: +20 makes 46, and it ends one tick after 0.
        WorkoutTests.seconds(5);
        player.findViewById(R.id.add_time).performClick();
        // The 46 remaining seconds plus one tick past zero make 47 ticks, during which the rest is
        // still showing.
        WorkoutTests.seconds(47);
        assertTrue(ActionMainActivityTest.top(player) instanceof ActionRestFragment);
        // One more tick ends the rest, and the next exercise's ready fragment takes its place.
        WorkoutTests.seconds(1);
        assertTrue(ActionMainActivityTest.top(player) instanceof ActionReadyFragment);
        List<String> spoken = ActionMainActivityTest.spoken();
        assertEquals(Arrays.asList("3", "2", "1", "Rest is over"), spoken.subList(spoken.size() - 4, spoken.size()));

        // Abdominal Crunches: 10 repetitions of 2 s each, counted aloud after the countdown.
        WorkoutTests.seconds(11 + 20);
        // The 31 ticks are 11 of ready countdown and 20 for 10 repetitions at 2 s each.
        spoken = ActionMainActivityTest.spoken();
        assertEquals(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "10"),
                spoken.subList(spoken.size() - 10, spoken.size()));
    }

    @Test
    public void anEarlierDayLeavesTheFurthestDayAsItIs() throws InterruptedException {
        PrefsManager.getInstance().putInt("KEY_FIRST_COURSE_CONTINUOUS_DAYS", 5);
        // The stored furthest day is 5, and the day finished here comes before it.
        ActionMainActivity player = ActionCompleteFragmentTest.finish(1);
        assertEquals(5, PrefsManager.getInstance().getInt("KEY_FIRST_COURSE_CONTINUOUS_DAYS", 0));
        player.findViewById(R.id.iv_toolbar_back).performClick();
        Intent records = shadowOf(player).getNextStartedActivity();
        // Leaving the completion screen by its back arrow starts a screen whose intent has no
        // GO_HEALTH_PAGE extra.
        assertFalse(records.hasExtra("GO_HEALTH_PAGE"));
    }
}
