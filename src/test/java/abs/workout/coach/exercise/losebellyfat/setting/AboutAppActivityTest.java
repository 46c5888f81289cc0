/*
 * Checks the about screen and its two web pages under Robolectric, with the shared setting-test
 * setup and teardown run around each test. The about test stores an update record before opening
 * the screen, then follows each row through tap(), which clicks, idles and pops the activity the
 * click started. The licence test drives the page's WebView shadow: it checks the first load,
 * intercepts a link and walks back through history with key presses.
 */
package abs.workout.coach.exercise.losebellyfat.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.data.network.model.UpdateModel;
import abs.workout.coach.exercise.losebellyfat.update.UpdateConfigs;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class AboutAppActivityTest {

    @Before
    public void setUp() throws Exception {
        SettingTests.setUp();
    }

    @After
    public void tearDown() {
        SettingTests.tearDown();
    }

    /**
     * Returns null when the click started nothing.
     */
    private static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        SettingTests.idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsVersionAndBadgeAndUpdateOpensTheStoredLink() {
        UpdateModel update = new UpdateModel();
        update.latestVersion = "5";
        update.path = "https://play.google.com/store/apps/details?id=abs.workout.next";
        UpdateConfigs.saveUpdateConfig(update);
        SettingTests.installStore();
        // The update is stored before the activity is set up, so the screen reads version 5 and
        // the store link when it is created.
        AboutAppActivity activity = Robolectric.buildActivity(AboutAppActivity.class).setup().get();

        assertEquals("Version 1.0", ((TextView) activity.findViewById(R.id.tv_offcial_version)).getText().toString());
        // With version 5 stored against the shown 1.0, the new badge is visible and the update row
        // opens the stored link as intent data.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_new).getVisibility());
        assertEquals(update.path, tap(activity, R.id.ll_update_version).getDataString());
        assertEquals(LicenceActivity.class.getName(), tap(activity, R.id.privacy_licence).getComponent().getClassName());
        Intent privacy = tap(activity, R.id.privacy_policy_tv);
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        WebView page = Robolectric.buildActivity(PrivacyActivity.class, privacy).setup().get().findViewById(R.id.browser_web);
        // The privacy page loads the privacy_url string into its WebView.
        assertEquals(activity.getString(R.string.privacy_url), shadowOf(page).getLastLoadedUrl());
    }

    private static void pressBack(Activity activity) {
        // A down and up pair, as a hardware key sends, so handlers acting on either edge see the
        // press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void licencePageKeepsLinksInsideAndBackWalksItsHistory() {
        LicenceActivity activity = Robolectric.buildActivity(LicenceActivity.class).setup().get();
        WebView page = activity.findViewById(R.id.browser_web);
        ShadowWebView shadow = shadowOf(page);
        String licence = activity.getString(R.string.licence_url);
        String privacy = activity.getString(R.string.privacy_url);
        assertEquals(licence, shadow.getLastLoadedUrl());
        // History entries are pushed by hand so the WebView has a back stack to walk.
        shadow.pushEntryToHistory(licence);

        // The page's link to the privacy policy opens in the same view.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(page, privacy));
        assertEquals(privacy, shadow.getLastLoadedUrl());
        shadow.pushEntryToHistory(privacy);

        // The first back returns to the licence page and keeps the activity open; the second, with
        // no history left, finishes it.
        pressBack(activity);
        assertEquals(licence, page.getOriginalUrl());
        assertTrue(!activity.isFinishing());
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }
}
