/*
 * Exercises the weekly goal screen, opened from the workouts tab's week row, and the week window
 * the plan interactor stores. The tests reuse WorkoutsTabTest's helpers, so every screen they open
 * joins its shared controller list and is destroyed by closeAll after each test. pick() drives a
 * picker dialog through its real views: it taps the field, finds the NumberPicker by a depth-first
 * search of the dialog, sets a value and presses OK. The level-up test stops the tab before
 * saving, so the goal is met while the tab is not resumed, and then expects the dialog once the
 * tab is resumed.
 */
package abs.workout.coach.exercise.losebellyfat.training;

import static abs.workout.coach.exercise.losebellyfat.training.WorkoutsTabTest.DAY;
import static abs.workout.coach.exercise.losebellyfat.training.WorkoutsTabTest.deviceId;
import static abs.workout.coach.exercise.losebellyfat.training.WorkoutsTabTest.idle;
import static abs.workout.coach.exercise.losebellyfat.training.WorkoutsTabTest.open;
import static abs.workout.coach.exercise.losebellyfat.training.WorkoutsTabTest.row;
import static abs.workout.coach.exercise.losebellyfat.training.WorkoutsTabTest.seed;
import static abs.workout.coach.exercise.losebellyfat.training.WorkoutsTabTest.tap;
import static abs.workout.coach.exercise.losebellyfat.training.WorkoutsTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import abs.workout.coach.exercise.losebellyfat.FreshState;
import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.data.model.WeekPlan;
import abs.workout.coach.exercise.losebellyfat.data.repository.FitnessUserRepository;
import abs.workout.coach.exercise.losebellyfat.data.repository.WeekPlanRepository;
import abs.workout.coach.exercise.losebellyfat.home.HomeActivityTest;
import abs.workout.coach.exercise.losebellyfat.home.PhysicalActivity;
import abs.workout.coach.exercise.losebellyfat.training.dialog.UpgradeDialog;
import abs.workout.coach.exercise.losebellyfat.training.helper.TrainingStatsHelper;
import abs.workout.coach.exercise.losebellyfat.training.interactor.WeekPlanInteractor;

import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The weekly goal (PlaningTrainingPlansActivity), opened from the workouts tab's week row: its two
 * pickers, the saved plan and the week window it stores.
 */
@RunWith(RobolectricTestRunner.class)
public class WeeklyGoalTest {

    @Before
    public void setUp() throws Exception {
        FreshState.reset();
    }

    @After
    public void tearDown() {
        WorkoutsTabTest.closeAll();
    }

