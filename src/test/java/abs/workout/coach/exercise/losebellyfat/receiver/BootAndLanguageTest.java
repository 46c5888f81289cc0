/*
 * Drives the app's startup chain under Robolectric. A boot broadcast leads to InitService, whose
 * work seeds reminder details and starts LocalService, which in turn schedules TimeJobService.
 * That job restarts LocalService only when the activity manager does not list it as running. A
 * locale broadcast stores the system language and posts one LanguageChangedEvent. Service starts
 * are read from the application's shadow queue through started(), which consumes entries, so each
 * test's assertions depend on the order in which it pops them.
 */
package abs.workout.coach.exercise.losebellyfat.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import abs.workout.coach.exercise.losebellyfat.FreshState;
import abs.workout.coach.exercise.losebellyfat.data.bus.event.LanguageChangedEvent;
import abs.workout.coach.exercise.losebellyfat.data.holder.EventBus;
import abs.workout.coach.exercise.losebellyfat.data.repository.ReminderDetailRepository;
import abs.workout.coach.exercise.losebellyfat.service.InitService;
import abs.workout.coach.exercise.losebellyfat.service.LocalService;
import abs.workout.coach.exercise.losebellyfat.service.TimeJobService;
import abs.workout.coach.exercise.losebellyfat.util.PrefsManager;

import android.app.ActivityManager;
import android.app.Application;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.squareup.otto.Subscribe;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The system broadcasts and the job that start the app's background work. */
@RunWith(RobolectricTestRunner.class)
public class BootAndLanguageTest {
    /**
     * Filled by onLanguageChanged only while this test object is registered on the bus, so its
     * size counts the events posted during the locale broadcast.
     */
    private final List<Object> posted = new ArrayList<>();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        FreshState.reset();
    }

    @Subscribe
    public void onLanguageChanged(LanguageChangedEvent event) {
        posted.add(event);
    }

    /**
     * Pops the shadow's started-service queue, discarding intents for other classes, until one for
     * the given class turns up, and returns null once the queue is empty. Skipped entries are
     * lost, so a later call for another class cannot see them.
     */
    private Intent started(Class<?> type) {
        Intent intent;
        do {
            intent = shadowOf(app).getNextStartedService();
        } while (intent != null && !intent.getComponent().getClassName().equals(type.getName()));
        return intent;
    }

    @Test
    public void bootStartsTheSetUpWhichStartsTheReminderServiceInTheForeground() throws Exception {
        assertNotNull(started(InitService.class)); // the app's own start at launch
        assertNull(started(InitService.class)); // asked once, not by both startForegroundService and startService
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The boot receiver is delivered on the main looper, so idling it runs the receiver before
        // the next pop.
        shadowOf(Looper.getMainLooper()).idle();

        Intent init = started(InitService.class);
        // create() alone runs onCreate, which already puts the service in the foreground before
        // any work is handed to it.
        ServiceController<InitService> setUp = Robolectric.buildService(InitService.class, init).create();
        assertTrue(shadowOf(setUp.get()).getLastForegroundNotification() != null);
        // onHandleIntent is protected and this test sits in another package, so it is reached by
        // reflection and runs on the test thread.
        Method work = InitService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        work.setAccessible(true);
        work.invoke(setUp.get(), init);
        // The set-up work leaves seven reminder details in the repository.
        assertEquals(7, ReminderDetailRepository.loadAll().size());

        // The LocalService intent was queued by InitService's work; starting it with flags 0 and
        // start id 1 must put it in the foreground and leave TimeJobService as the first pending
        // job.
        ServiceController<LocalService> local = Robolectric.buildService(LocalService.class, started(LocalService.class))
                .create().startCommand(0, 1);
        assertTrue(shadowOf(local.get()).getLastForegroundNotification() != null);
        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertEquals(TimeJobService.class.getName(), jobs.getAllPendingJobs().get(0).getService().getClassName());
        // Destroyed so the service does not outlive this test.
        local.destroy();
    }

    @Test
    public void watchdogRestartsTheReminderServiceOnlyWhenItIsNotRunning() {
        TimeJobService job = Robolectric.buildService(TimeJobService.class).create().get();
        // Returning false tells the scheduler the job is already done; its visible effect is the
        // single LocalService start popped below.
        assertFalse(job.onStartJob(null));
        assertEquals(LocalService.class.getName(), started(LocalService.class).getComponent().getClassName());
        assertNull(started(LocalService.class)); // asked once, not by both startForegroundService and startService

        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, LocalService.class);
        // Once LocalService is reported as running, the second run must start nothing; the earlier
        // pops already emptied the queue, so the null below concerns only this run.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        job.onStartJob(null);
        assertNull(started(LocalService.class));
    }

    @Test
    public void localeChangeRefreshesTheLanguageAndTellsTheScreens() {
        EventBus.register(this);
        // The subscriber is registered only around the broadcast and the idle, so exactly the
        // events of this locale change are counted.
        app.sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.unregister(this);

        // The stored system language is the runtime's language tag, en-US.
        assertEquals("en-US", PrefsManager.getInstance().getString("key_language_sys", ""));
        assertEquals(1, posted.size());
    }
}
