/*
 * Full-screen notification screen that briefly wakes the display when the device is locked, and
 * that closes on a content or close click. initData takes a timed wake lock only while the
 * keyguard is up, and onDestroy releases that lock if it is still held. Clicking the content opens
 * StartActivity before finishing; the close view and both notification callbacks only finish.
 */
package abs.workout.coach.exercise.losebellyfat.setting;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.CommActivity;
import abs.workout.coach.exercise.losebellyfat.splash.StartActivity;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.view.View;

import butterknife.OnClick;

public class NotifyActivity extends CommActivity {

    private PowerManager.WakeLock wakeLock;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_notify;
    }

    @Override
    protected final void initParams() {

    }

    @Override
    protected final void initView() {
    }

    @Override
    protected final void initData() {
        KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        assert km != null;
        // The wake lock is taken only while the keyguard restricts input; otherwise wakeLock stays
        // null and onDestroy skips it.
        if (km.inKeyguardRestrictedInputMode()) {
            //it is locked
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            assert pm != null;
            wakeLock = pm.newWakeLock((PowerManager.SCREEN_DIM_WAKE_LOCK
                    | PowerManager.ACQUIRE_CAUSES_WAKEUP), "Tag");
            // The 5000 ms timeout lets the system drop the lock by itself, so the screen is not
            // kept on if the activity stays open.
            wakeLock.acquire(5000);
        }

    }

    @Override
    public final void closeNotify() {
        finish();
    }

    @Override
    public final void onCloseAction() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checking isHeld skips release when the 5000 ms timeout has already let the lock lapse.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    @OnClick({R.id.notify_content, R.id.notify_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.notify_content:
                Intent intent = new Intent(this, StartActivity.class);
                startActivity(intent);
                // falls through: the notification screen closes after opening the app
            case R.id.notify_close:
                finish();
                break;
        }
    }

}
