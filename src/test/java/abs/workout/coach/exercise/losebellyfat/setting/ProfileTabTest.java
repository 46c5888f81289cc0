/*
 * Opens the profile page from the home drawer using helpers from WorkoutsTabTest and checks its
 * score, level bar, update badge and the screen each row opens. Each test starts from
 * FreshState.reset() and closes what it opened through WorkoutsTabTest.closeAll(). tap() returns
 * the intent a click started, and target() reduces it to the class name it names.
 */
package abs.workout.coach.exercise.losebellyfat.setting;

import static abs.workout.coach.exercise.losebellyfat.training.WorkoutsTabTest.openFromDrawer;
import static abs.workout.coach.exercise.losebellyfat.training.WorkoutsTabTest.seed;
import static abs.workout.coach.exercise.losebellyfat.training.WorkoutsTabTest.tap;
import static abs.workout.coach.exercise.losebellyfat.training.WorkoutsTabTest.text;
import static org.junit.Assert.assertEquals;

import abs.workout.coach.exercise.losebellyfat.FreshState;
import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.data.network.model.UpdateModel;
import abs.workout.coach.exercise.losebellyfat.health.BIMActivity;
import abs.workout.coach.exercise.losebellyfat.home.PhysicalActivity;
import abs.workout.coach.exercise.losebellyfat.training.TrainRecordingActivity;
import abs.workout.coach.exercise.losebellyfat.training.WorkoutsTabTest;
import abs.workout.coach.exercise.losebellyfat.update.UpdateConfigs;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The profile (ContourFragment in PhysicalActivity), opened from the home drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTabTest {

    @Before
    public void setUp() throws Exception {
        FreshState.reset();
    }

    @After
    public void tearDown() {
        WorkoutsTabTest.closeAll();
    }

    static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void profileShowsScoreAndOpensItsLinks() {
        // The seeded score of 150000 is shown abbreviated as 150K and handed on to the vitality
        // page.
        seed(20, 150000, 3);
        UpdateModel update = UpdateConfigs.getUpdateConfig();
        // A stored latest version of 4 makes the new-point badge visible; tapping it opens the
        // settings, just as the settings row does.
        update.latestVersion = "4";
        UpdateConfigs.saveUpdateConfig(update);
        PhysicalActivity profile = openFromDrawer(R.id.tv_profile);
        View page = profile.getWindow().getDecorView();

        assertEquals("Profile", profile.getSupportActionBar().getTitle().toString());
        assertEquals("150K", text(page, R.id.tv_score));
        assertEquals(View.VISIBLE, page.findViewById(R.id.img_new_point).getVisibility());

        assertEquals(TrainRecordingActivity.class.getName(), target(tap(page.findViewById(R.id.tv_workout_recording))));
        assertEquals(BIMActivity.class.getName(), target(tap(page.findViewById(R.id.tv_physical))));
        Intent vitality = tap(page.findViewById(R.id.tv_recoding));
        assertEquals(GrowthRecordingActivity.class.getName(), target(vitality));
        // The same extra key GrowthRecordingActivity reads for its header total.
        assertEquals(150000, vitality.getIntExtra("GROWTH_RECORD_VITALITY", 0));
        assertEquals(WorkReminderActivity.class.getName(), target(tap(page.findViewById(R.id.tv_reaminder))));
        assertEquals(SettingActivity.class.getName(), target(tap(page.findViewById(R.id.tv_setting))));
        assertEquals(SettingActivity.class.getName(), target(tap(page.findViewById(R.id.img_new_point))));
    }

    @Test
    public void levelBarAtALevelBoundary() {
        // 1100 is exactly the total of level 4, which the user has just reached
        seed(4, 1100, 3);
        View page = openFromDrawer(R.id.tv_profile).getWindow().getDecorView();

        // Level 4 starts at 1100 and level 5 at 2500, so the bar spans 2500 - 1100 = 1400 and all
        // 1400 exp are still lacking.
        assertEquals("1100", text(page, R.id.tv_score));
        assertEquals("Level 4", text(page, R.id.tv_low_level));
        assertEquals("Level 5", text(page, R.id.tv_hight_level));
        assertEquals("1100", text(page, R.id.tv_level_start));
        assertEquals("2500", text(page, R.id.tv_level_end));
        assertEquals("1400 exp to the next level", text(page, R.id.tv_level_lack));
        // No newer version is saved in this test, so the badge stays hidden.
        assertEquals(View.GONE, page.findViewById(R.id.img_new_point).getVisibility());
        ProgressBar bar = page.findViewById(R.id.pl_progress);
        // The maximum is the level's span; zero progress is drawn as 3% of it, 1400 * 3 / 100 =
        // 42.
        assertEquals(1400, bar.getMax());
        // no progress yet: lifted to 3% so the bar shows
        assertEquals(42, bar.getProgress());
    }
}