    /**
     * Depth-first search that returns the first NumberPicker in child order, or null when the tree
     * has none; a view that is not a ViewGroup ends the loop at once.
     */
    static NumberPicker find(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Opens a picker with a tap, checks where it starts, turns it to value and presses OK. */
    static void pick(PlaningTrainingPlansActivity goal, int field, int shownAt, int value) {
        goal.findViewById(field).performClick();
        idle();
        // Both pickers are registered under the empty tag, so one lookup serves either field.
        DialogFragment picker = (DialogFragment) goal.getSupportFragmentManager().findFragmentByTag("");
        AlertDialog dialog = (AlertDialog) picker.getDialog();
        NumberPicker wheel = find(dialog.getWindow().getDecorView());
        // Checking the start value confirms the wheel reflects the stored plan before it is
        // changed.
        assertEquals(shownAt, wheel.getValue());
        wheel.setValue(value);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void pickersSaveTheWeekPlanAndTheTabShowsTheNewTarget() {
        // Seeds level 1, no growth and a three-day target.
        seed(1, 0, 3);
        PhysicalActivity tab = WorkoutsTabTest.openFromDrawer(R.id.tv_workouts);
        PlaningTrainingPlansActivity goal = open(PlaningTrainingPlansActivity.class, tap(row(tab, 1)));
        assertEquals("3 days", text(goal.getWindow().getDecorView(), R.id.tv_week_days));
        // The seeded plan sets no start day and shows Sunday.
        assertEquals("Sunday", text(goal.getWindow().getDecorView(), R.id.tv_days));

        // the days wheel counts from 0 for 1 day: 3 days sit at 2, 5 days at 4
        pick(goal, R.id.tv_week_days, 2, 4);
        assertEquals("5 days", text(goal.getWindow().getDecorView(), R.id.tv_week_days));
        // The start-day wheel counts from 0 for Sunday, so value 1 is Monday and is saved as start
        // day 1.
        pick(goal, R.id.tv_days, 0, 1);
        assertEquals("Monday", text(goal.getWindow().getDecorView(), R.id.tv_days));
        goal.findViewById(R.id.tv_save).performClick();
        idle();

        assertTrue(goal.isFinishing());
        WeekPlan plan = WeekPlanRepository.findByDeviceId(deviceId());
        assertEquals(5, plan.getDays());
        assertEquals(1, plan.getStartDay());
        // A single save counts as one creation.
        assertEquals(1, plan.getCreateTimes());
        // The tab is still alive behind the goal screen and shows the new target of 5 with no days
        // done.
        assertEquals("Weekly goal 0/5", text(row(tab, 1), R.id.tv_training_summary));
    }

    @Test
    public void goalMetWhileTheTabIsStoppedShowsTheLevelUpWhenItIsBack() {
        // Growth starts at 95, five short of level 2's 100.
        seed(1, 95, 3);
        // Index 0 of weekDaysTime is the start of the current week window; the two records fall an
        // hour into its first and second days.
        long weekStart = TrainingStatsHelper.buildWeekStats(0, 0).weekDaysTime.get(0);
        WorkoutsTabTest.finished(weekStart + 3600_000L, 0, 0, 60000, 10);
        WorkoutsTabTest.finished(weekStart + DAY + 3600_000L, 1, 0, 60000, 10);
        PhysicalActivity tab = WorkoutsTabTest.openFromDrawer(R.id.tv_workouts);
        // openFromDrawer added the tab screen last, so its controller is the list's final entry;
        // keeping it lets the test stop and restart the tab.
        ActivityController<?> tabScreen = WorkoutsTabTest.controllers.get(WorkoutsTabTest.controllers.size() - 1);
        PlaningTrainingPlansActivity goal = open(PlaningTrainingPlansActivity.class, tap(row(tab, 1)));
        // Stopping the tab before the save means the target is met while no tab is showing.
        tabScreen.pause().stop();

        // two days done meet the new target of 2: its 10 points pass level 2's 100
        pick(goal, R.id.tv_week_days, 2, 1);
        // The level is stored when the plan is saved, before the tab comes back.
        goal.findViewById(R.id.tv_save).performClick();
        idle();
        assertEquals(2, FitnessUserRepository.findByDeviceId(deviceId()).getLevel());

        // Restarting and resuming the tab is the step that makes the level-up dialog appear.
        tabScreen.restart().resume();
        idle();
        assertEquals("Level up! You reached level 2.",
                text(HomeActivityTest.dialog(tab, UpgradeDialog.class).getView(), R.id.tv_dialog_title));
    }

    @Test
    public void weekWindowStartsOnTheChosenDayAndHoldsToday() {
        seed(1, 0, 3);
        // onCreate is called by hand before updateWeekPlan because the interactor is used here
        // outside any screen.
        WeekPlanInteractor interactor = new WeekPlanInteractor();
        interactor.onCreate();
        long now = System.currentTimeMillis();
        // All seven start days are tried against the same current time, so whatever weekday today
        // is, the window must move back to the chosen day and still contain now.
        for (int startDay = 0; startDay < 7; startDay++) {
            interactor.updateWeekPlan(startDay, 3);
            WeekPlan plan = WeekPlanRepository.findByDeviceId(deviceId());
            Calendar start = Calendar.getInstance();
            start.setTimeInMillis(plan.getStartTime());
            // Calendar numbers Sunday as 1, so subtracting 1 matches the 0-based start day.
            assertEquals(startDay, start.get(Calendar.DAY_OF_WEEK) - 1);
            assertTrue(plan.getStartTime() <= now && now <= plan.getEndTime());
            // The window spans 7 × 86,400,000 − 1 ms, ending one millisecond before the next
            // window would begin; the one-second delta below allows for the two starts being
            // computed at different moments.
            assertEquals(7 * DAY - 1, plan.getEndTime() - plan.getStartTime());
            // the workouts tab shows the same seven days
            assertEquals(plan.getStartTime(), TrainingStatsHelper.buildWeekStats(0, 0).weekDaysTime.get(0), 1000);
        }
    }
}
