/*
 * Runs the app's start path under Robolectric. Each test resets app state, sends Rx io onto the
 * calling thread and computation onto the clock field, and registers on the app's EventBus. The
 * two @Subscribe methods then record ReminderUpdateEvent and String events in arrival order.
 * launch builds StartActivity from the manifest's launcher intent and returns what it started, and
 * splashAfterDelay runs the splash past its delay. The tests cover the launcher, the first-run
 * guide path and the returning-user path.
 */
package abs.workout.coach.exercise.losebellyfat.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import abs.workout.coach.exercise.losebellyfat.FreshState;
import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.data.holder.event.ReminderUpdateEvent;
import abs.workout.coach.exercise.losebellyfat.data.holder.EventBus;
import abs.workout.coach.exercise.losebellyfat.home.HomeActivity;
import abs.workout.coach.exercise.losebellyfat.service.InitService;
import abs.workout.coach.exercise.losebellyfat.util.PrefsManager;

import android.app.Application;
import android.app.IntentService;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.squareup.otto.Subscribe;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The start as Android runs it: the launcher intent, the splash with its delay, the plan guide
 * and the home it leaves to.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    /**
     * Delayed work from the screens lands on this clock, and it moves only when a test advances
     * it.
     */
    private final TestScheduler clock = new TestScheduler();
    /**
     * Events in arrival order; tests assert by index, so the order of posts matters.
     */
    private final List<Object> posted = new ArrayList<>();
    private Application app;

    @Before
    public void setUp() throws Exception {
        FreshState.reset();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        app = RuntimeEnvironment.getApplication();
        // Registering here and unregistering in tearDown keep this instance from receiving events
        // posted during later tests.
        EventBus.register(this);
    }

    @After
    public void tearDown() {
        EventBus.unregister(this);
        RxJavaPlugins.reset();
    }

    @Subscribe
    public void onReminderUpdate(ReminderUpdateEvent event) {
        posted.add(event);
    }

    @Subscribe
    public void onString(String event) {
        posted.add(event);
    }

    /** The launcher intent's activity; returns what it started, in the order started. */
    private Intent[] launch() {
        // getLaunchIntentForPackage resolves the activity the manifest marks as the launcher
        // entry.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartActivity.class.getName(), launcher.getComponent().getClassName());
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
        // StartActivity finishes itself during setup, once it has started both screens.
        assertTrue(start.isFinishing());
        // Robolectric hands out the last started first.
        Intent top = shadowOf(app).getNextStartedActivity();
        Intent below = shadowOf(app).getNextStartedActivity();
        // The array is in start order: [0] is the first started, the home, and [1] is the splash
        // on top of it.
        return new Intent[]{below, top};
    }

    private SplashActivity splashAfterDelay(Intent intent) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // Six seconds on the clock is enough for the splash's delayed step to fire; idling then
        // runs what that step posted to the main thread.
        clock.advanceTimeBy(6, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    @Test
    public void theLauncherStartsTheSeedingAndOpensTheHomeUnderTheSplash() {
        // Before any activity is built, the app has already started InitService, so it is the next
        // recorded service.
        assertEquals(InitService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        Intent[] started = launch();

        assertEquals(HomeActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals(SplashActivity.class.getName(), started[1].getComponent().getClassName());
    }

    @Test
    public void firstRunGuideStoresTheTappedPlanAndTheHomeShowsIt() throws Exception {
        Intent seed = shadowOf(app).getNextStartedService();
        // onHandleIntent is protected on IntentService, so it is reached by reflection. Calling it
        // directly runs the seeding on the test thread and completes it before launch.
        Method work = IntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        work.setAccessible(true);
        work.invoke(Robolectric.buildService(InitService.class, seed).create().get(), seed);
        Intent[] started = launch();
        SplashActivity splash = splashAfterDelay(started[1]);
        RecyclerView plans = splash.findViewById(R.id.splash_guide_one_recycler);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.splash_guide_banner).getVisibility());
        // The guide shows three plan rows, and position 1 is "Intermediate".
        assertEquals(3, plans.getChildCount());
        TextView title = plans.getChildAt(1).findViewById(R.id.item_guide_title_tv);
        assertEquals("Intermediate", title.getText().toString());

        plans.getChildAt(1).performClick();

        assertEquals(1, PrefsManager.getInstance().getInt("KEY_GUIDE_PAGE", -1));
        // The tap posts a reminder event first, for 20:00 on course 1 with remind id 1, then the
        // plan string. posted.get(1) relies on that order.
        ReminderUpdateEvent reminder = (ReminderUpdateEvent) posted.get(0);
        assertEquals(20, reminder.hour);
        assertEquals(0, reminder.minute);
        assertEquals(1, reminder.courseId);
        assertEquals(Long.valueOf(1), reminder.remindId);
        assertEquals("EVENT_SELECT_PLAN", posted.get(1));
        assertTrue(splash.isFinishing());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, started[0]).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        BGABanner banner = home.findViewById(R.id.home_banner);
        // The home banner opens on page 1, the index of the tapped plan.
        assertEquals(1, banner.getCurrentItem());
        View page = banner.getItemView(1);
        assertEquals("28 days left", ((TextView) page.findViewById(R.id.tv_dat_left)).getText().toString());
        // Four week rows and the restart row.
        assertEquals(5, ((RecyclerView) page.findViewById(R.id.stage_list)).getAdapter().getItemCount());
    }

    @Test
    public void aReturningUserGoesFromTheSplashToTheHome() {
        // With this flag set, the splash finishes without showing the guide banner, as asserted
        // below.
        PrefsManager.getInstance().putBoolean("KEY_IS_SETTING_APP_INIT_DATA", true);
        Intent[] started = launch();

        SplashActivity splash = splashAfterDelay(started[1]);

        assertTrue(splash.isFinishing());
        // The assert only rules out VISIBLE, so either GONE or INVISIBLE passes.
        assertFalse(splash.findViewById(R.id.splash_guide_banner).getVisibility() == View.VISIBLE);
    }
}
