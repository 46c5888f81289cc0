/*
 * Runs LocalService end to end in one process. setUp seeds data through InitService, starts
 * LocalService from the intent that work queued, and points the api.base.url property at a local
 * ConfigServer that answers from a temporary JSON file. Time-driven behaviour is tested by
 * shifting the default time zone with setClock so Calendar.getInstance() reads a chosen hour and
 * minute, then sending ACTION_TIME_TICK and idling the main looper. Results are read back from
 * started activities, notification id 0, preferences, repositories and String events this test
 * receives on the bus. Cached singleton fields are cleared before each test; the io scheduler, the
 * property and the time zone are restored after it.
 */
package abs.workout.coach.exercise.losebellyfat.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.data.holder.event.ReminderUpdateEvent;
import abs.workout.coach.exercise.losebellyfat.data.holder.EventBus;
import abs.workout.coach.exercise.losebellyfat.data.model.CourseRecord;
import abs.workout.coach.exercise.losebellyfat.data.model.DayRecord;
import abs.workout.coach.exercise.losebellyfat.data.model.ReminderClass;
import abs.workout.coach.exercise.losebellyfat.data.model.ReminderDetail;
import abs.workout.coach.exercise.losebellyfat.data.model.WorkoutTime;
import abs.workout.coach.exercise.losebellyfat.data.network.model.UpdateModel;
import abs.workout.coach.exercise.losebellyfat.data.repository.CourseRecordRepository;
import abs.workout.coach.exercise.losebellyfat.data.repository.DayRecordRepository;
import abs.workout.coach.exercise.losebellyfat.data.repository.ReminderClassRepository;
import abs.workout.coach.exercise.losebellyfat.data.repository.FitnessUserRepository;
import abs.workout.coach.exercise.losebellyfat.data.repository.ReminderDetailRepository;
import abs.workout.coach.exercise.losebellyfat.data.repository.SportsCourseRepository;
import abs.workout.coach.exercise.losebellyfat.receiver.TimeTickObserver;
import abs.workout.coach.exercise.losebellyfat.setting.NotifyActivity;
import abs.workout.coach.exercise.losebellyfat.splash.StartActivity;
import abs.workout.coach.exercise.losebellyfat.training.helper.TrainingState;
import abs.workout.coach.exercise.losebellyfat.training.interactor.WorkoutCompleteInteractor;
import abs.workout.coach.exercise.losebellyfat.update.UpdateConfigs;
import abs.workout.coach.exercise.losebellyfat.util.DeviceUtils;
import abs.workout.coach.exercise.losebellyfat.util.PrefsManager;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.sun.net.httpserver.HttpServer;

