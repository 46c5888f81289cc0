/*
 * Checks how FitApplication.getAdsConfig resolves the ads settings. With no stored value, it
 * yields a config whose two frequencies are zero. With a Gson-serialized AdsConfigModel under
 * KEY_ADS_CONFIG, it returns those frequencies. tearDown nulls that preference so a stored config
 * does not reach the next test.
 */
package abs.workout.coach.exercise.losebellyfat;

import static org.junit.Assert.assertEquals;

import abs.workout.coach.exercise.losebellyfat.data.network.model.AdsConfigModel;
import abs.workout.coach.exercise.losebellyfat.util.PrefsManager;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FitApplicationTest {

    @Before
    public void setUp() {
        // Clears any config set on the application earlier, so each test sees what getAdsConfig
        // derives from the stored preference.
        FitApplication.setAdsConfig(null);
    }

    @After
    public void tearDown() {
        PrefsManager.getInstance().putString("KEY_ADS_CONFIG", null);
    }

    @Test
    public void adsConfigHasDefaultsWhenNoneIsStored() {
        AdsConfigModel config = FitApplication.getAdsConfig();

        assertEquals(0, config.openappFrequency);
        assertEquals(0, config.completeFrequency);
    }

    @Test
    public void adsConfigIsTheOneStoredByLocalService() {
        AdsConfigModel stored = new AdsConfigModel();
        stored.openappFrequency = 40;
        stored.completeFrequency = 15;
        // Written the way LocalService writes it.
        PrefsManager.getInstance().putString("KEY_ADS_CONFIG", new Gson().toJson(stored));

        AdsConfigModel config = FitApplication.getAdsConfig();

        assertEquals(40, config.openappFrequency);
        assertEquals(15, config.completeFrequency);
    }
}
