/*
 * Drives the health screens through Robolectric the way a user would. Each test stores a user and
 * day weights, opens PhysicalActivity, and waits until the report has filled its views. It then
 * taps, types and drags, and checks both what the screens show and the rows stored. controllers
 * collects every activity built so tearDown can destroy it, and posted collects each String that
 * onString receives from the EventBus while this test is registered. tap runs a click and then
 * drains the main looper, so each step sees the results of the one before.
 */
package abs.workout.coach.exercise.losebellyfat.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.data.holder.EventBus;
import abs.workout.coach.exercise.losebellyfat.data.model.DayWeight;
import abs.workout.coach.exercise.losebellyfat.data.model.FitnessUser;
import abs.workout.coach.exercise.losebellyfat.data.repository.DayWeightRepository;
import abs.workout.coach.exercise.losebellyfat.data.repository.FitnessUserRepository;
import abs.workout.coach.exercise.losebellyfat.health.widget.AddWeightDiaLog;
import abs.workout.coach.exercise.losebellyfat.health.widget.GradientProgress;
import abs.workout.coach.exercise.losebellyfat.health.widget.chart.LineChart;
import abs.workout.coach.exercise.losebellyfat.home.PhysicalActivity;
import abs.workout.coach.exercise.losebellyfat.home.bean.HomeRange;
import abs.workout.coach.exercise.losebellyfat.util.DateUtils;
import abs.workout.coach.exercise.losebellyfat.util.DeviceUtils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * The health report (PhysicalActivity hosting HealthFragment) and, from it, body data
 * (BIMActivity) and adding a day's weight (AddWeightDiaLog), as a user taps through them.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthScreensTest {

    /**
     * One day in milliseconds, 86,400,000. It is a long because it is added to and subtracted from
     * millisecond timestamps.
     */
    static final long DAY = 24L * 3600 * 1000;

    /**
     * Every activity a test opens, so tearDown can take each one through pause, stop and destroy.
     */
    final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * Strings delivered to onString, such as SHOW_RATE and UPDATE_WEIGHT_DIALOG, which tests look
     * for after an action.
     */
    final List<String> posted = new ArrayList<>();

    @Subscribe
    public void onString(String text) {
        posted.add(text);
    }

    @Before
    public void setUp() {
        EventBus.register(this);
    }

    @After
    public void tearDown() {
        // Drains work the test left queued on the main looper before the bus registration and the
        // screens are torn down.
        idle();
        EventBus.unregister(this);
        // The bus is static: screens left alive would hear the next test's posts.
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * User rows are keyed by this id. user() stores rows under it, and findByDeviceId reads them
     * back with it.
     */
    static String deviceId() {
        return DeviceUtils.getAndroidIdHash(FitApplication.getInstance());
    }

    /**
     * Inserts the user the screens show. Weight and height are kg and cm strings, and units 0 show
     * as kg and cm while 1 shows lb and ft/in. Gender 1 is what the form saves for male.
     */
    static FitnessUser user(int gender, String weight, String height, int weightUnit, int heightUnit) {
        FitnessUser user = new FitnessUser();
        user.setDeviceId(deviceId());
        user.setGender(gender);
        user.setWeight(weight);
        user.setHeight(height);
        user.setWeightUnit(weightUnit);
        user.setHeightUnit(heightUnit);
        FitnessUserRepository.insert(user);
        return user;
    }

    /**
     * dayStart comes from today() minus whole DAYs, so each row carries a date start like the ones
     * the app stores.
     */
    static void dayWeight(long dayStart, float kg) {
        DayWeight weight = new DayWeight();
        weight.setDate(new Date(dayStart));
        weight.setDateTime(dayStart);
        weight.setWeight(kg);
        DayWeightRepository.insert(weight);
    }

    /**
     * Formats today's date and parses it back. This drops the time of day and gives the millis at
     * which today begins, which is the dateTime the app stores for today's weight.
     */
    static long today() {
        return DateUtils.parseDateToMillis(DateUtils.formatDate(new Date()));
    }

    /** Runs the main looper until the condition holds; Rx work runs on io threads meanwhile. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Up to 500 rounds with 10 ms sleeps, about five seconds, then fails. The condition is
        // checked after each idle, so results posted to the main thread in the meantime are seen.
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("condition not met");
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Looks only at fields declared on the target's own class; a field inherited from a superclass
     * would not be found.
     */
    static Object field(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    PhysicalActivity openReport(Intent intent) throws Exception {
        ActivityController<PhysicalActivity> controller =
                Robolectric.buildActivity(PhysicalActivity.class, intent).setup();
        controllers.add(controller);
        final PhysicalActivity activity = controller.get();
        // tv_weight gets text only once the user has loaded, so returning earlier would let
        // assertions read empty views.
        waitFor(() -> text(activity, R.id.tv_weight).length() > 0);
        return activity;
    }

    /**
     * One down, move and up gesture at y 10, each 10 ms apart. Dragging from the right edge to the
     * left scrolls the chart toward its end.
     */
    static void drag(View view, float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, toX, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, toX, 10, 0));
    }

    /**
     * Uses a bitmap of at least 1x1, since createBitmap rejects a zero width or height, which an
     * unmeasured view can report.
     */
    static void draw(View view) {
        view.draw(new Canvas(Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void healthReportShowsBodyDataWeightsAndApps() throws Exception {
        // Gender 1 at 70 kg and 175 cm, both units 0, so kg and cm.
        user(1, "70", "175", 0, 0);
        // eight days, 70 kg eight days ago up to 77 kg today
        for (int i = 0; i < 8; i++) {
            // For i = 3 this stores 73 kg four days before today; i = 7 stores 77 kg for today.
            dayWeight(today() - (7 - i) * DAY, 70 + i);
        }
        // the centre app is installed, with a launcher activity
        String centerApp = FitApplication.getInstance().getString(R.string.app_id_f2);
        ShadowPackageManager pm = shadowOf(FitApplication.getInstance().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = centerApp;
        pm.installPackage(info);
        // Giving the package a MAIN/LAUNCHER activity lets the report launch it; the Open tap is
        // later expected to start this component.
        ComponentName launcher = new ComponentName(centerApp, centerApp + ".Main");
        pm.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(launcher, filter);
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        pm.installPackage(store);

        Intent intent = new Intent(FitApplication.getInstance(), PhysicalActivity.class);
        intent.putExtra("COMPLETE_COURSE", new HomeRange());
        PhysicalActivity activity = openReport(intent);
        waitFor(() -> text(activity, R.id.tv_current_weight).length() > 0);

        // The stored strings "70" and "175" are shown with one decimal.
        assertEquals("70.0", text(activity, R.id.tv_weight));
        assertEquals("kg", text(activity, R.id.tv_weight_unit));
        assertEquals("175.0", text(activity, R.id.tv_height));
        assertEquals("cm", text(activity, R.id.tv_height_unit));
        // Gender 1 shows the gender image at drawable level 2.
        assertEquals(2, ((android.widget.ImageView) activity.findViewById(R.id.iv_gender)).getDrawable().getLevel());
        // 70 kg at 1.75 m is a BMI of 22.86
        GradientProgress progress = activity.findViewById(R.id.progress);
        assertEquals("Healthy", field(progress, "des"));
        assertEquals(22.86f, (float) field(progress, "progress"), 0.01f);
        // The healthy range is 18.5 × 1.75² = 18.5 × 3.0625 = 56.66 kg, up to 24 × 3.0625 = 73.5
        // kg.
        assertEquals("56.66kg-73.5kg", text(activity, R.id.tv_health_range));
        // tv_hightest holds the lowest weight
        assertEquals("70.0", text(activity, R.id.tv_hightest));
        // Of the weights 70 to 77, the highest and the newest are both today's 77.
        assertEquals("77.0", text(activity, R.id.tv_heavies));
        assertEquals("77.0", text(activity, R.id.tv_current_weight));

        LineChart chart = activity.findViewById(R.id.line_chart);
        // Data set 1 of the chart holds one entry per stored day weight, eight here.
        assertEquals(8, chart.getData().getDataSetByIndex(1).getEntryCount());
        // draws its labels through the formatter, at the start and scrolled to the end
        draw(chart);
        drag(chart, chart.getWidth() - 10, 10);
        draw(chart);
        // a later, shorter list (3 days) keeps no x past its 7 date labels
        ((HealthFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_physical_content))
                .showDayWeights(DayWeightRepository.loadAll().subList(0, 3));
        drag(chart, chart.getWidth() - 10, 10);
        draw(chart);

        // the promoted apps: install for the left one, open for the installed centre one
        assertEquals("Install", text(activity, R.id.left_right_tv));
        assertEquals("Open", text(activity, R.id.center_right_tv));
        tap(activity.findViewById(R.id.left_layout));
        Intent storeIntent = shadowOf(FitApplication.getInstance()).getNextStartedActivity();
        assertEquals("market://details?id=" + FitApplication.getInstance().getString(R.string.app_id_f1),
                storeIntent.getDataString());
        tap(activity.findViewById(R.id.center_layout));
        assertEquals(launcher, shadowOf(FitApplication.getInstance()).getNextStartedActivity().getComponent());

        // Going back from the report posts SHOW_RATE on the bus and finishes the activity.
        activity.onBackPressed();
        assertTrue(posted.contains("SHOW_RATE"));
        assertTrue(activity.isFinishing());
    }

    /**
     * A tap records the intent without starting anything, so BIMActivity is built from that
     * recorded intent and gets the same extras the report sent.
     */
    BIMActivity openBodyData(PhysicalActivity report) {
        tap(report.findViewById(R.id.tv_bim));
        Intent started = shadowOf(report).getNextStartedActivity();
        assertEquals(BIMActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<BIMActivity> controller = Robolectric.buildActivity(BIMActivity.class, started).setup();
        controllers.add(controller);
        return controller.get();
    }

    /**
     * Sets the text directly, without key events.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void check(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /**
     * performClick runs the listener at once; idle then runs whatever it posted to the main
     * looper.
     */
    static void tap(View view) {
        view.performClick();
        idle();
    }

    /** Also lets ButterKnife's debouncing re-enable clicks, which it posts to the main looper. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bodyDataIsSavedInKgAndCmAndShownOnTheReport() throws Exception {
        // Gender 0 at 60 kg and 165 cm, both units 0.
        user(0, "60", "165", 0, 0);
        PhysicalActivity report = openReport(new Intent(FitApplication.getInstance(), PhysicalActivity.class));
        BIMActivity bim = openBodyData(report);
        // The body-data form opens with the stored weight and height as they are stored.
        assertEquals("60", text(bim, R.id.et_weight));
        assertEquals("165", text(bim, R.id.et_cm_height));

        check(bim, R.id.rb_male);
        check(bim, R.id.rb_lb);
        // 60 kg is about 132.28 lb, shown with one decimal as 132.3.
        assertEquals("132.3", text(bim, R.id.et_weight));
        type(bim, R.id.et_weight, "154.3");
        check(bim, R.id.rb_in);
        assertEquals("5", text(bim, R.id.et_in_height_fit));
        assertEquals("5.0", text(bim, R.id.et_in_height_in));
        type(bim, R.id.et_in_height_in, "9");
        // Saving only goes through when the form is valid, and then it finishes the activity.
        check(bim, R.id.iv_save);

        assertTrue(bim.isFinishing());
        // detachAll drops the session's cached entities, so findByDeviceId reads the stored row
        // and not the object the form changed.
        FitApplication.getInstance().getDaoSession().fitnessUserDao.detachAll();
        FitnessUser saved = FitnessUserRepository.findByDeviceId(deviceId());
        assertEquals(1, saved.getGender());
        // stored in kg and cm: 154.3 lb and 5 ft 9 in (69 in)
        assertEquals("69.99", saved.getWeight());
        // 69 in × 2.54 = 175.26 cm, stored as 175.3.
        assertEquals("175.3", saved.getHeight());
        // Unit 1 records that lb and ft/in were chosen, while the values themselves stay in kg and
        // cm.
        assertEquals(1, saved.getWeightUnit());
        assertEquals(1, saved.getHeightUnit());
        List<DayWeight> weights = DayWeightRepository.loadAll();
        assertEquals(1, weights.size());
        // Saving body data also stores a DayWeight dated today with the new weight.
        assertEquals(today(), weights.get(0).getDateTime());
        assertEquals(69.99f, weights.get(0).getWeight(), 0.001f);

        // the report shows the new values in the chosen units, and today's weight in the chart
        waitFor(() -> text(report, R.id.tv_current_weight).length() > 0);
        assertEquals("154.3", text(report, R.id.tv_weight));
        assertEquals("lb", text(report, R.id.tv_weight_unit));
        assertEquals("5", text(report, R.id.tv_height));
        assertEquals("ft", text(report, R.id.tv_height_unit));
        // 175.3 cm / 2.54 = 69.02 in, shown as 5 ft 9.0 in, and 69.99 kg shows as 154.3 lb.
        assertEquals("9.0", text(report, R.id.tv_height_child));
        assertEquals("in", text(report, R.id.tv_height_child_unit));
        // The current-weight view shows the stored 69.99 even though the chosen unit is lb.
        assertEquals("69.99", text(report, R.id.tv_current_weight));
    }

    AddWeightDiaLog openAddWeight(PhysicalActivity report) {
        tap(report.findViewById(R.id.iv_add));
        // The dialog is added under the empty tag, so it is found by "".
        return (AddWeightDiaLog) report.getSupportFragmentManager().findFragmentByTag("");
    }

    static View dialogView(AddWeightDiaLog dialog, int id) {
        // Dialog views live in the dialog's own window, not in the activity's view tree, so they
        // are looked up there.
        return dialog.getDialog().findViewById(id);
    }

    static void typeWeight(AddWeightDiaLog dialog, String text) {
        ((TextView) dialogView(dialog, R.id.et_weight)).setText(text);
    }

    @Test
    public void addWeightForADayOfLastMonthStoresItAndTheChartGainsThePoint() throws Exception {
        user(1, "70", "175", 0, 0);
        dayWeight(today(), 70);
        PhysicalActivity report = openReport(new Intent(FitApplication.getInstance(), PhysicalActivity.class));
        waitFor(() -> text(report, R.id.tv_current_weight).length() > 0);
        AddWeightDiaLog dialog = openAddWeight(report);

        // fl_pre_month moves the dialog's calendar back one month, and tv_month shows it as
        // yyyy/MM.
        tap(dialogView(dialog, R.id.fl_pre_month));
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        assertEquals(DateUtils.formatDate(lastMonth.getTime(), "yyyy/MM"),
                ((TextView) dialogView(dialog, R.id.tv_month)).getText().toString());
        // tap the 15th
        RecyclerView days = (RecyclerView) dialogView(dialog, R.id.rv_week);
        // Position 14 holds the 15th. findViewHolderForAdapterPosition only returns a holder that
        // has been laid out, so the list is scrolled and idled first.
        days.scrollToPosition(14);
        idle();
        tap(days.findViewHolderForAdapterPosition(14).itemView);
        typeWeight(dialog, "68.5");
        tap(dialogView(dialog, R.id.tv_ok));

        lastMonth.set(Calendar.DATE, 15);
        // The same day-start conversion as today(), applied to the 15th of last month.
        long day = DateUtils.parseDateToMillis(DateUtils.formatDate(lastMonth.getTime()));
        List<DayWeight> weights = DayWeightRepository.loadAll();
        assertEquals(2, weights.size());
        // loadAll lists last month's row ahead of today's.
        assertEquals(day, weights.get(0).getDateTime());
        assertEquals(68.5f, weights.get(0).getWeight(), 0.001f);
        // not today: the user keeps its weight
        assertEquals("70", FitnessUserRepository.findByDeviceId(deviceId()).getWeight());
        assertTrue(posted.contains("UPDATE_WEIGHT_DIALOG"));
        LineChart chart = report.findViewById(R.id.line_chart);
        // The chart reloads after the dialog's update, so the test waits until data set 1 holds
        // both points. After that, the lowest-weight view shows 68.5.
        waitFor(() -> chart.getData().getDataSetByIndex(1).getEntryCount() == 2);
        assertEquals("68.5", text(report, R.id.tv_hightest));
    }

    @Test
    public void addWeightForTodayReplacesTodaysRowAndUpdatesTheUser() throws Exception {
        user(1, "70", "175", 0, 0);
        dayWeight(today(), 70);
        PhysicalActivity report = openReport(new Intent(FitApplication.getInstance(), PhysicalActivity.class));
        AddWeightDiaLog dialog = openAddWeight(report);

        // Choosing lb makes the typed value read as pounds.
        tap(dialogView(dialog, R.id.rb_lb));
        typeWeight(dialog, "154.3");
        tap(dialogView(dialog, R.id.tv_ok));

        List<DayWeight> weights = DayWeightRepository.loadAll();
        // Only one row remains, because today's 70 kg is replaced rather than joined. 154.3 lb
        // comes to 69.99 kg.
        assertEquals(1, weights.size());
        assertEquals(69.99f, weights.get(0).getWeight(), 0.001f);
        FitApplication.getInstance().getDaoSession().fitnessUserDao.detachAll();
        FitnessUser saved = FitnessUserRepository.findByDeviceId(deviceId());
        assertEquals("69.99", saved.getWeight());
        // The user's weight becomes the kg string and its weight unit becomes 1 (lb).
        assertEquals(1, saved.getWeightUnit());
        waitFor(() -> text(report, R.id.tv_current_weight).equals("69.99"));
        assertEquals("154.3", text(report, R.id.tv_weight));
        assertEquals("lb", text(report, R.id.tv_weight_unit));
    }

    /**
     * An unsaved user with only weight, height and weight unit, passed straight to showUser
     * without touching the database. Its height unit is left at the default.
     */
    static FitnessUser shown(int weightUnit, String weight, String height) {
        FitnessUser user = new FitnessUser();
        user.setWeight(weight);
        user.setHeight(height);
        user.setWeightUnit(weightUnit);
        return user;
    }

    @Test
    public void bmiBandsSplitAt18_5And24And30AndTheRangeFollowsTheUnit() throws Exception {
        user(1, "70", "175", 0, 0);
        PhysicalActivity report = openReport(new Intent(FitApplication.getInstance(), PhysicalActivity.class));
        HealthFragment fragment = (HealthFragment) report.getSupportFragmentManager()
                .findFragmentById(R.id.fl_physical_content);
        GradientProgress progress = report.findViewById(R.id.progress);
        // at 2 m the BMI is a quarter of the weight
        String[][] bands = {{"73.96", "Underweight"}, {"74", "Healthy"}, {"95.96", "Healthy"},
                {"96", "Overweight"}, {"119.96", "Overweight"}, {"120", "Obese"}};
        // At 2 m, the BMI is the weight divided by 4: 73.96 gives 18.49, 74 gives 18.5, 95.96
        // gives 23.99, 96 gives 24, 119.96 gives 29.99 and 120 gives 30. So 18.5, 24 and 30 each
        // open the next band.
        for (String[] band : bands) {
            fragment.showUser(shown(0, band[0], "200"));
            assertEquals(band[0], band[1], field(progress, "des"));
        }
        // 18.5 and 24 times 1.75 m squared, in lb
        fragment.showUser(shown(1, "70", "175"));
        // 56.66 kg and 73.5 kg come to about 124.9 lb and 162.0 lb.
        assertEquals("124.9lb-162.0lb", text(report, R.id.tv_health_range));
        // Weight unit 1 shows the 70 kg value as 154.3 lb.
        assertEquals("154.3", text(report, R.id.tv_weight));
    }

    /**
     * An error view holds text only when its field is invalid, so any text counts as an error.
     */
    static boolean error(Activity activity, int id) {
        return text(activity, id).length() > 0;
    }

    @Test
    public void bodyDataRejectsOutOfRangeAndMalformedInput() throws Exception {
        // 365 kg and 300 cm, which the form shows with no error; 365.1 kg and 10 ft 1 in later
        // raise errors.
        user(0, "365", "300", 0, 0);
        PhysicalActivity report = openReport(new Intent(FitApplication.getInstance(), PhysicalActivity.class));
        BIMActivity bim = openBodyData(report);
        assertTrue(!error(bim, R.id.tv_weight_error) && !error(bim, R.id.tv_height_error));

        // the kg limits still hold once shown in lb, and back
        check(bim, R.id.rb_lb);
        // 365 kg is about 804.7 lb.
        assertEquals("804.7", text(bim, R.id.et_weight));
        assertTrue(!error(bim, R.id.tv_weight_error));
        // 20 kg is about 44.09 lb, so 44.08 lb falls below the kg floor and 44.09 lb does not.
        type(bim, R.id.et_weight, "44.08");
        assertTrue(error(bim, R.id.tv_weight_error));
        type(bim, R.id.et_weight, "44.09");
        check(bim, R.id.rb_kg);
        // 44.09 lb converted back comes to 20.0 kg.
        assertEquals("20.0", text(bim, R.id.et_weight));
        assertTrue(!error(bim, R.id.tv_weight_error));
        // 19.9 is under 20 kg, 365.1 is over 365 kg, and "." and "" hold no number.
        for (String bad : new String[]{"19.9", "365.1", ".", ""}) {
            type(bim, R.id.et_weight, bad);
            assertTrue(bad, error(bim, R.id.tv_weight_error));
        }
        // a lone "." counts as empty wherever the form reads it: unit switches, gender, save
        type(bim, R.id.et_weight, ".");
        check(bim, R.id.rb_lb);
        type(bim, R.id.et_weight, ".");
        check(bim, R.id.rb_kg);
        // After "." goes through both unit switches, the field is left empty.
        assertEquals("", text(bim, R.id.et_weight));
        type(bim, R.id.et_weight, "70");

        // 300 cm is 9 ft 10.1 in, and back
        check(bim, R.id.rb_in);
        // 300 / 2.54 = 118.11 in, which is 9 ft 10.11 in, shown as 9 and 10.1.
        assertEquals("9", text(bim, R.id.et_in_height_fit));
        assertEquals("10.1", text(bim, R.id.et_in_height_in));
        assertTrue(!error(bim, R.id.tv_height_error));
        // 10 ft 1 in is too tall and 0 ft 1 in too short. 5 ft 12 in (182.88 cm) is within range,
        // yet 12 in is refused, and 5 ft 5.25 in, also within range, is refused too.
        String[][] badHeights = {{"10", "1"}, {"0", "1"}, {"5", "12"}, {"5", "5.25"}};
        for (String[] bad : badHeights) {
            type(bim, R.id.et_in_height_fit, bad[0]);
            type(bim, R.id.et_in_height_in, bad[1]);
            assertTrue(bad[0] + " ft " + bad[1] + " in", error(bim, R.id.tv_height_error));
        }
        // an invalid form is not saved, whatever it holds
        type(bim, R.id.et_weight, ".");
        type(bim, R.id.et_in_height_in, ".");
        check(bim, R.id.rb_male);
        check(bim, R.id.iv_save);
        // With invalid fields the save tap does nothing, so the activity stays open.
        assertTrue(!bim.isFinishing());
        // what is stored, not the session's copy of the user that the form writes into
        FitApplication.getInstance().getDaoSession().fitnessUserDao.detachAll();
        assertEquals("365", FitnessUserRepository.findByDeviceId(deviceId()).getWeight());
        type(bim, R.id.et_weight, "70");
        type(bim, R.id.et_in_height_fit, "9");
        check(bim, R.id.rb_cm);
        // 9 ft with "." read as no inches is 108 in, or 274.32 cm, shown as 274.3.
        assertEquals("274.3", text(bim, R.id.et_cm_height));
        type(bim, R.id.et_cm_height, ".");
        check(bim, R.id.rb_in);
        type(bim, R.id.et_in_height_fit, "9");
        type(bim, R.id.et_in_height_in, "10.1");
        assertTrue(!error(bim, R.id.tv_height_error));
        check(bim, R.id.rb_cm);
        // 9 ft 10.1 in is 118.1 in × 2.54 = 299.97 cm, shown as 300.0.
        assertEquals("300.0", text(bim, R.id.et_cm_height));
        assertTrue(!error(bim, R.id.tv_height_error));
        // 49.9 cm is below the 50 cm floor, while 50 is accepted and stored as "50.0".
        type(bim, R.id.et_cm_height, "49.9");
        assertTrue(error(bim, R.id.tv_height_error));
        type(bim, R.id.et_cm_height, "50");
        check(bim, R.id.iv_save);
        assertTrue(bim.isFinishing());
        assertEquals("50.0", FitnessUserRepository.findByDeviceId(deviceId()).getHeight());
    }

    @Test
    public void addWeightRefusesOutOfRangeAndMalformedWeights() throws Exception {
        user(1, "70", "175", 0, 0);
        PhysicalActivity report = openReport(new Intent(FitApplication.getInstance(), PhysicalActivity.class));
        AddWeightDiaLog dialog = openAddWeight(report);
        // "." holds no number, 366 is over 365 kg and 19.99 is under 20 kg, so each OK tap is
        // refused.
        for (String bad : new String[]{".", "366", "19.99"}) {
            typeWeight(dialog, bad);
            tap(dialogView(dialog, R.id.tv_ok));
        }
        tap(dialogView(dialog, R.id.rb_lb));
        // 804.8 lb is just over 365 kg, which is about 804.7 lb.
        typeWeight(dialog, "804.8");
        tap(dialogView(dialog, R.id.tv_ok));
        // After every refused entry the dialog is still showing and no day weight has been stored.
        assertTrue(dialog.getDialog().isShowing());
        assertEquals(0, DayWeightRepository.loadAll().size());
    }
}
