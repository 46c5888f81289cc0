package abs.workout.coach.exercise.losebellyfat.home;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.CommActivity;
import abs.workout.coach.exercise.losebellyfat.data.holder.EventBus;
import abs.workout.coach.exercise.losebellyfat.data.bus.event.FinishEvent;
import abs.workout.coach.exercise.losebellyfat.health.HealthFragment;
import abs.workout.coach.exercise.losebellyfat.home.bean.HomeRange;

import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.backpress.guard.core.BackPressGuard;
import com.squareup.otto.Subscribe;

/**
 * PhysicalActivity
 * 身体数据
 *
 */
public class PhysicalActivity extends CommActivity {

    /**
     * Hosts HealthFragment inside this container under a toolbar titled with the health report
     * string.
     */
    @BindView(R.id.fl_physical_content)
    FrameLayout mPhysicalContent;
    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;

    //界面id
    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_physical;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onBackPressed() {
        // the library may consume the back press itself
        if (BackPressGuard.intercept(this)) {
            return;
        }
        // A HomeRange passed under "COMPLETE_COURSE" is posted on the bus before the screen
        // closes. Without that extra, nothing is posted.
        HomeRange homeRange = (HomeRange) getIntent().getSerializableExtra("COMPLETE_COURSE");
        if (null != homeRange) {
            EventBus.post(homeRange);
        }
        super.onBackPressed();
    }

    @Override
    protected void initView() {
        initToolbar(mToolbar, getIntent().getIntExtra("FRAGMENT_TITLE", R.string.health_report));
        setStatusBarColor(FitApplication.getInstance().getResources().getColor(R.color.common_state_bar_light), true);
        // A recreated screen (e.g. after turning the device) already holds its restored fragment.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_physical_content) != null) {
            return;
        }
        // Otherwise a new fragment is added. commitAllowingStateLoss does not throw after state is
        // saved, but such a commit can be lost on restore.
        // The drawer's workouts and profile entries name the fragment to host under "FRAGMENT".
        String hosted = getIntent().getStringExtra("FRAGMENT");
        Fragment mHealthFragment = hosted == null ? new HealthFragment() : Fragment.instantiate(this, hosted);
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                .add(R.id.fl_physical_content, mHealthFragment)
                .commitAllowingStateLoss();
    }

    @Override
    protected void initData() {
    }

    @Subscribe
    public void onFinishReceive(FinishEvent event) {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // The toolbar home button goes through onBackPressed, so it posts the same HomeRange
            // as the back key.
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

}
