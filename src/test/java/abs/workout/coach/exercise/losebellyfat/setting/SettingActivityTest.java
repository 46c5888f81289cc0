/*
 * Checks the settings screen under Robolectric. With a saved latest version of "4", the badge view
 * is visible. Each row tap starts the screen or intent the test expects. Every test resets shared
 * state through SettingTests before it runs and restores the Rx schedulers after.
 */
package abs.workout.coach.exercise.losebellyfat.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.data.network.model.UpdateModel;
import abs.workout.coach.exercise.losebellyfat.update.UpdateConfigs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void setUp() throws Exception {
        SettingTests.setUp();
    }

    @After
    public void tearDown() {
        SettingTests.tearDown();
    }

    /**
     * Clicks the view and returns the next activity the shadow recorded. Idling first lets work
     * the click posted to the main thread run; if nothing was started, getNextStartedActivity
     * gives null and the caller's read of it fails.
     */
    private static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        SettingTests.idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rowsOpenTheirPagesAndANewerVersionShowsTheBadge() {
        UpdateModel update = new UpdateModel();
        update.latestVersion = "4";
        UpdateConfigs.saveUpdateConfig(update);
        SettingTests.installStore();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_new).getVisibility());
        assertEquals(SoundSelectActivity.class.getName(), tap(activity, R.id.ll_voice_option).getComponent().getClassName());
        assertEquals("market://details?id=abs.workout.coach.exercise.losebellyfat",
                tap(activity, R.id.ll_rate_us).getDataString());
        // The share row wraps its ACTION_SEND intent in a chooser, so the send intent with its
        // subject is read from EXTRA_INTENT rather than from the intent that was started.
        Intent chooser = tap(activity, R.id.ll_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(activity.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(AboutAppActivity.class.getName(), tap(activity, R.id.ll_about_us).getComponent().getClassName());
    }
}
