/*
 * Opens a course's details screen the way home's start button does and checks the title, the
 * exercise list and the list's divider. It then taps a row to open the single-exercise screen and
 * steps on to the next exercise. Day 8 is used, and its title reads week 2, day 2.
 */
package abs.workout.coach.exercise.losebellyfat.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import abs.workout.coach.exercise.losebellyfat.R;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorkoutDetailsActivityTest {

    @Before
    public void setUp() throws Exception {
        WorkoutTests.setUp();
    }

    @After
    public void tearDown() {
        WorkoutTests.tearDown();
    }

    @Test
    public void showsTheCourseAndStepsThroughItsExercises() {
        WorkoutDetailsActivity details = WorkoutTests.openDetails(8);
        assertEquals("Week 2 - Day 2", WorkoutTests.text(details, R.id.training_program_title));
        RecyclerView list = details.findViewById(R.id.recycler_action);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Jumping Jacks", WorkoutTests.text(first, R.id.tv_action_title));
        assertEquals("24s", WorkoutTests.text(first, R.id.tv_action_time));
        assertNotNull(((ImageView) first.findViewById(R.id.fiv_action)).getDrawable());
        // The divider fills the gap kept below a row.
        java.util.List<RectF> drawn = new java.util.ArrayList<>();
        // This Canvas records each drawRect call instead of drawing, so the divider's rectangles
        // can be compared exactly.
        list.getItemDecorationAt(0).onDraw(new Canvas() {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                drawn.add(new RectF(left, top, right, bottom));
            }
        }, list, null);
        assertEquals(new RectF(0, first.getBottom(), list.getWidth(), list.getChildAt(1).getTop()), drawn.get(0));
        View second = list.findViewHolderForAdapterPosition(2).itemView;
        // Row 2 counts repetitions, shown as X and the count, while row 0 is timed in seconds.
        assertEquals("X14", WorkoutTests.text(second, R.id.tv_action_time));

        // tapRow sends a down and an up event at the centre of the row through the list.
        WorkoutTests.tapRow(list, 2);
        Intent opened = shadowOf(details).getNextStartedActivity();
        // The intent carries the tapped row's 0-based index, and the exercise screen shows it
        // 1-based: 2 becomes 3/6.
        assertEquals(2, opened.getIntExtra("EXTRA_ACTION_DETAILS_POSITION", -1));
        ActionDetailsActivity action = WorkoutTests.open(ActionDetailsActivity.class, opened);
        assertEquals("Mountain Climber", WorkoutTests.text(action, R.id.txt_action_title));
        assertEquals("3/6", WorkoutTests.text(action, R.id.txt_action_count));
        action.findViewById(R.id.btn_action_switch_next).performClick();
        // Next moves one exercise on within the same six.
        assertEquals("4/6", WorkoutTests.text(action, R.id.txt_action_count));
        assertFalse(WorkoutTests.text(action, R.id.txt_action_desc).isEmpty());
    }
}
