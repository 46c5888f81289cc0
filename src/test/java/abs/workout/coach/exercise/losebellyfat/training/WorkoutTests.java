package abs.workout.coach.exercise.losebellyfat.training;

import static org.robolectric.Shadows.shadowOf;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.FreshState;
import abs.workout.coach.exercise.losebellyfat.data.model.SportsCourse;
import abs.workout.coach.exercise.losebellyfat.data.repository.SportsCourseRepository;
import abs.workout.coach.exercise.losebellyfat.training.helper.TrainingCourseHolder;
import abs.workout.coach.exercise.losebellyfat.training.helper.TrainingState;
import abs.workout.coach.exercise.losebellyfat.util.StartIntentInitializer;

import abs.workout.coach.exercise.losebellyfat.service.VoicePlayService;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;


import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * What the workout screens' tests share: fresh preferences and state, the user and week plan
 * InitService stores at app start, the speech engine, and the Rx timers on a clock the test moves.
 */
final class WorkoutTests {

    static TestScheduler clock;
    static VoicePlayService music;

    static void setUp() throws Exception {
        FreshState.reset();
        clock = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        TrainingState.getInstance().reset();
        TrainingCourseHolder.getInstance().clearActions();
        WorkoutsTabTest.seed(1, 0, 3);
        FitApplication app = FitApplication.getInstance();
        app.initTts(null);
        // The system hands the player the music service's binder when it binds it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        music = Robolectric.buildService(VoicePlayService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, VoicePlayService.class), music.onBind(null));
    }

    /** The screens a test opened; closed after it, so none of them hears the next test's bus. */
    private static final java.util.List<ActivityController<?>> opened = new java.util.ArrayList<>();

    static <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    static void tearDown() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        opened.clear();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** Moves the Rx clock on a second at a time, running what each second posts to the main thread. */
    static void seconds(int n) {
        for (int i = 0; i < n; i++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            idle();
        }
    }

    /** Lets the wall clock (read by the screens' fast-click guards) move on past them. */
    static void pause() throws InterruptedException {
        Thread.sleep(510);
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the course details as home's start button does. */
    static WorkoutDetailsActivity openDetails(int day) {
        SportsCourse course = SportsCourseRepository.findCourse(day, 0);
        TrainingCourseHolder.getInstance().course = course;
        Intent intent = new Intent(FitApplication.getInstance(), WorkoutDetailsActivity.class);
        new StartIntentInitializer("go").initialize(intent);
        return open(WorkoutDetailsActivity.class, intent);
    }

    static String text(android.app.Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A finger's tap on the middle of a list row. */
    static void tapRow(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private WorkoutTests() {
    }
}
