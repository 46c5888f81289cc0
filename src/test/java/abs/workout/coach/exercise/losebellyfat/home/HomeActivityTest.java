/*
 * Drives the real HomeActivity under Robolectric against data seeded the way app start seeds it.
 * Each test taps views, posts on the static EventBus or runs the activity lifecycle, then checks
 * view text, stored preferences and the intents that were started. setUp clears shared state and
 * runs InitService's work synchronously, so the repositories are full before any home opens. Small
 * static helpers run the main looper, find showing dialog fragments, describe started intents and
 * fake installed apps. Every controller built is kept and torn down after the test, so no stale
 * screen keeps listening on the bus.
 */
package abs.workout.coach.exercise.losebellyfat.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.FreshState;
import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.data.holder.EventBus;
import abs.workout.coach.exercise.losebellyfat.data.model.SportsCourse;
import abs.workout.coach.exercise.losebellyfat.home.bean.HomeRange;
import abs.workout.coach.exercise.losebellyfat.data.model.CourseRecord;
import abs.workout.coach.exercise.losebellyfat.data.network.model.UpdateModel;
import abs.workout.coach.exercise.losebellyfat.data.repository.CourseRecordRepository;
import abs.workout.coach.exercise.losebellyfat.training.dialog.RateDialog;
import abs.workout.coach.exercise.losebellyfat.training.dialog.UpdateDialog;
import abs.workout.coach.exercise.losebellyfat.update.UpdateConfigs;
import abs.workout.coach.exercise.losebellyfat.data.repository.SportsCourseRepository;
import abs.workout.coach.exercise.losebellyfat.home.widget.ResetDialog;
import abs.workout.coach.exercise.losebellyfat.home.widget.StageView;
import abs.workout.coach.exercise.losebellyfat.service.InitService;
import abs.workout.coach.exercise.losebellyfat.setting.AboutAppActivity;
import abs.workout.coach.exercise.losebellyfat.setting.SoundSelectActivity;
import abs.workout.coach.exercise.losebellyfat.training.TrainRecordingActivity;
import abs.workout.coach.exercise.losebellyfat.training.WorkoutDetailsActivity;
import abs.workout.coach.exercise.losebellyfat.training.helper.TrainingCourseHolder;
import abs.workout.coach.exercise.losebellyfat.training.widget.ActionBackWindow;
import abs.workout.coach.exercise.losebellyfat.util.PrefsManager;
import abs.workout.coach.exercise.losebellyfat.view.AppBackDialog;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.widget.ImageView;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;


import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The home screen's jobs, each from the real HomeActivity over the data InitService seeds at app
 * start, tapped as a user would.
 */
@RunWith(RobolectricTestRunner.class)
// Tall enough that all five rows of a plan page are laid out.
@Config(qualifiers = "w360dp-h1600dp")
public class HomeActivityTest {

