package abs.workout.coach.exercise.losebellyfat.setting;

import static org.robolectric.Shadows.shadowOf;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.FreshState;
import abs.workout.coach.exercise.losebellyfat.data.local.gen.DaoSession;
import abs.workout.coach.exercise.losebellyfat.data.model.ReminderClass;
import abs.workout.coach.exercise.losebellyfat.data.model.ReminderDetail;
import abs.workout.coach.exercise.losebellyfat.data.repository.ReminderClassRepository;
import abs.workout.coach.exercise.losebellyfat.data.repository.ReminderDetailRepository;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;


import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

/**
 * What the setting screens' tests share: fresh preferences for each test's application, Rx work
 * run at once (io on the calling thread, delays on a clock the test moves), and stored reminders.
 */
final class SettingTests {

    static TestScheduler clock;

    static void setUp() throws Exception {
        FreshState.reset();
        clock = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    static void tearDown() {
        RxJavaPlugins.reset();
    }

    /** Moves the Rx clock on, then runs what that posted to the main thread. */
    static void advance(long millis) {
        clock.advanceTimeBy(millis, TimeUnit.MILLISECONDS);
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Makes the Play Store app present, so StoreUtils opens its page in it. */
    static void installStore() {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.applicationInfo = new ApplicationInfo();
        store.applicationInfo.packageName = store.packageName;
        shadowOf(FitApplication.getInstance().getPackageManager()).installPackage(store);
    }

    /**
     * Drops the entities greenDAO keeps in its session, so the next query reads what is stored
     * rather than the objects the screens changed in memory.
     */
    static void forgetLoadedRows() {
        DaoSession session = FitApplication.getInstance().getDaoSession();
        session.reminderClassDao.detachAll();
        session.reminderDetailDao.detachAll();
    }

    /** A stored reminder with its seven weekday rows, all at its time and checked state. */
    static ReminderClass storeReminder(int hour, int minute, boolean checked) {
        ReminderClass reminder = new ReminderClass(null, checked, 0, hour, minute);
        long id = ReminderClassRepository.getDao().insert(reminder);
        for (int day = 0; day < 7; day++) {
            ReminderDetailRepository.insert(new ReminderDetail(null, hour, minute, day, checked, 0, id));
        }
        return reminder;
    }

    private SettingTests() {
    }
}
