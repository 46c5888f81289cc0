/*
 * Tests the reminder editor, both from the list's add button and from tapping a stored reminder.
 * Each editor is built from the very intent the list started, so the KEY_REMINDER_ID extra carries
 * the id it works on: -1 from the add button, the stored id from a row. pickTime and weekday drive
 * the editor's controls. After saving, forgetLoadedRows makes the repository asserts read stored
 * rows.
 */
package abs.workout.coach.exercise.losebellyfat.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.data.model.ReminderClass;
import abs.workout.coach.exercise.losebellyfat.data.model.ReminderDetail;
import abs.workout.coach.exercise.losebellyfat.data.repository.ReminderClassRepository;
import abs.workout.coach.exercise.losebellyfat.data.repository.ReminderDetailRepository;
import abs.workout.coach.exercise.losebellyfat.util.PrefsManager;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WorkReminderActivityTest {

    @Before
    public void setUp() throws Exception {
        SettingTests.setUp();
    }

    @After
    public void tearDown() {
        SettingTests.tearDown();
    }

    /** Opens the wheels from the time row, turns them to hour:minute and confirms. */
    private static void pickTime(WorkReminderActivity editor, int hour, int minute) {
        // The time row opens a dialog fragment; idling lets its transaction commit so
        // findFragmentByTag can find it.
        editor.findViewById(R.id.ll_reminder_time).performClick();
        SettingTests.idle();
        DialogFragment picker = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("TimePickFragment");
        ((WheelPicker) picker.getDialog().findViewById(R.id.wheel_hour)).setSelectedItemPosition(hour);
        ((WheelPicker) picker.getDialog().findViewById(R.id.wheel_minute)).setSelectedItemPosition(minute);
        // Wheel position equals the value here: positions 7 and 45 give "07:45", as the caller's
        // assert confirms.
        picker.getDialog().findViewById(R.id.tv_ok).performClick();
        SettingTests.idle();
    }

    private static CheckBox weekday(WorkReminderActivity editor, int index) {
        // The checkboxes are the children of ll_week_days in order; the test confirms index 0
        // reads "Sun".
        return (CheckBox) ((ViewGroup) editor.findViewById(R.id.ll_week_days)).getChildAt(index);
    }

    @Test
    public void newReminderMakesSevenWeekdayRowsAtThePickedTime() {
        // the plan chosen in the guide: Intermediate
        PrefsManager.getInstance().putInt("KEY_GUIDE_PAGE", 1);
        ActivityController<SoundSelectActivity> list = Robolectric.buildActivity(SoundSelectActivity.class).setup();
        list.get().findViewById(R.id.tv_add_new_reminder).performClick();
        Intent open = shadowOf(list.get()).getNextStartedActivity();
        // The add button passes -1 as the reminder id. The read defaults to 0, so a missing extra
        // fails the assert.
        assertEquals(-1L, open.getLongExtra("KEY_REMINDER_ID", 0));
        WorkReminderActivity editor = Robolectric.buildActivity(WorkReminderActivity.class, open).setup().get();

        pickTime(editor, 7, 45);
        assertEquals("07:45", ((TextView) editor.findViewById(R.id.tv_reminder_time)).getText().toString());
        assertEquals("Sun", weekday(editor, 0).getText().toString());
        // After saving, every day except weekday 0 is checked. So the days start checked, and this
        // click turns the first one off.
        weekday(editor, 0).performClick();
        editor.findViewById(R.id.tv_save).performClick();

        // Saving finishes the editor.
        assertTrue(editor.isFinishing());
        SettingTests.forgetLoadedRows();
        List<ReminderClass> reminders = ReminderClassRepository.loadAll();
        assertEquals(1, reminders.size());
        ReminderClass reminder = reminders.get(0);
        assertEquals(7, reminder.getHour());
        assertEquals(45, reminder.getMinute());
        // The course id is the 1 stored under KEY_GUIDE_PAGE above.
        assertEquals(1, reminder.getCourseId());
        List<ReminderDetail> details = ReminderDetailRepository.loadByRemindId(reminder.getId());
        assertEquals(7, details.size());
        for (ReminderDetail detail : details) {
            assertEquals(7, detail.getHour());
            assertEquals(45, detail.getMinute());
            // All seven rows take the picked 07:45, and only weekday 0 is off.
            assertEquals("weekday " + detail.getWeekday(), detail.getWeekday() != 0, detail.getIsChecked());
        }
        // Back on the list, the new reminder is shown.
        list.pause().stop().restart().start().resume();
        SettingTests.idle();
        RecyclerView rows = list.get().findViewById(R.id.rv_reminder_list);
        assertEquals("07:45", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_remind_time)).getText().toString());
        // The row's name follows course 1, set under KEY_GUIDE_PAGE.
        assertEquals("Intermediate", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.reminder_name)).getText().toString());
    }

    @Test
    public void editUpdatesTheReminderAndItsWeekdayRows() {
        // The reminder is stored at 20:00 with all seven days on.
        ReminderClass stored = SettingTests.storeReminder(20, 0, true);
        SoundSelectActivity list = Robolectric.buildActivity(SoundSelectActivity.class).setup().get();
        SettingTests.idle();
        ((RecyclerView) list.findViewById(R.id.rv_reminder_list)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        // The row passes its own id. The read defaults to -1, so a missing extra fails the assert.
        assertEquals(stored.getId().longValue(), open.getLongExtra("KEY_REMINDER_ID", -1));
        WorkReminderActivity editor = Robolectric.buildActivity(WorkReminderActivity.class, open).setup().get();
        assertEquals("20:00", ((TextView) editor.findViewById(R.id.tv_reminder_time)).getText().toString());

        pickTime(editor, 6, 15);
        weekday(editor, 1).performClick();
        editor.findViewById(R.id.tv_save).performClick();

        SettingTests.forgetLoadedRows();
        // The edit must update in place: still one reminder and seven weekday rows in total, not
        // seven more added.
        assertEquals(1, ReminderClassRepository.loadAll().size());
        ReminderClass reminder = ReminderClassRepository.findById(stored.getId());
        assertEquals(6, reminder.getHour());
        assertEquals(15, reminder.getMinute());
        assertEquals(7, ReminderDetailRepository.loadAll().size());
        for (ReminderDetail detail : ReminderDetailRepository.loadByRemindId(stored.getId())) {
            assertEquals(6, detail.getHour());
            assertEquals(15, detail.getMinute());
            // The new time reaches every row, and only weekday 1, the one clicked, is now off.
            assertEquals("weekday " + detail.getWeekday(), detail.getWeekday() != 1, detail.getIsChecked());
        }
    }
}