    /**
     * Milliseconds in a day. dayPrompt uses it to move the first-start time back by whole days,
     * and long arithmetic keeps daysAgo * DAY from overflowing int.
     */
    static final long DAY = 24L * 3600 * 1000;
    /**
     * Holds every activity built, including ones not opened through open(), so tearDown can
     * destroy them.
     */
    final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        FreshState.reset();
        // Makes IO-scheduler work run on the calling thread, so seeding and repository writes
        // finish before the next line runs.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        InitService service = Robolectric.buildService(InitService.class).create().get();
        // onHandleIntent is not public, so it is called by reflection with the init action. This
        // runs the seeding directly instead of through a started service.
        Method work = InitService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        work.setAccessible(true);
        work.invoke(service, new Intent("abs.workout.coach.exercise.losebellyfat.service.action.INIT"));
        // First started today (the splash writes it): no rate prompt unless a test asks for one.
        PrefsManager.getInstance().putLong("KEY_FIRST_START_APP_LONG_TIME", System.currentTimeMillis());
    }

    @After
    public void tearDown() {
        // The bus is static: a home left alive would hear the next test's posts.
        for (ActivityController<?> controller : controllers) {
            // Only screens still alive are run down, since a test may already have destroyed or
            // finished one.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        // Drops the trampoline IO handler so it cannot reach other test classes.
        RxJavaPlugins.reset();
    }

    HomeActivity open() {
        // setup() takes the activity through create, start and resume and makes it visible. The
        // controller is kept for tearDown.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    static void idle() {
        // Runs the tasks now due on the main looper, such as posted UI work and bus deliveries, so
        // assertions see their effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(View view) {
        view.performClick();
        idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static View row(HomeActivity home, int stage, int position) {
        // stage picks the plan page (0-based) and position picks its week row. The class-wide tall
        // screen size makes the rows laid out, because an unlaid row has no view holder and this
        // would throw.
        return home.getStageList(stage).findViewHolderForAdapterPosition(position).itemView;
    }

    @SuppressWarnings("unchecked")
    public static <T extends DialogFragment> T dialog(FragmentActivity screen, Class<T> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            // A fragment of the right type counts only while its dialog is showing, so a dismissed
            // one makes this return null.
            if (type.isInstance(fragment) && ((DialogFragment) fragment).getDialog().isShowing()) {
                return (T) fragment;
            }
        }
        return null;
    }

    static View inDialog(DialogFragment dialog, int id) {
        return dialog.getDialog().findViewById(id);
    }

    /** The started activity's class, its start type, and the course handed to it. */
    static String started(HomeActivity home) {
        // Robolectric removes the intent it returns, so each call sees the next start and null
        // means nothing has started since the last check.
        Intent intent = shadowOf(home).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        // The greedy regex strips everything through the last dot, leaving the simple class name,
        // e.g. "WorkoutDetailsActivity".
        String started = intent.getComponent().getClassName().replaceAll(".*\\.", "");
        if (intent.hasExtra("EXTRA_WORKOUT_DETAILS_START_TYPE")) {
            // The course comes from the TrainingCourseHolder singleton rather than the intent, so
            // the result is, e.g., "WorkoutDetailsActivity go 1/11".
            SportsCourse course = TrainingCourseHolder.getInstance().course;
            started += " " + intent.getStringExtra("EXTRA_WORKOUT_DETAILS_START_TYPE")
                    + " " + course.getCourseType() + "/" + course.getCourseId();
        }
        return started;
    }

    static void back(HomeActivity home) {
        // A full press, down then up, is sent so the back is handled whichever event the screen
        // acts on.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /**
     * Draws the screen frame by frame for a second: Robolectric does not draw, and the drawer
     * slides only while it is drawn.
     */
    static void frames(HomeActivity home) {
        // A tiny bitmap is enough, because only the draw calls matter, not the pixels.
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            // 60 steps of 16 ms move the clock about 960 ms, drawing after each step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            home.getWindow().getDecorView().draw(canvas);
        }
    }

    static void installStore(HomeActivity home) {
        PackageInfo store = new PackageInfo();
        // Registers a package with the store's name so code that looks for the store app finds it.
        store.packageName = "com.android.vending";
        shadowOf(home.getPackageManager()).installPackage(store);
    }

    static void installMail(HomeActivity home) {
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "mail";
        mail.activityInfo.name = "Mail";
        // Makes only the SENDTO intent for the feedback address resolve, to this fake mail
        // activity.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO,
                Uri.parse("mailto:" + home.getString(R.string.feedback_email))), mail);
    }

    static Intent nextFromApp() {
        // Store, mail and update links are started from the application rather than the activity,
        // so they are read from the application's shadow.
        return shadowOf(FitApplication.getInstance()).getNextStartedActivity();
    }

    static void days(int plan, int days) {
        String[] keys = {"KEY_FIRST_COURSE_CONTINUOUS_DAYS", "KEY_SECOND_COURSE_CONTINUOUS_DAYS",
                "THIRD_COURSE_CONTINUOUS_DAYS"};
        // plan is 0-based, 0 to 2. Any other value throws ArrayIndexOutOfBoundsException.
        PrefsManager.getInstance().putInt(keys[plan], days);
    }

    @Test
    public void planPagesShowEachPlansProgressAndFollowAFinishedDay() {
        // Plan 2 has 10 days done, and a guide page of 1 makes it the chosen plan.
        days(1, 10);
        PrefsManager.getInstance().putInt("KEY_GUIDE_PAGE", 1);
        HomeActivity home = open();

        // Three plan pages and the promoted apps; the chosen plan is shown.
        assertEquals(4, home.mHomeBanner.getViewPager().getAdapter().getCount());
        // The banner opens on the chosen plan, index 1.
        assertEquals(1, home.mHomeBanner.getCurrentItem());
        assertEquals("28 days left", text(home.stagePage0, R.id.tv_dat_left));
        assertEquals("0.0%", text(home.stagePage0, R.id.tv_progress));
        // 28 - 10 = 18 days left, and 10 / 28 = 35.714…%, shown to two places as 35.71% while the
        // bar holds the whole 35.
        assertEquals("18 days left", text(home.stagePage1, R.id.tv_dat_left));
        assertEquals("35.71%", text(home.stagePage1, R.id.tv_progress));
        assertEquals(35, ((ProgressBar) home.stagePage1.findViewById(R.id.pb_progress)).getProgress());
        assertEquals(SportsCourseRepository.getBannerImage(1), shadowOf(
                home.stagePage1.findViewById(R.id.stage_bg).getBackground()).getCreatedFromResId());
        // Week 2 of plan 2: days 8-10 done, day 11 the next one.
        View week2 = row(home, 1, 1);
        // The finished day, the next day and the days after each get their own text colour.
        assertEquals("10", text(week2, R.id.tv_tuesday));
        assertEquals(color(home, R.color.holder_text_on_accent), textColor(week2, R.id.tv_tuesday));
        assertEquals(color(home, R.color.stage_accent), textColor(week2, R.id.tv_wednesday));
        assertEquals(color(home, R.color.holder_text_secondary), textColor(week2, R.id.tv_thursday));

        // Day 11 finished: the health report posts the new count on its way back.
        HomeRange range = new HomeRange();
        // start is the plan index and end the new count: 11 days give 17 left and 11 / 28 =
        // 39.2857…%, shown as 39.29%.
        range.start = 1;
        range.end = 11;
        EventBus.post(range);
        idle();
        assertEquals("17 days left", text(home.stagePage1, R.id.tv_dat_left));
        assertEquals("39.29%", text(home.stagePage1, R.id.tv_progress));
        StageView week = row(home, 1, 1).findViewById(R.id.sv_stage_info);
        assertTrue(week.currentStepView == week.stepView4);
        // The go button passes the done-day count as the course id, here 11.
        tap(home.findViewById(R.id.tv_go));
        assertEquals("WorkoutDetailsActivity go 1/11", started(home));
    }

    static int color(HomeActivity home, int id) {
        return home.getResources().getColor(id);
    }

    static int textColor(View root, int id) {
        return ((TextView) root.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void goPageAndOpenDaysStartThatDayAndALockedDayAsksForTheNextOne() {
        days(0, 3);
        HomeActivity home = open();

        // Three days done on plan 1, so go starts course 0/3.
        tap(home.findViewById(R.id.tv_go));
        assertEquals("WorkoutDetailsActivity go 0/3", started(home));
        // A tap on the plan page itself starts the same course with the "banner" start type.
        tap(home.stagePage0);
        assertEquals("WorkoutDetailsActivity banner 0/3", started(home));
        // Days 1-4 are open (4 is the next to do), day 5 on is locked.
        View week1 = row(home, 0, 0);
        // A tap on a day cell starts that day's course with the "item" start type.
        tap(week1.findViewById(R.id.tv_monday));
        assertEquals("WorkoutDetailsActivity item 0/1", started(home));
        tap(week1.findViewById(R.id.tv_wednesday));
        assertEquals("WorkoutDetailsActivity item 0/3", started(home));
        // A locked day starts nothing and shows the "finish the previous day" dialog instead.
        tap(week1.findViewById(R.id.tv_thursday));
        assertNull(started(home));

        AppBackDialog locked = dialog(home, AppBackDialog.class);
        assertEquals(home.getString(R.string.please_finish_previous),
                ((TextView) inDialog(locked, R.id.tv_app_back_content)).getText().toString());
        TextView next = (TextView) inDialog(locked, R.id.tv_app_back_action);
        assertEquals("Start day 4", next.getText().toString());
        // Its action starts the next day with the "back" start type and closes the dialog.
        tap(next);
        assertEquals("WorkoutDetailsActivity back 0/3", started(home));
        assertNull(dialog(home, AppBackDialog.class));
    }

    @Test
    public void drawerItemsOpenTheirScreensAndTheBottomLinkThePromotedApps() {
        HomeActivity home = open();
        // The same button both opens and closes the drawer, and frames() lets the slide complete.
        tap(home.findViewById(R.id.iv_sliding_bar_layout));
        frames(home);
        assertTrue(home.mSlideMenu.isDrawerOpen(Gravity.LEFT));
        tap(home.findViewById(R.id.iv_sliding_bar_layout));
        frames(home);
        assertFalse(home.mSlideMenu.isDrawerOpen(Gravity.LEFT));

        int[] items = {R.id.tv_setting, R.id.tv_workout_record, R.id.tv_physical_date, R.id.tv_about_us};
        Class<?>[] screens = {SoundSelectActivity.class, TrainRecordingActivity.class,
                PhysicalActivity.class, AboutAppActivity.class};
        // Each drawer item must start the screen at the same index in screens.
        for (int i = 0; i < items.length; i++) {
            tap(home.findViewById(items[i]));
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        installStore(home);
        // With the store present, "rate us" opens the app's market page.
        tap(home.findViewById(R.id.tv_rate_us));
        assertEquals("market://details?id=abs.workout.coach.exercise.losebellyfat",
                nextFromApp().getDataString());
        installMail(home);
        // This item sends a SENDTO intent, which resolves once the fake mail app is installed.
        tap(home.findViewById(R.id.tv_facebook));
        assertEquals(Intent.ACTION_SENDTO, nextFromApp().getAction());

        // The bottom link jumps to the promoted-apps page, the last of the four, and hides the
        // bottom bar.
        tap(home.findViewById(R.id.bottom_layout));
        assertEquals(3, home.mHomeBanner.getCurrentItem());
        assertEquals(View.GONE, home.findViewById(R.id.home_bottom_layout).getVisibility());
        RecyclerView apps = home.appListView.findViewById(R.id.stage_app_list);
        // The first promoted app opens the market page for its configured id.
        tap(apps.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("market://details?id=" + home.getString(R.string.app_id_f1),
                nextFromApp().getDataString());

        // Select plan: choosing the third plan stores it and the home moves there.
        tap(home.findViewById(R.id.tv_select_plan));
        // The select screen is built from the intent the home started, so it gets the same extras.
        ActivityController<SelectPlanActivity> select = Robolectric.buildActivity(
                SelectPlanActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        controllers.add(select);
        RecyclerView plans = select.get().findViewById(R.id.splash_guide_one_recycler);
        // Choosing the row at position 2 stores 2, finishes the select screen and moves the home's
        // banner, which was never paused.
        tap(plans.findViewHolderForAdapterPosition(2).itemView);
        assertTrue(select.get().isFinishing());
        assertEquals(2, PrefsManager.getInstance().getInt("KEY_GUIDE_PAGE", 0));
        assertEquals(2, home.mHomeBanner.getCurrentItem());
    }

    @Test
    public void aFinishedPlanOffersTheNextAndResetRestartsOnlyThatPlan() {
        // Plan 1 is finished (28 of 28 days) and plan 2 has 5 days done.
        days(0, 28);
        days(1, 5);
        // Chosen in the first-run guide.
        PrefsManager.getInstance().putInt("KEY_GUIDE_PAGE", 0);
        // Built directly so the controller can drive later lifecycle steps.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        controllers.add(controller);
        HomeActivity home = controller.get();
        idle();
        // A full plan shows 0 left and 100.0%, and the home offers plan 2 in a ResetDialog.
        assertEquals("0 days left", text(home.stagePage0, R.id.tv_dat_left));
        assertEquals("100.0%", text(home.stagePage0, R.id.tv_progress));

        ResetDialog offer = dialog(home, ResetDialog.class);
        assertEquals(home.getString(R.string.completed_course, SportsCourseRepository.getCourseName(0),
                SportsCourseRepository.getCourseName(1)), ((TextView) inDialog(offer, R.id.tv_hint)).getText().toString());
        tap(inDialog(offer, R.id.tv_cancel));
        // Declined: offered again on the next return to the home.
        controller.pause().stop().restart().start().resume();
        // After the restart the offer shows again. Accepting it stores plan 2 as chosen and moves
        // the banner there.
        idle();
        offer = dialog(home, ResetDialog.class);
        tap(inDialog(offer, R.id.tv_yes));
        assertEquals(1, PrefsManager.getInstance().getInt("KEY_GUIDE_PAGE", 0));
        assertEquals(1, home.mHomeBanner.getCurrentItem());

        // Restart plan 2 from its list's reset row, after confirming.
        tap(row(home, 1, 4).findViewById(R.id.tv_reset));
        // The reset row, the fifth of plan 2's list, asks first. Confirming clears only plan 2's
        // count, so go then starts course 1/0.
        tap(inDialog(dialog(home, ResetDialog.class), R.id.tv_yes));
        assertEquals(0, SportsCourseRepository.getContinuousDays(1));
        assertEquals(28, SportsCourseRepository.getContinuousDays(0));
        assertEquals("28 days left", text(home.stagePage1, R.id.tv_dat_left));
        assertEquals("0.0%", text(home.stagePage1, R.id.tv_progress));
        tap(home.findViewById(R.id.tv_go));
        assertEquals("WorkoutDetailsActivity go 1/0", started(home));
    }

    @Test
    public void backClosesTheDrawerThenOffersDayOneThenTheReminderChoices() {
        // Each run opens a fresh home. The first-install flag cleared in the "above" run stays
        // cleared, so the "below" run goes straight to the reminder choices.
        String[] buttons = {"above", "below"};
        for (String button : buttons) {
            HomeActivity home = open();
            tap(home.findViewById(R.id.iv_sliding_bar_layout));
            frames(home);
            // With the drawer open, back only closes it and the home stays.
            back(home);
            frames(home);
            assertFalse(home.mSlideMenu.isDrawerOpen(Gravity.LEFT));
            assertFalse(home.isFinishing());

            if (button.equals("above")) {
                // First back after install: start day 1 instead of leaving.
                back(home);
                // The first back after install offers day 1 instead of leaving, and dismissing
                // that offer clears the flag.
                AppBackDialog first = dialog(home, AppBackDialog.class);
                assertEquals("Start day 1", ((TextView) inDialog(first, R.id.tv_app_back_action)).getText().toString());
                assertEquals(home.getString(R.string.app_back_dialog_content),
                        ((TextView) inDialog(first, R.id.tv_app_back_content)).getText().toString());
                first.dismiss();
                idle();
                assertFalse(PrefsManager.getInstance().getBoolean("KEY_IS_FIRST_OPEN_INSTALL", true));
            }
            back(home);
            // Later backs show the reminder window, and either of its buttons finishes the home.
            ActionBackWindow exit = dialog(home, ActionBackWindow.class);
            assertEquals(home.getString(R.string.action_back_dialog_content),
                    ((TextView) inDialog(exit, R.id.tv_content)).getText().toString());
            tap(inDialog(exit, button.equals("above") ? R.id.tv_above_btn : R.id.tv_below_btn));
            assertTrue(home.isFinishing());
        }
        // After both runs the rest reminder is on and the close time was recorded within the last
        // minute.
        assertTrue(PrefsManager.getInstance().getBoolean("KEY_REST_REMIND", false));
        assertTrue(System.currentTimeMillis() - PrefsManager.getInstance().getLong("KEY_CLOSE_APP_TIME", 0) < 60000);
    }

    static UpdateModel update(String forceVersion, String latestVersion) {
        // Saves a config showing the update dialog with a fixed content and link, which the next
        // opened home reads.
        UpdateModel model = new UpdateModel();
        model.forceVersion = forceVersion;
        model.latestVersion = latestVersion;
        model.showDialog = true;
        model.content = "New exercises";
        model.path = "https://example.com/abs";
        UpdateConfigs.saveUpdateConfig(model);
        return model;
    }

    @Test
    public void updatePromptsForcedAtOnceAndOtherwiseWhenAsked() {
        update("4", "4");
        // With this config the forced dialog shows at once and has no close button.
        HomeActivity home = open();
        UpdateDialog forced = dialog(home, UpdateDialog.class);
        assertEquals(home.getString(R.string.force_update),
                ((TextView) inDialog(forced, R.id.tv_dialog_title)).getText().toString());
        assertEquals(View.GONE, inDialog(forced, R.id.iv_dialog_close).getVisibility());
        installStore(home);
        // Its button opens the configured link through the application, and the dialog stays up
        // afterwards.
        tap(inDialog(forced, R.id.tv_dialog_btn));
        assertEquals("https://example.com/abs", nextFromApp().getDataString());
        assertTrue(forced.getDialog().isShowing());

        update("3", "4");
        home = open();
        // With this config there is no dialog at open, only the drawer badges.
        assertNull(dialog(home, UpdateDialog.class));
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_point).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_new).getVisibility());
        // The service posts this after fetching the config; each one counts a showing.
        EventBus.post("UPDATE_SHOW");
        // After this post the normal update dialog shows, and the stored show count is 1.
        idle();
        UpdateDialog offer = dialog(home, UpdateDialog.class);
        assertEquals(home.getString(R.string.update_dialog_title),
                ((TextView) inDialog(offer, R.id.tv_dialog_title)).getText().toString());
        assertEquals(1, UpdateConfigs.getUpdateConfig().countDialog);
        tap(inDialog(offer, R.id.iv_dialog_close));
        assertNull(dialog(home, UpdateDialog.class));

        // A reply without a force version is stored as is: no forced update, the newer one shown.
        update(null, "4");
        // A null force version also gives no dialog at open, but the badge still shows.
        home = open();
        assertNull(dialog(home, UpdateDialog.class));
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_point).getVisibility());
    }

    @Test
    public void theHealthReportRecreatedAfterTurningHoldsOneReport() {
        ActivityController<PhysicalActivity> report = Robolectric.buildActivity(PhysicalActivity.class).setup();
        controllers.add(report);
        // Recreating the report screen, as a rotation would, must leave one child in its content
        // frame, not a second copy.
        report.recreate();
        idle();
        assertEquals(1, ((ViewGroup) report.get().findViewById(R.id.fl_physical_content)).getChildCount());
    }

    @Test
    public void showRateAfterAFinishedDayPromptsOnReturnAndStarsRateOrGiveFeedback() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        controllers.add(controller);
        HomeActivity home = controller.get();
        idle();
        // setUp put the first start at today, so no rate prompt shows at first.
        assertNull(dialog(home, RateDialog.class));
        // The first finished workout: the record screen posts SHOW_RATE while the home is hidden.
        CourseRecordRepository.insert(new CourseRecord(null, new Date(), System.currentTimeMillis(),
                0, 0, "day 1", 600, 50, true));
        // The post arrives while the home is stopped. The prompt appears once the home resumes.
        controller.pause().stop();
        EventBus.post("SHOW_RATE");
        controller.restart().start().resume();
        idle();
        RateDialog rate = dialog(home, RateDialog.class);
        installStore(home);
        // Five stars open the market page, mark the app as rated, count one showing and record the
        // close time.
        tap(inDialog(rate, R.id.rate_dialog_star_five_img));
        assertEquals("market://details?id=abs.workout.coach.exercise.losebellyfat", nextFromApp().getDataString());
        assertTrue(PrefsManager.getInstance().getBoolean("KEY_CLICK_RATE", false));
        assertEquals(1, PrefsManager.getInstance().getInt("KEY_RATE_SHOW_NUM", 0));
        assertTrue(System.currentTimeMillis() - PrefsManager.getInstance().getLong("KEY_RATE_CLOSE_TIME", 0) < 60000);
        // Once rated, never again.
        controller.pause().stop();
        EventBus.post("SHOW_RATE");
        controller.restart().start().resume();
        idle();
        // Once rated, a later post shows no prompt.
        assertNull(dialog(home, RateDialog.class));

        // A low rating leads to feedback instead.
        PrefsManager.getInstance().putBoolean("KEY_CLICK_RATE", false);
        // With the rated flag cleared, two stars send feedback by mail instead, and the count
        // reaches 2.
        installMail(home);
        controller.pause().stop();
        EventBus.post("SHOW_RATE");
        controller.restart().start().resume();
        idle();
        tap(inDialog(dialog(home, RateDialog.class), R.id.rate_dialog_star_two_img));
        assertEquals(Intent.ACTION_SENDTO, nextFromApp().getAction());
        assertEquals(2, PrefsManager.getInstance().getInt("KEY_RATE_SHOW_NUM", 0));
    }

    @Test
    public void ratePromptComesOnDaysOneFourAndNineUnlessClosedTodayOrRated() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        controllers.add(controller);
        StringBuilder shown = new StringBuilder();
        // Each pass backdates the first start by day days with no close time. Only days 1, 4 and 9
        // prompt.
        for (int day = 0; day <= 10; day++) {
            if (dayPrompt(controller, day, -1)) {
                shown.append(day).append(' ');
            }
        }
        assertEquals("1 4 9 ", shown.toString());
        long now = System.currentTimeMillis();
        // A prompt closed today suppresses day 4, one closed a day earlier does not, and a rated
        // app is never prompted.
        assertFalse(dayPrompt(controller, 4, now));
        assertTrue(dayPrompt(controller, 4, now - DAY));
        PrefsManager.getInstance().putBoolean("KEY_CLICK_RATE", true);
        assertFalse(dayPrompt(controller, 4, -1));
    }

    /** Comes back to the home with the app first started that many days ago; was the rate prompt shown? */
    static boolean dayPrompt(ActivityController<HomeActivity> controller, int daysAgo, long closed) {
        // The show count is zeroed on every call, so earlier prompts in a loop do not affect this
        // check.
        PrefsManager.getInstance().putLong("KEY_FIRST_START_APP_LONG_TIME", System.currentTimeMillis() - daysAgo * DAY);
        PrefsManager.getInstance().putLong("KEY_RATE_CLOSE_TIME", closed);
        PrefsManager.getInstance().putInt("KEY_RATE_SHOW_NUM", 0);
        // The restart back to the home is what triggers the rate check.
        controller.pause().stop().restart().start().resume();
        idle();
        RateDialog rate = dialog(controller.get(), RateDialog.class);
        if (rate != null) {
            // Dismissed so the next call starts with no dialog showing.
            rate.dismiss();
            idle();
        }
        return rate != null;
    }

    @Test
    public void windmillPlaysItsParticlesUntilBack() {
        HomeActivity home = open();
        ImageView particles = home.findViewById(R.id.animated_particle_effects);
        // The tap shows the particle view and starts its animation.
        tap(home.findViewById(R.id.windmill_ad_svg_img));
        assertEquals(View.VISIBLE, particles.getVisibility());
        assertTrue(((Animatable) particles.getBackground()).isRunning());
        // No ad comes under Robolectric: nothing more happens until back stops the particles.
        back(home);
        // Back is used up stopping the particles: they hide, the home stays, and no back dialog
        // shows.
        assertEquals(View.GONE, particles.getVisibility());
        assertFalse(home.isFinishing());
        assertNull(dialog(home, AppBackDialog.class));
    }
}
