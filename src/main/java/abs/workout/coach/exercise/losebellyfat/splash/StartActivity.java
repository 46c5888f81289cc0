/*
 * Acts as a routing entry point with no layout of its own. It rejects devices below Lollipop and
 * clears a saved close time when launched from a rest-timing reminder. It then starts HomeActivity
 * with SplashActivity on top and finishes itself.
 */
package abs.workout.coach.exercise.losebellyfat.splash;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.CommActivity;
import abs.workout.coach.exercise.losebellyfat.home.HomeActivity;
import abs.workout.coach.exercise.losebellyfat.util.PrefsManager;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

public class StartActivity extends CommActivity {

    @Override
    protected final int getLayoutId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate because a window feature has to be requested before any
        // content is added to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected final void initListeners() {
    }

    @Override
    protected final void loadData() {

    }

    @Override
    public final void onAppReady() {
    }

    @Override
    protected final void init() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Toast.makeText(this, getString(R.string.android_version_low_des), Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                boolean fromClose = intent.getBooleanExtra("CLOSE_REST_TIMING_REMIND", false);
                if (fromClose) {
                    // -1 is written only when the CLOSE_REST_TIMING_REMIND extra is true. A
                    // missing extra counts as false and leaves KEY_CLOSE_APP_TIME unchanged.
                    PrefsManager.getInstance().putLong("KEY_CLOSE_APP_TIME", -1L);
                }
            }
            Intent splash = new Intent(this, SplashActivity.class);
            Intent main = new Intent(this, HomeActivity.class);
            // Array order sets the back stack: main is below and splash is on top, so finishing
            // the splash reveals home. FLAG_ONE_SHOT allows the PendingIntent to be sent once. If
            // creating or sending it throws, startActivities launches the same pair directly.
            try {
                PendingIntent.getActivities(this, 0, new Intent[]{main, splash}, PendingIntent.FLAG_ONE_SHOT).send();
            } catch (Exception e) {
                startActivities(new Intent[]{main, splash});
            }

            // Reached on both paths of the version check, so this activity does not stay in the
            // back stack.
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
