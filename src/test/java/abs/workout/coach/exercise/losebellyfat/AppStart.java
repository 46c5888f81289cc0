package abs.workout.coach.exercise.losebellyfat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.IntentService;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import abs.workout.coach.exercise.losebellyfat.service.VoicePlayService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app the way Android does, under Robolectric: the Application (created by the
 * runner), the services it starts, then the launcher activity with its real intent, following
 * every activity started. Each screen is printed (class, visible texts, tappable id names) and
 * drawn to target/screens/NN-Class.png. Not a test: no assertions, and its name keeps it out of
 * the default test run.
 *
 * <pre>mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false [-Dtap=id1,id2#1] [-Dwait=6]</pre>
 *
 * A tap names a view id (the n-th visible one with "#n"); the nearest clickable view at or above
 * it is clicked, in the dialog when one shows. The tap "back" presses the back key. After each start or tap the driver lets the main thread and the app's timers run
 * for up to "wait" seconds, or until an activity starts or finishes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    /** Created activities (controllers), and intents of activities started under another. */
    private final List<Object> stack = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> stopped = new ArrayList<>();
    private final File dir = new File("target/screens");
    private int shot;
    private String lastShown;
    private long waitMillis;

    @Test
    public void run() throws Exception {
        waitMillis = (long) (Double.parseDouble(System.getProperty("wait", "6")) * 1000);
        dir.mkdirs();
        for (File old : dir.listFiles()) {
            old.delete();
        }
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("== application " + app.getClass().getName());
        runStartedServices(app);
        // Robolectric binds no service by itself: the player's sound service is created and handed
        // to bindService, as Android would; its sounds play as one-minute media.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        Service voice = Robolectric.buildService(VoicePlayService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, VoicePlayService.class), voice.onBind(null));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("== launcher intent " + launch);
        start(launch);
        settle();
        show();
        String taps = System.getProperty("tap", "");
        for (String tap : taps.split(",")) {
            if (!tap.trim().isEmpty()) {
                tap(tap.trim());
                settle();
                show();
            }
        }
    }

    /** IntentServices run their work here on the main thread; other services are created and started. */
    private void runStartedServices(Application app) throws Exception {
        Intent intent;
        List<String> done = new ArrayList<>();
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            if (done.contains(name)) {
                continue;
            }
            done.add(name);
            System.out.println("== service " + name);
            @SuppressWarnings("unchecked")
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(name);
            Service service = Robolectric.buildService(cls, intent).create().get();
            if (service instanceof IntentService) {
                Method work = IntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
                work.setAccessible(true);
                work.invoke(service, intent);
            } else {
                service.onStartCommand(intent, 0, 1);
            }
            idle();
        }
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!stack.isEmpty() && stack.get(stack.size() - 1) instanceof ActivityController) {
            top().pause();
        }
        System.out.println("== start " + cls.getSimpleName() + " " + intent);
        stack.add(Robolectric.buildActivity(cls, intent).setup());
        idle();
        if (!top().get().isFinishing()) {
            show();
        }
        followStarted();
    }

    /**
     * Starts what was started, in the order it was started (Robolectric hands the last one out
     * first). Of activities started together (startActivities) only the top one is created, as on
     * Android; the others wait in the stack until they are uncovered. Finished activities are
     * closed.
     */
    private void followStarted() throws Exception {
        List<Intent> started = new ArrayList<>();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            started.add(0, next);
        }
        if (!started.isEmpty()) {
            ActivityController<? extends Activity> below = top();
            for (Intent waiting : started.subList(0, started.size() - 1)) {
                System.out.println("== in the stack, not created yet: " + waiting);
                stack.add(waiting);
            }
            start(started.get(started.size() - 1));
            if (!below.get().isFinishing() && stack.contains(below)) {
                below.stop();
                stopped.add(below);
            }
        }
        closeFinished();
    }

    /** Closes finished activities; the one uncovered is created, or restarted if it was stopped. */
    private void closeFinished() throws Exception {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (!(stack.get(i) instanceof ActivityController)) {
                continue;
            }
            ActivityController<? extends Activity> c = (ActivityController<? extends Activity>) stack.get(i);
            if (c.get().isFinishing()) {
                System.out.println("== finished " + c.get().getClass().getSimpleName());
                if (i == stack.size() - 1) {
                    c.pause();
                }
                c.stop().destroy();
                stack.remove(i);
                idle();
                if (i == stack.size() && i > 0) {
                    Object uncovered = stack.get(i - 1);
                    if (uncovered instanceof Intent) {
                        stack.remove(i - 1);
                        start((Intent) uncovered);
                        return;
                    } else if (stopped.remove(uncovered)) {
                        top().restart().resume();
                        idle();
                    }
                }
            }
        }
    }

    /** Lets the app run until an activity starts or finishes, or for at most "wait" seconds. */
    private void settle() throws Exception {
        long end = System.currentTimeMillis() + waitMillis;
        Activity current = top().get();
        while (System.currentTimeMillis() < end) {
            // The main thread's clock moves with real time, so animations and delayed posts run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            frame(current);
            if (current.isFinishing() || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null) {
                followStarted();
                if (stack.isEmpty()) {
                    return;
                }
                current = top().get();
                end = System.currentTimeMillis() + waitMillis;
            }
            Thread.sleep(100);
        }
    }

    private void tap(String spec) throws Exception {
        if (spec.equals("back")) {
            System.out.println("== back key");
            top().get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top().get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            idle();
            return;
        }
        String[] parts = spec.split("#");
        int nth = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
        Activity activity = top().get();
        int id = activity.getResources().getIdentifier(parts[0], "id", activity.getPackageName());
        List<View> found = new ArrayList<>();
        View dialog = dialog();
        collect(dialog != null ? dialog : activity.getWindow().getDecorView(), id, found);
        System.out.println("== tap " + spec);
        if (nth >= found.size()) {
            System.out.println("   no visible view " + spec);
            return;
        }
        View view = found.get(nth);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    private static void collect(View view, int id, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), id, found);
            }
        }
    }

    /** Draws the screen as a display would, which moves scrolling animations (a drawer) on. */
    private static void frame(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        if (decor.getWidth() > 0 && !activity.isFinishing()) {
            decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    /** Prints the top screen and writes its picture. */
    private void show() throws Exception {
        if (stack.isEmpty()) {
            System.out.println("== no activity left");
            return;
        }
        Activity activity = top().get();
        View decor = activity.getWindow().getDecorView();
        if (decor.getWidth() == 0) {
            int w = activity.getResources().getDisplayMetrics().widthPixels;
            int h = activity.getResources().getDisplayMetrics().heightPixels;
            decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, w, h);
        }
        StringBuilder texts = new StringBuilder();
        StringBuilder ids = new StringBuilder();
        describe(decor, texts, ids);
        View dialog = dialog();
        if (dialog != null) {
            if (dialog.getWidth() == 0) {
                dialog.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.AT_MOST));
                dialog.layout(0, 0, dialog.getMeasuredWidth(), dialog.getMeasuredHeight());
            }
            texts.append(" dialog:");
            ids.append(" dialog:");
            describe(dialog, texts, ids);
        }
        String name = activity.getClass().getSimpleName();
        if ((activity + texts.toString()).equals(lastShown)) {
            return;
        }
        lastShown = activity + texts.toString();
        System.out.println("== screen " + name);
        System.out.println("   texts:" + texts);
        System.out.println("   taps:" + ids);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialog != null) {
            // The dialog's own window, drawn over the dimmed screen at its centre.
            canvas.drawColor(0x99000000);
            canvas.translate((decor.getWidth() - dialog.getWidth()) / 2f, (decor.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
        }
        File file = new File(dir, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture " + file);
    }

    private static void describe(View view, StringBuilder texts, StringBuilder ids) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        View named = view.hasOnClickListeners() ? firstWithId(view) : null;
        if (named != null) {
            try {
                String name = " " + view.getResources().getResourceEntryName(named.getId());
                if (!(ids + " ").contains(name + " ")) {
                    ids.append(name);
                }
            } catch (RuntimeException ignored) {
                // An id made at run time has no name.
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), texts, ids);
            }
        }
    }

    /** The window of the dialog showing over the screen, if any. */
    private static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
    }

    /** The view itself when it has an id, else its first descendant that has one. */
    private static View firstWithId(View view) {
        if (view.getId() != View.NO_ID) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = firstWithId(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private ActivityController<? extends Activity> top() {
        return (ActivityController<? extends Activity>) stack.get(stack.size() - 1);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
