/*
 * Singleton Observable that relays the system's once-a-minute time-tick broadcast to its observers
 * with a null argument. A private receiver is registered on the application context when an
 * observer is added and none is registered yet, and unregistered once the observer count drops to
 * zero, so ticks arrive only while someone listens.
 */
package abs.workout.coach.exercise.losebellyfat.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Observable;
import java.util.Observer;

/**
 * 系统广播时间变化
 */
public final class TimeTickObserver extends Observable {

    private static TimeTickObserver instance; // 单例
    private static final Object lock = new Object(); // 锁
    private Context context;
    private TimeTickReceiver receiver = new TimeTickReceiver();

    private TimeTickObserver(Context c) {
        // Holding the application context lets the singleton outlive activities; only the first
        // caller's context is used.
        context = c.getApplicationContext();
    }

    /**
     * 获取单例
     *
     * @param c 上下文
     * @return TimeTickObserver
     */
    public static TimeTickObserver getInstance(Context c) {
        synchronized( lock ) {
            if( instance == null ) {
                instance = new TimeTickObserver(c);
            }
            return instance;
        }
    }

    /**
     * 添加观察者
     *
     * @param observer 观察者
     */
    @Override
    public final void addObserver(Observer observer) {
        super.addObserver(observer);
        // The registered flag prevents registering the same receiver twice when more observers
        // join.
        if(countObservers() > 0 && !receiver.registered) {
            receiver.registerIntentReceiver(context);
        }
    }

    /**
     * 移除观察者
     *
     * @param observer 观察者
     */
    @Override
    public final synchronized void deleteObserver(Observer observer) {
        super.deleteObserver(observer);
        // Android throws when unregistering a receiver that is not registered, so the flag keeps
        // register and unregister calls paired on the stored context.
        if(countObservers() == 0 && receiver.registered) {
            receiver.unregisterIntentReceiver(context);
        }
    }

    /**
     * 广播接收器，时间变化
     */
    private final class TimeTickReceiver
            extends BroadcastReceiver {

        boolean registered = false;

        @Override
        public final void onReceive(Context context, Intent intent) {
            if(Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
                // 当前时间变化
                setChanged();
                // Observable only notifies after setChanged, so the call above is required;
                // notifyObservers() hands each observer a null argument.
                notifyObservers();
            }
        }

        /**
         * 注册广播
         *
         * @param context 上下文
         */
        void registerIntentReceiver(Context context) {
            if(context != null) {
                IntentFilter filter = new IntentFilter();
                filter.addAction(Intent.ACTION_TIME_TICK);
                context.registerReceiver(this, filter);
                registered = true;
            }
        }

        /**
         * 移除广播
         *
         * @param context 上下文
         */
        void unregisterIntentReceiver(Context context) {
            if(context != null) {
                context.unregisterReceiver(this);
                registered = false;
            }
        }
    }
}
