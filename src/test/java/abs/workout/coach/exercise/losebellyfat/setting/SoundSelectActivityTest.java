/*
 * Tests the reminder list and the voice-test controls of the sound settings screen. Reminders are
 * stored through SettingTests before the activity is built, and rows are reached through the
 * RecyclerView's bound holders. After each switch tap, forgetLoadedRows clears greenDAO's cached
 * entities so repository reads come from storage. The voice test drives Robolectric's TextToSpeech
 * shadow by hand and moves the Rx test clock to reach the delayed dialog.
 */
package abs.workout.coach.exercise.losebellyfat.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.data.model.ReminderClass;
import abs.workout.coach.exercise.losebellyfat.data.model.ReminderDetail;
import abs.workout.coach.exercise.losebellyfat.data.repository.ReminderClassRepository;
import abs.workout.coach.exercise.losebellyfat.data.repository.ReminderDetailRepository;
import abs.workout.coach.exercise.losebellyfat.util.PrefsManager;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class SoundSelectActivityTest {

    @Before
    public void setUp() throws Exception {
        SettingTests.setUp();
    }

    @After
    public void tearDown() {
        SettingTests.tearDown();
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not laid out. Callers
     * therefore only ask for positions the list has already bound.
     */
    private static View row(SoundSelectActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rv_reminder_list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsRemindersAndSwitchTurnsOneOnWithItsWeekdays() {
        ReminderClass morning = SettingTests.storeReminder(7, 5, true);
        ReminderClass evening = SettingTests.storeReminder(20, 30, false);

        SoundSelectActivity activity = Robolectric.buildActivity(SoundSelectActivity.class).setup().get();
        // Io work runs on the trampoline, but results may still be posted to the main thread;
        // idling lets them bind before the rows are read.
        SettingTests.idle();

        // Hour and minute are each padded to two digits: the reminder stored as 7 and 5 shows as
        // "07:05".
        assertEquals("07:05", ((TextView) row(activity, 0).findViewById(R.id.tv_remind_time)).getText().toString());
        assertEquals("20:30", ((TextView) row(activity, 1).findViewById(R.id.tv_remind_time)).getText().toString());
        SwitchCompat eveningSwitch = row(activity, 1).findViewById(R.id.reminder_switch);
        assertFalse(eveningSwitch.isChecked());

        // The evening reminder was stored off. Tapping its switch must turn on the reminder and
        // all seven of its weekday rows, and must leave the morning one on.
        eveningSwitch.performClick();
        // Without detaching, findById could hand back the in-memory objects the screen changed.
        // The asserts would then pass even if nothing was written.
        SettingTests.forgetLoadedRows();

        assertTrue(ReminderClassRepository.findById(evening.getId()).getIsChecked());
        for (ReminderDetail detail : ReminderDetailRepository.loadByRemindId(evening.getId())) {
            assertTrue(detail.getIsChecked());
        }
        assertTrue(ReminderClassRepository.findById(morning.getId()).getIsChecked());
    }

    @Test
    public void switchSavesTheRightReminderAfterRowsAreRecycled() {
        // Six rows, alternately on and off: more than the recycled-view pool keeps, so a reload
        // hands each row a holder that showed its neighbour.
        ReminderClass[] reminders = new ReminderClass[6];
        for (int i = 0; i < 6; i++) {
            reminders[i] = SettingTests.storeReminder(8 + i, 0, i % 2 == 0);
        }
        ActivityController<SoundSelectActivity> controller =
                Robolectric.buildActivity(SoundSelectActivity.class).setup();
        SettingTests.idle();
        // Back from another screen: onStart reloads the list and the rows are bound again.
        controller.pause().stop().restart().start().resume();
        SettingTests.idle();

        ((SwitchCompat) row(controller.get(), 3).findViewById(R.id.reminder_switch)).performClick();
        SettingTests.forgetLoadedRows();

        for (int i = 0; i < 6; i++) {
            // Even indexes were stored on, and index 3 was off before the tap. So i = 3 expects
            // true, i = 5 expects false and i = 4 expects true. A holder still tied to its
            // neighbour's reminder would flip the wrong row and fail here.
            boolean expected = i == 3 || i % 2 == 0;
            assertEquals("reminder " + i, expected,
                    ReminderClassRepository.findById(reminders[i].getId()).getIsChecked());
        }
    }

    /**
     * Looks the fragment tagged "TTSDialog" up again on each call, so it reaches whichever dialog
     * holds that tag at that moment, including the second question.
     */
    private static View dialogView(SoundSelectActivity activity, int id) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("TTSDialog");
        return dialog.getDialog().findViewById(id);
    }

    @Test
    public void testVoiceIsSpokenThenNotHeardOffersTheEngine() {
        SoundSelectActivity activity = Robolectric.buildActivity(SoundSelectActivity.class).setup().get();

        activity.findViewById(R.id.ll_tts_selector_test).performClick();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // onInit is invoked by hand with SUCCESS so that the screen's speaking path runs and the
        // spoken text can be read back.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(activity.getString(R.string.individual_test_voice), shadowOf(tts).getLastSpokenText());
        // Three seconds later the screen asks whether it was heard.
        SettingTests.advance(3000);
        // advance moved the computation clock, which the screen's delay runs on, by 3000 ms and
        // then drained the main looper, so the dialog already exists.
        TextView question = (TextView) dialogView(activity, R.id.personal_dialog_msg);
        assertEquals(activity.getString(R.string.individual_test_notice_content), question.getText().toString());

        // Answering no must store KEY_LANGUAGE_TTS_ISENABLE as false. The read defaults to true,
        // so the assert fails if nothing was written.
        dialogView(activity, R.id.personal_dialog_cancel).performClick();
        SettingTests.idle();
        assertFalse(PrefsManager.getInstance().getBoolean("KEY_LANGUAGE_TTS_ISENABLE", true));
        // No Google engine is installed here, so the next question offers its store page.
        dialogView(activity, R.id.personal_dialog_ok).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.google.android.tts", store.getDataString());

        // Draining the looper lets the work the second answer posted finish before the
        // change-engine row is tapped.
        SettingTests.idle();
        activity.findViewById(R.id.ll_change_tts_engine).performClick();
        // The change-engine row opens the system TTS settings action.
        assertEquals("com.android.settings.TTS_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    }
}