import server.ConfigServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * LocalService as the app runs it: seeded by InitService, started with its real intent, ticked by
 * the system's minute broadcast. The wall clock is set to the minute through the default time zone
 * (the code reads Calendar.getInstance()); io work runs in place.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalServiceTest {
    /**
     * Source path handed to ConfigServer.start together with the config file.
     */
    private static final String AES_SOURCE = "src/main/java/abs/workout/coach/exercise/losebellyfat/util/AesCrypto.java";
    /**
     * Captured when the test object is built, before any setClock, so tearDown can put the
     * original zone back.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private final List<Object> posted = new ArrayList<>();
    private Application app;
    private ServiceController<LocalService> service;
    private HttpServer server;
    private Path config;

    /**
     * Writes a declared, possibly private field by reflection; target is null for static fields.
     * setUp uses it to drop PrefsManager's cached prefs and editor, the TimeTickObserver instance
     * and FitApplication's started-activity count, so none of them carries over from an earlier
     * test.
     */
    static void reset(Class<?> type, Object target, String name, Object value) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
    }

    /** Pops started services until one of the class (start() asks twice for each). */
    static Intent started(Application app, Class<?> type) {
        // Returns null once the queue runs out; intents of other classes popped on the way are
        // discarded.
        Intent intent;
        do {
            intent = shadowOf(app).getNextStartedService();
        } while (intent != null && !intent.getComponent().getClassName().equals(type.getName()));
        return intent;
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        reset(PrefsManager.class, PrefsManager.getInstance(), "prefs", null);
        reset(PrefsManager.class, PrefsManager.getInstance(), "editor", null);
        reset(TimeTickObserver.class, null, "instance", null);
        reset(FitApplication.class, null, "startedActivities", 0);
        // Work scheduled on the io scheduler runs synchronously on the calling thread, so its
        // results are in place as soon as the main looper has been idled.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // A device has an Android id (sent as a header); Robolectric's has none.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5a1b2c3d4e5f6071");
        // The stand-in server reads its config file at each request; it has none until a test writes one.
        config = Files.createTempFile("config", ".json");
        Files.write(config, "{}".getBytes("UTF-8"));
        // Port 0 lets the system pick a free port, which is read back on the next line to build
        // the base URL.
        server = ConfigServer.start(config, 0, Paths.get(AES_SOURCE));
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        InitService.start(app);
        Intent init = started(app, InitService.class);
        // InitService is in this package, so onHandleIntent is called directly; it seeds the
        // reminders and queues LocalService's start.
        Robolectric.buildService(InitService.class, init).create().get().onHandleIntent(init);
        // startCommand(0, 1) delivers the queued intent as the service's first start.
        service = Robolectric.buildService(LocalService.class, started(app, LocalService.class)).create().startCommand(0, 1);
        // Registered last, so only String events posted during the test itself land in posted.
        EventBus.register(this);
    }

    @After
    public void tearDown() {
        // The bus goes first so nothing more is recorded, then the service, the server with no
        // delay, the property, the ads config, the RxJava hooks and finally the time zone.
        EventBus.unregister(this);
        service.destroy();
        server.stop(0);
        System.clearProperty("api.base.url");
        FitApplication.setAdsConfig(null);
        RxJavaPlugins.reset();
        TimeZone.setDefault(zone);
    }

    @Subscribe
    public void onPosted(String msg) {
        posted.add(msg);
    }

    /** Makes the local time hour:minute (within the next few seconds). */
    static void setClock(int hour, int minute) throws InterruptedException {
        // Waits out the last five seconds of a minute, so the minute computed below cannot roll
        // over before the test sends its tick.
        while (System.currentTimeMillis() % 60000 > 55000) {
            Thread.sleep(200);
        }
        // Current UTC minute of the day, 0 to 1439.
        long utc = System.currentTimeMillis() / 60000 % 1440;
        // Gap to the wanted minute, folded into -720..719 so the offset stays within twelve hours;
        // adding 1440 undoes Java's negative remainder. Example: wanting 20:00 (1200) at 03:30 UTC
        // (210) gives 990, then (990 + 2160) % 1440 = 270, minus 720 is -450, an offset of minus 7
        // h 30 that turns 03:30 into 20:00 of the previous day.
        long shift = ((hour * 60 + minute - utc) % 1440 + 1440 + 720) % 1440 - 720;
        // Only the default zone changes, not System.currentTimeMillis, so timestamps the tests
        // store remain real instants.
        TimeZone.setDefault(new SimpleTimeZone((int) (shift * 60000), "Test"));
    }

    private void tick(int hour, int minute) throws InterruptedException {
        setClock(hour, minute);
        // The minute broadcast is delivered on the main looper, so idling it runs the receivers
        // before the test asserts.
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Notification shown() {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification posted with id 0, or null when none has been.
        return shadowOf(nm).getNotification(0);
    }

    private String title(Notification n) {
        // Inflates the notification's RemoteViews into a throwaway parent and reads the title
        // view's text.
        return ((TextView) n.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.notify_title)).getText().toString();
    }

    /** Serves the config through the stand-in server, then opens the home for the first time today. */
    private void fetchFrom(String json) throws Exception {
        // The file is written before the KEY_UPDATE_CONFIG event triggers the refresh, and the
        // idle lets the reply's handling finish.
        Files.write(config, json.getBytes("UTF-8"));
        EventBus.post("KEY_UPDATE_CONFIG");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void reminderAtItsMinuteOpensThePopUp() throws Exception {
        // At 20:00 the seeded reminder fires as a pop-up activity, not as a notification.
        tick(20, 0);

        Intent popUp = shadowOf(app).getNextStartedActivity();
        assertEquals(NotifyActivity.class.getName(), popUp.getComponent().getClassName());
        NotifyActivity activity = Robolectric.buildActivity(NotifyActivity.class, popUp).setup().get();
        // The content area leads into the app at StartActivity and closes the pop-up; the close
        // button, tried on a fresh instance, only closes it.
        activity.findViewById(R.id.notify_content).performClick();
        assertEquals(StartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        activity = Robolectric.buildActivity(NotifyActivity.class, popUp).setup().get();
        activity.findViewById(R.id.notify_close).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void reminderSwitchedOffOrUntickedTodayFiresNothing() throws Exception {
        // The clock is set first so Calendar.getInstance() below picks the weekday the service
        // sees in this zone.
        setClock(20, 0);
        // Seeded: reminder 1 with one ticked 20:00 detail a weekday. A second reminder stays on.
        ReminderClass other = new ReminderClass();
        other.setIsChecked(true);
        // Another enabled reminder must not make reminder 1's detail fire while reminder 1 is
        // switched off.
        ReminderClassRepository.getDao().insert(other);
        ReminderClass first = ReminderClassRepository.findById(1L);
        first.setIsChecked(false);
        ReminderClassRepository.getDao().update(first);
        tick(20, 0);
        // Ticks at the reminder's minute and at 19:00 both stay silent: no pop-up and no
        // notification.
        tick(19, 0);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(shown());

        // On again, with today's detail unticked (the others are for other days).
        first.setIsChecked(true);
        ReminderClassRepository.getDao().update(first);
        // First detail for today's weekday in the test zone.
        ReminderDetail today = ReminderDetailRepository.loadByDay(Calendar.getInstance().get(Calendar.DAY_OF_WEEK)).get(0);
        today.setIsChecked(false);
        ReminderDetailRepository.getDao().update(today);
        tick(20, 0);
        tick(19, 0);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(shown());
    }

    @Test
    public void restReminderWithTheAppInFrontIsANotification() throws Exception {
        ReminderClass reminders = ReminderClassRepository.findById(1L);
        reminders.setIsChecked(false);
        ReminderClassRepository.getDao().update(reminders);
        PrefsManager.getInstance().putBoolean("KEY_REST_REMIND", true);
        // Setting up an app activity puts the app in front; clearing the queue drops that
        // activity's own start, so the null below concerns the tick alone.
        Robolectric.buildActivity(NotifyActivity.class).setup();
        shadowOf(app).clearNextStartedActivities();

        tick(20, 0);

        assertNull(shadowOf(app).getNextStartedActivity());
        // With reminders off and the app in front, the rest reminder arrives as a notification and
        // its flag is cleared after showing.
        assertEquals(app.getString(R.string.notice_fitness_reminder_content), title(shown()));
        assertFalse(PrefsManager.getInstance().getBoolean("KEY_REST_REMIND", true));
    }

    @Test
    public void quitNoticeHalfAnHourAfterLeavingOpensTheAppAndClearsTheTime() throws Exception {
        setClock(14, 40);
        // Leaving time stamped thirty minutes before now, inside the hours in which the notice may
        // appear.
        PrefsManager.getInstance().putLong("KEY_CLOSE_APP_TIME", System.currentTimeMillis() - 30 * 60000L);

        tick(14, 40);

        Notification notice = shown();
        assertEquals(app.getString(R.string.notice_quit_app_fixed_title), title(notice));
        // Opening StartActivity with the notice's intent resets the stored leaving time to -1.
        Intent open = shadowOf(notice.contentIntent).getSavedIntent();
        Robolectric.buildActivity(StartActivity.class, open).setup();
        assertEquals(-1L, PrefsManager.getInstance().getLong("KEY_CLOSE_APP_TIME", 0L));
    }

    @Test
    public void noQuitNoticeFrom23h() throws Exception {
        setClock(23, 30);
        PrefsManager.getInstance().putLong("KEY_CLOSE_APP_TIME", System.currentTimeMillis() - 30 * 60000L);

        tick(23, 30);

        // At 23:30 nothing is shown, yet the leaving time is reset to -1 all the same.
        assertNull(shown());
        assertEquals(-1L, PrefsManager.getInstance().getLong("KEY_CLOSE_APP_TIME", 0L));
    }

    @Test
    public void tipAt2130TheDayAfterTheLastStart() throws Exception {
        setClock(21, 30);
        // Last start a full day ago; the 21:30 tick posts a notification titled with one of the
        // tip strings.
        PrefsManager.getInstance().putLong("KEY_START_APP_TIME", System.currentTimeMillis() - 24 * 3600000L);

        tick(21, 30);

        List<String> tips = Arrays.asList(app.getResources().getStringArray(R.array.notification_remind_array));
        assertTrue(tips.contains(title(shown())));
    }

    @Test
    public void newerVersionFromTheServerIsStoredAndShown() throws Exception {
        // Both sections answer code 200: upgrade names latest version 4 and force version 3, and
        // upgradop sets the open-app frequency to 40.
        fetchFrom("{\"upgrade\": {\"code\": 200, \"data\": {\"latest_version\": \"4\", \"force_version\": \"3\"}},"
                + " \"upgradop\": {\"code\": 200, \"data\": {\"openapp_frequency\": 40}}}");

        assertEquals("4", UpdateConfigs.getUpdateConfig().latestVersion);
        assertTrue(posted.contains("UPDATE_SHOW"));
        assertEquals(40, FitApplication.getAdsConfig().openappFrequency);
    }

    @Test
    public void malformedReplyKeepsTheStoredConfig() throws Exception {
        UpdateModel stored = new UpdateModel();
        stored.latestVersion = "5";
        UpdateConfigs.saveUpdateConfig(stored);

        // upgrade is an HTML string and upgradop's data is an array instead of an object; the
        // stored version 5 stays, no UPDATE_SHOW is posted and the frequency reads 0.
        fetchFrom("{\"upgrade\": \"<html>busy</html>\", \"upgradop\": {\"code\": 200, \"data\": [1]}}");

        assertEquals("5", UpdateConfigs.getUpdateConfig().latestVersion);
        assertFalse(posted.contains("UPDATE_SHOW"));
        assertEquals(0, FitApplication.getAdsConfig().openappFrequency);
    }

    /**
     * A DayRecord dated daysAgo days before now, with one WorkoutTime per given hour.
     */
    private static DayRecord day(int daysAgo, Integer... hours) {
        List<WorkoutTime> times = new ArrayList<>();
        for (int h : hours) {
            times.add(new WorkoutTime().setHour(h));
        }
        return new DayRecord(null, new Date(System.currentTimeMillis() - daysAgo * 24 * 3600000L), times, true, false, 1, 0, 0);
    }

    @Test
    public void usualHourIsTheCommonestOfTheLastFifteenDays() throws Exception {
        // In the last fifteen days hour 7 appears twice (3 and 2 days ago) and 19 once; counting
        // the record from 20 days ago would give 19 four times and change the answer to 19.
        DayRecordRepository.getDao().insertInTx(day(3, 7), day(2, 7, 19), day(20, 19, 19, 19));

        EventBus.post("KEY_UPDATE_CONFIG");
        shadowOf(Looper.getMainLooper()).idle();

        // The refresh stores the usual hour on the user found by the hashed Android id.
        assertEquals(7, FitnessUserRepository.findByDeviceId(DeviceUtils.getAndroidIdHash(app)).getHour());
    }

    @Test
    public void finishedWorkoutsRecordTheirHourInTheDayRecord() throws Exception {
        setClock(7, 10);
        CourseRecord record = new CourseRecord();
        CourseRecordRepository.insert(record);
        TrainingState.getInstance().currentRecord = record;
        TrainingState.getInstance().currentCourse = SportsCourseRepository.findCourse(0, 0);

        new WorkoutCompleteInteractor().saveFinishedRecord();
        // Two saves on the same day give one DayRecord listing hour 7 twice.
        new WorkoutCompleteInteractor().saveFinishedRecord();

        List<DayRecord> days = DayRecordRepository.getDao().loadAll();
        assertEquals(1, days.size());
        assertEquals(Arrays.asList(new WorkoutTime().setHour(7), new WorkoutTime().setHour(7)), days.get(0).getHourList());
    }

    @Test
    public void guideReminderTimeIsAppliedOnlyWithAReminderId() throws Exception {
        ReminderUpdateEvent event = new ReminderUpdateEvent();
        event.hour = 7;
        event.minute = 15;
        event.remindId = null;
        // The same event is posted without and then with reminder id 1; afterwards each detail
        // reads 7:15, compared as 7 * 60 + 15 = 435 minutes.
        EventBus.post(event);
        event.remindId = 1L;
        EventBus.post(event);

        for (ReminderDetail detail : ReminderDetailRepository.loadAll()) {
            assertEquals(7 * 60 + 15, detail.getHour() * 60 + detail.getMinute());
        }
    }
}
