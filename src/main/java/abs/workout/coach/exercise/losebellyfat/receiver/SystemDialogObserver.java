/*
 * Singleton Observable that turns the system close-dialogs broadcast into notifications carrying a
 * SystemDialogReasons flag pair. The inner receiver is registered on the application context when
 * an observer is added while none is registered, and unregistered when the observer count drops to
 * zero, so the broadcast is only listened to while someone observes. Every notification passes the
 * same reasons object, which each broadcast overwrites.
 */
package abs.workout.coach.exercise.losebellyfat.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Observable;
import java.util.Observer;

/***
 * 系统组件广播监听
 */
public final class SystemDialogObserver extends Observable {

    private static SystemDialogObserver instance; // 单例
    private static final Object lock = new Object(); // 锁
    private Context context;
    private DialogReceiver dialogReceiver = new DialogReceiver();
    private SystemDialogReasons reasons = new SystemDialogReasons();

    private SystemDialogObserver(Context c) {
        // Only the application context is kept, so the singleton does not hold on to an activity;
        // the context passed on later getInstance calls is ignored.
        context = c.getApplicationContext();
    }

    public static SystemDialogObserver getInstance(Context c) {
        synchronized( lock ) {
            if( instance == null ) {
                instance = new SystemDialogObserver(c);
            }
            return instance;
        }
    }

    @Override
    public final void addObserver(Observer observer) {
        super.addObserver(observer);
        // The registered flag keeps a second observer from registering the same receiver again.
        if(countObservers() > 0 && !dialogReceiver.registered) {
            dialogReceiver.registerSystemDialogReceiver(context);
        }
    }

    @Override
    public final synchronized void deleteObserver(Observer observer) {
        super.deleteObserver(observer);
        if(countObservers() == 0 && dialogReceiver.registered) {
            dialogReceiver.unregisterSystemDialogReceiver(context);
        }
    }

    /**
     * 广播接收器
     */
    final class DialogReceiver
            extends BroadcastReceiver {

        private final String reasonKey = "reason";
        private final String homeKeyValue = "homekey";
        private final String recentAppsValue = "recentapps";

        boolean registered = false;

        @Override
        public final void onReceive(Context context, Intent intent) {
            if( intent.getAction().equals( Intent.ACTION_CLOSE_SYSTEM_DIALOGS ) ) {
                String reason = intent.getStringExtra(reasonKey);
                if( reason != null ) {

                    // Both flags are rewritten on each broadcast: reason "homekey" gives
                    // true/false, "recentapps" gives false/true, and any other non-null reason
                    // gives false/false but still notifies.
                    reasons.homeKeyPressed = reason.equals(homeKeyValue);
                    reasons.recentAppsPressed = reason.equals(recentAppsValue);

                    // Observable.notifyObservers does nothing unless setChanged was called first,
                    // and it clears that flag after notifying.
                    setChanged();
                    notifyObservers(reasons);
                }
            }
        }

        void registerSystemDialogReceiver(Context context) {
            if(context != null) {
                IntentFilter filter = new IntentFilter();
                filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                context.registerReceiver(this, filter);
                registered = true;
            }
        }

        void unregisterSystemDialogReceiver(Context context) {
            if(context != null) {
                context.unregisterReceiver(this);
                registered = false;
            }
        }
    }
}
