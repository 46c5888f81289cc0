package abs.workout.coach.exercise.losebellyfat.comm;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.data.holder.EventBus;
import abs.workout.coach.exercise.losebellyfat.receiver.SystemDialogObserver;
import abs.workout.coach.exercise.losebellyfat.receiver.SystemDialogReasons;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import java.util.Observable;
import java.util.Observer;

/**
 * Base of the activities. onCreate sets the layout from getLayoutId (none for 0), binds the
 * views, registers on the event bus and then runs the hooks in this order: init, initParams,
 * initData, initView, initListeners, loadData. The bus registration lasts until onDestroy, so a
 * stopped screen still receives posts.
 */
public abstract class CommActivity extends AppCompatActivity implements Observer {

    protected final String TAG = getClass().getSimpleName();

    private long lastClickTime;
    private long lastScrollTime;
    private SystemDialogObserver systemDialogObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        ButterKnife.bind(this);
        EventBus.register(this);
        init();
        initParams();
        initData();
        initView();
        initListeners();
        loadData();
    }

    protected abstract int getLayoutId();

    protected void init() {
    }

    protected void initParams() {
    }

    protected void initData() {
    }

    protected void initView() {
    }

    protected void initListeners() {
    }

    protected void loadData() {
    }

    /**
     * Nothing in the app calls these three yet; subclasses override them.
     */
    public void onAppReady() {
    }

    public void closeNotify() {
    }

    public void onCloseAction() {
    }

    /**
     * Called when the home key or the recent-apps key is pressed while the activity is registered
     * through registerActivity.
     */
    public void showWorkoutNotice() {
    }

    /**
     * Makes the toolbar the action bar, with the title and an up arrow that acts as back.
     */
    protected void initToolbar(Toolbar toolbar, int titleRes) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(titleRes);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the status bar in the given color; lightStatusBar asks for dark icons (API 23 and up).
     */
    protected void setStatusBarColor(int color, boolean lightStatusBar) {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        setLightStatusBar(lightStatusBar);
    }

    /**
     * Makes the status bar transparent with the content laid out behind it; lightStatusBar asks
     * for dark icons (API 23 and up).
     */
    protected void initStatusBar(boolean lightStatusBar) {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        setLightStatusBar(lightStatusBar);
    }

    private void setLightStatusBar(boolean lightStatusBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            if (lightStatusBar) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }

    /**
     * Fullscreen, no-limits window; ActionCompleteFragment clears both flags again.
     */
    protected void enterFullScreen() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * Shows or hides the layout's R.id.toolbar view; hidden keeps its space.
     */
    protected void setToolbarVisible(boolean visible) {
        findViewById(R.id.toolbar).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * True when the previous counted click came less than interval ms ago; only clicks that are
     * not fast are counted. A stored time ahead of now (clock change) lets the click through.
     */
    protected boolean isFastClick(long interval) {
        long now = System.currentTimeMillis();
        if (lastClickTime < now && now - lastClickTime < interval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * The same test as isFastClick, kept apart for scroll events.
     */
    protected boolean isScrollSettled(long interval) {
        long now = System.currentTimeMillis();
        if (lastScrollTime < now && now - lastScrollTime < interval) {
            return true;
        }
        lastScrollTime = now;
        return false;
    }

    /**
     * Watches the home and recent-apps keys for this activity until onDestroy; each press calls
     * showWorkoutNotice.
     */
    protected void registerActivity(Activity activity) {
        systemDialogObserver = SystemDialogObserver.getInstance(activity);
        systemDialogObserver.addObserver(this);
    }

    @Override
    public void update(Observable observable, Object arg) {
        SystemDialogReasons reasons = (SystemDialogReasons) arg;
        if (reasons.homeKeyPressed || reasons.recentAppsPressed) {
            showWorkoutNotice();
        }
    }

    /**
     * Adds a new instance of the fragment over the layout's R.id.content_layout, hiding the one
     * below so only the new one is visible (and offered Back); with addToBackStack, back removes
     * it again and shows the fragment below.
     */
    public void switchFragment(Class<? extends BaseFragment> fragmentClass,
                               boolean addToBackStack) {
        Fragment fragment = Fragment.instantiate(this, fragmentClass.getName());
        Fragment below = getSupportFragmentManager().findFragmentById(R.id.content_layout);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (below != null) {
            transaction.hide(below);
        }
        transaction.add(R.id.content_layout, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (systemDialogObserver != null) {
            systemDialogObserver.deleteObserver(this);
            systemDialogObserver = null;
        }
        EventBus.unregister(this);
    }
}
