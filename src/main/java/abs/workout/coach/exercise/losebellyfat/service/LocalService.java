/*
 * Keeps a started Android service in the foreground to run the app's timed reminders and
 * background syncs. On each notification from TimeTickObserver, update() runs on an io thread and
 * compares the current hour and minute with reminder details and with times stored in
 * PrefsManager. It then shows notifications or opens NotifyActivity. Event-bus posts drive the
 * rest: the string KEY_UPDATE_CONFIG fetches update and ads config and recomputes the user's most
 * frequent workout hour, and a ReminderUpdateEvent rewrites a reminder's details. onCreate
 * registers both listeners, and onDestroy removes them and disposes the four subscriptions.
 */
package abs.workout.coach.exercise.losebellyfat.service;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.ErrorSubscriber;
import abs.workout.coach.exercise.losebellyfat.comm.SubscriberCallback;
import abs.workout.coach.exercise.losebellyfat.data.holder.EventBus;
import abs.workout.coach.exercise.losebellyfat.data.holder.event.ReminderUpdateEvent;
import abs.workout.coach.exercise.losebellyfat.data.holder.event.ReminderNotifyEvent;
import abs.workout.coach.exercise.losebellyfat.data.local.gen.CourseRecordDao;
import abs.workout.coach.exercise.losebellyfat.data.local.gen.ReminderClassDao;
import abs.workout.coach.exercise.losebellyfat.data.model.DayRecord;
import abs.workout.coach.exercise.losebellyfat.data.model.FitnessUser;
import abs.workout.coach.exercise.losebellyfat.data.model.ReminderClass;
import abs.workout.coach.exercise.losebellyfat.data.model.ReminderDetail;
import abs.workout.coach.exercise.losebellyfat.data.model.WorkoutTime;
import abs.workout.coach.exercise.losebellyfat.data.network.ApiClient;
import abs.workout.coach.exercise.losebellyfat.data.network.ServerService;
import abs.workout.coach.exercise.losebellyfat.data.network.model.AdsConfigModel;
import abs.workout.coach.exercise.losebellyfat.data.network.model.UpdateModel;
import abs.workout.coach.exercise.losebellyfat.data.network.response.AdsConfigResponse;
import abs.workout.coach.exercise.losebellyfat.data.network.response.UpdateResponse;
import abs.workout.coach.exercise.losebellyfat.data.repository.CourseRecordRepository;
import abs.workout.coach.exercise.losebellyfat.data.repository.DayRecordRepository;
import abs.workout.coach.exercise.losebellyfat.data.repository.FitnessUserRepository;
import abs.workout.coach.exercise.losebellyfat.data.repository.ReminderClassRepository;
import abs.workout.coach.exercise.losebellyfat.data.repository.ReminderDetailRepository;
import abs.workout.coach.exercise.losebellyfat.receiver.TimeTickObserver;
import abs.workout.coach.exercise.losebellyfat.setting.NotifyActivity;
import abs.workout.coach.exercise.losebellyfat.splash.StartActivity;
import abs.workout.coach.exercise.losebellyfat.update.UpdateConfigs;
import abs.workout.coach.exercise.losebellyfat.util.DateUtils;
import abs.workout.coach.exercise.losebellyfat.util.DeviceUtils;
import abs.workout.coach.exercise.losebellyfat.util.Logger;
import abs.workout.coach.exercise.losebellyfat.util.NotificationHelper;
import abs.workout.coach.exercise.losebellyfat.util.PrefsManager;
import abs.workout.coach.exercise.losebellyfat.util.TaskUtil;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Random;

public class LocalService extends Service implements Observer {
    private ServerService serverService;

    /**
     * Read by the anonymous error consumers in onReceive, reassigned on every KEY_UPDATE_CONFIG
     * message and disposed in onDestroy.
     */
    Disposable updateConfigSubscription;
    Disposable adsConfigSubscription;
    private Disposable calcCommonTimeSubscription;
    private Disposable timeTickSubscription;
    /**
     * Hashed Android id set in onCreate; onReceive uses it to look up the FitnessUser whose common
     * hour is recomputed.
     */
    String deviceId;
    /**
     * Overwritten in onCreate with a random value from 0 to 59.
     */
    private int jitterMinutes = 30;


    /**
     * Accepts null so that onDestroy can pass subscriptions that were never created. dispose() is
     * called only while isDisposed() is false.
     */
    private static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Matches only the hour and minute of each Date, read in the default time zone through the
     * deprecated Date getters, so the date part is ignored: 14:40 matches a Date at 14:40 on any
     * day. An empty list gives false.
     */
    static boolean containsTime(int hour, int minute, ArrayList<Date> times) {
        boolean found = false;
        for (int j = 0; j < times.size(); j++) {
            Date currentTime = times.get(j);
            int currentHour = currentTime.getHours();
            int currentMinute = currentTime.getMinutes();
            if (hour == currentHour && minute == currentMinute) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * On API 26 and later startForegroundService is called, before it startService. Any exception
     * is swallowed, so a caller gets no sign that the start failed.
     */
    public static void start(Context context) {
        try {
            Intent intent = new Intent(context, LocalService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (Exception ex) {
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TimeTickObserver.getInstance(this).addObserver(this);
        EventBus.register(this);
        Random rand = new Random();
        jitterMinutes = rand.nextInt(60);
        serverService = ApiClient.getInstance().create(ServerService.class);
        deviceId = DeviceUtils.getAndroidIdHash(this);
    }

    @Override
    public void onDestroy() {
        // Undoes onCreate's registrations so no ticks or posts reach a destroyed service, then
        // disposes each subscription, stopping work still running on the io thread.
        super.onDestroy();
        EventBus.unregister(this);
        TimeTickObserver.getInstance(this).deleteObserver(this);
        dispose(updateConfigSubscription);
        dispose(adsConfigSubscription);
        dispose(calcCommonTimeSubscription);
        dispose(timeTickSubscription);
    }

    @Subscribe
    public void onReceive(String msg) {
        // Only this exact string starts work; it launches three independent asynchronous jobs, and
        // each assignment replaces the previous Disposable held in its field.
        if (TextUtils.equals(msg, "KEY_UPDATE_CONFIG")) {
            updateConfigSubscription = serverService.getUpdateConfig()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new SubscriberCallback() {
                                @Override
                                public final void accept(Object value) throws Exception {
                                    // The untyped callback casts its value, so a response of any
                                    // other type throws ClassCastException.
                                    UpdateResponse response = (UpdateResponse) value;
                                    super.accept(response);
                                    // Responses whose code is not 200 are ignored, and the stored
                                    // config stays as it was.
                                    if (response.code == 200) {
                                        UpdateModel updateModel = response.data;
                                        Logger.logDebug("LocalService", "onNext:" + updateModel);
                                        UpdateModel oldUpdateModel = UpdateConfigs.getUpdateConfig();
                                        // Both versions are parsed as decimal integers; a null or
                                        // non-numeric value throws NumberFormatException, which
                                        // RxJava hands to the error consumer below.
                                        int newVersionCode = Integer.valueOf(updateModel.latestVersion);
                                        int oldVersionCode = Integer.valueOf(oldUpdateModel.latestVersion);
                                        // The dialog is requested whenever the new version code is
                                        // above 3, whatever the stored one is: latestVersion "5"
                                        // posts UPDATE_SHOW even if "5" was already saved.
                                        boolean showUpdateDialog = 3 < newVersionCode;
                                        // a newer version resets the stored count, otherwise it is carried over
                                        updateModel.countDialog = oldVersionCode < newVersionCode ? 0 : oldUpdateModel.countDialog;
                                        // For example, with stored version 4 and countDialog 2, a
                                        // new version 5 saves count 0, while a new version 4 keeps
                                        // 2.
                                        UpdateConfigs.saveUpdateConfig(updateModel);
                                        if (showUpdateDialog) {
                                            EventBus.post("UPDATE_SHOW");
                                        }

                                    }
                                }
                            },
                            new ErrorSubscriber() {
                                @Override
                                public final void accept(Throwable e) {
                                    super.accept(e);
                                    TaskUtil.cancelSafely(updateConfigSubscription);
                                }
                            }
                    );
            adsConfigSubscription = serverService.getAdsConfig()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new SubscriberCallback() {
                                @Override
                                public final void accept(Object value) throws Exception {
                                    AdsConfigResponse response = (AdsConfigResponse) value;
                                    super.accept(response);
                                    if (response.code == 200) {
                                        AdsConfigModel adsConfigModel = response.data;
                                        Logger.logDebug("LocalService", "onNext:" + adsConfigModel);
                                        // The ads config is kept twice: as JSON under
                                        // KEY_ADS_CONFIG in preferences, and in memory through
                                        // FitApplication.setAdsConfig.
                                        PrefsManager.getInstance().putString("KEY_ADS_CONFIG",
                                                new Gson().toJson(adsConfigModel));
                                        FitApplication.setAdsConfig(adsConfigModel);

                                    }
                                }
                            },
                            new ErrorSubscriber() {
                                @Override
                                public final void accept(Throwable e) {
                                    super.accept(e);
                                    TaskUtil.cancelSafely(adsConfigSubscription);
                                }
                            }
                    );

            // Finds the most frequent WorkoutTime in the day records of the last 15 days and saves
            // its hour on the current user; it runs on an io thread, emits no items and only
            // completes.
            calcCommonTimeSubscription = Flowable.create(new FlowableOnSubscribe<String>() {
                @Override
                public final void subscribe(FlowableEmitter<String> emitter) throws Exception {
                    Date now = DateUtils.getStartOfToday();
                    Calendar calendar = Calendar.getInstance();
                    // 15 days back
                    calendar.setTimeInMillis(DateUtils.getStartOfToday().getTime() - 1296000000L);
                    List<DayRecord> list = DayRecordRepository.loadBetween(calendar.getTime(), now);
                    List<WorkoutTime> timeList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        // Each day record contributes every entry of its hour list, so a time
                        // logged on several days counts once per entry.
                        timeList.addAll(list.get(i).getHourList());
                    }
                    // Keys that are equal by WorkoutTime's equals and hashCode share one count.
                    Map<WorkoutTime, Integer> counts = new HashMap();
                    for (WorkoutTime t : timeList) {
                        Integer count = counts.get(t);
                        counts.put(t, (count == null) ? 1 : count + 1);
                    }
                    Comparator<Map.Entry<WorkoutTime, Integer>> valueComparator = new Comparator<Map.Entry<WorkoutTime, Integer>>() {
                        @Override
                        public final int compare(Map.Entry<WorkoutTime, Integer> entry, Map.Entry<WorkoutTime, Integer> entry2) {
                            Integer v1 = entry.getValue();
                            Integer v2 = entry2.getValue();
                            // Subtracting v1 from v2 sorts by count descending, so an entry seen 5
                            // times comes before one seen 3 times. Equal counts keep HashMap
                            // iteration order, so the winner among ties is unspecified.
                            return v2 - v1;
                        }
                    };
                    List<Map.Entry<WorkoutTime, Integer>> entries = new ArrayList<Map.Entry<WorkoutTime, Integer>>(counts.entrySet());
                    Collections.sort(entries, valueComparator);
                    // With no records in the window, the user's stored hour is left unchanged.
                    if (entries.size() > 0) {
                        Logger.logDebug("LocalService", "calculateCommonTime:" + entries.get(0).getKey().getHour());
                        // The user row is looked up by deviceId, given the top entry's hour and
                        // saved.
                        FitnessUser user = FitnessUserRepository.findByDeviceId(deviceId);
                        user.setHour(entries.get(0).getKey().getHour());
                        FitnessUserRepository.save(user);
                    } else {
                        Logger.logDebug("LocalService", "calculateCommonTime no list:");
                    }
                    emitter.onComplete();
                }
            }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
        }
    }

    /** Whether the reminder (ReminderClass) that the detail belongs to is switched on. */
    private static boolean isReminderOn(ReminderDetail detail) {
        // A detail whose reminder row is missing counts as off.
        ReminderClass reminder = ReminderClassRepository.findById(detail.getRemindId());
        return reminder != null && reminder.getIsChecked();
    }

    @Subscribe
    public void onReminderReceive(ReminderUpdateEvent event) {
        int hour = event.hour;
        int minutes = event.minute;
        int courseId = event.courseId;
        // No reminder id (no reminder details yet): nothing to update.
        if (event.remindId == null) {
            return;
        }
        List<ReminderDetail> list = ReminderDetailRepository.loadByRemindId(event.remindId);
        // A null detail list skips the loop, but the reminder row is still updated.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                ReminderDetail detail = list.get(i);
                detail.setHour(hour);
                detail.setCourseId(courseId);
                detail.setMinute(minutes);
                ReminderDetailRepository.getDao().update(detail);
            }
        }
        ReminderClassRepository.updateReminder(event.remindId, event.hour, event.minute, true, event.courseId);
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Started with startForegroundService, so it must go to the foreground.
        startForeground(2, NotificationHelper.foregroundNotification(this));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // schedule() cancels every job of the app and queues a new one 10 to 30 minutes later,
            // which starts this service if it is not running.
            TimeJobService.schedule();
        }
        // START_STICKY asks the system to recreate the service after it is killed, calling
        // onStartCommand again with a null intent.
        return START_STICKY;
    }

    @Override
    public void update(Observable observable, Object o) {
        if (observable instanceof TimeTickObserver) {
            // The checks run on an io thread, and the field keeps only the latest run's
            // Disposable.
            timeTickSubscription = Flowable.create(new FlowableOnSubscribe<String>() {
                @Override
                public final void subscribe(FlowableEmitter<String> emitter) throws Exception {
                    // Day, hour and minute are read once here; the day-of-week lookups below each
                    // take a fresh Calendar.
                    Calendar c = Calendar.getInstance();
                    int day = c.get(Calendar.DAY_OF_MONTH);
                    int hour = c.get(Calendar.HOUR_OF_DAY);
                    int minutes = c.get(Calendar.MINUTE);
                    // All course records are loaded in ascending time order; only their count is
                    // used, for the log.
                    List<?> list = CourseRecordRepository.getDao().queryBuilder().orderAsc(CourseRecordDao.Properties.Time).build().list();
                    Logger.logInfo("LocalService", "TimeTickReceiver list.size():" + list.size());

                    List<?> reminderClassList = ReminderClassRepository.getDao().queryBuilder().where(ReminderClassDao.Properties.IsChecked.eq(true)).build().list();
                    // With at least one reminder switched on, today's details are checked against
                    // those reminders; otherwise only the one-shot rest reminder can fire.
                    boolean isReminder = reminderClassList != null && reminderClassList.size() > 0;
                    if (isReminder) {
                        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
                        List<ReminderDetail> reminderDetailList = ReminderDetailRepository.loadByDay(Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
                        if (reminderDetailList != null) {
                            for (ReminderDetail detail : reminderDetailList) {
                                // A ticked detail of a reminder that is on: in landscape, or with the
                                // app in front, this shows a notification. In portrait with the app
                                // in the background it opens NotifyActivity.
                                if (detail.getIsChecked() && hour == detail.getHour() && detail.getMinute() == minutes && isReminderOn(detail)) {
                                    // If the orientation is neither landscape nor portrait and the
                                    // app is in the background, neither branch runs.
                                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                                            || FitApplication.isInForeground()) {
                                        NotificationHelper.showTimeNotification(LocalService.this, getString(R.string.notice_fitness_reminder_content));
                                    } else if ((getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
                                            && !FitApplication.isInForeground()) {
                                        // The event is posted before NotifyActivity starts;
                                        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity
                                        // from a service context.
                                        EventBus.post(new ReminderNotifyEvent());
                                        Intent intent = new Intent(LocalService.this, NotifyActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    }
                                }
                            }
                        }
                    } else {
                        // KEY_REST_REMIND is read once before the loop, so every detail of today
                        // at this minute fires, whatever its own or its reminder's checked state;
                        // clearing the key stops later ticks.
                        boolean isRestReminder = PrefsManager.getInstance().getBoolean("KEY_REST_REMIND", false);
                        if (isRestReminder) {
                            List<ReminderDetail> reminderDetailList = ReminderDetailRepository.loadByDay(Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
                            if (reminderDetailList != null) {
                                for (ReminderDetail detail : reminderDetailList) {
                                    if (hour == detail.getHour() && detail.getMinute() == minutes) {
                                        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                                                || FitApplication.isInForeground()) {
                                            NotificationHelper.showTimeNotification(LocalService.this, getString(R.string.notice_fitness_reminder_content));
                                        } else if ((getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
                                                && !FitApplication.isInForeground()) {
                                            EventBus.post(new ReminderNotifyEvent());
                                            Intent intent = new Intent(LocalService.this, NotifyActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);
                                        }
                                        PrefsManager.getInstance().putBoolean("KEY_REST_REMIND", false);
                                    }
                                }
                            }
                        }
                    }

                    List<ReminderDetail> reminderDetailList = ReminderDetailRepository.loadByDay(Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
                    if (reminderDetailList != null) {
                        for (ReminderDetail detail : reminderDetailList) {
                            // Gives advance notice one hour before each ticked detail of the day
                            // whose reminder is on. For example, a 07:30 detail triggers at 06:30,
                            // and a detail in hour 0 never matches.
                            if (detail.getIsChecked() && hour == (detail.getHour() - 1) && detail.getMinute() == minutes && isReminderOn(detail)) {
                                String msg = getString(R.string.notice_regular_fitness);
                                NotificationHelper.showTimeNotification(LocalService.this, msg);

                            }
                        }
                    }

                    // KEY_CLOSE_APP_TIME holds a millisecond time or -1; only a positive value is
                    // checked.
                    long closeAppLongTime = PrefsManager.getInstance().getLong("KEY_CLOSE_APP_TIME", -1L);
                    if (closeAppLongTime > 0) {
                        // While the stored day of month equals today's and the hour is below 23,
                        // the tick is matched against times built by DateUtils.addHoursMinutes
                        // from the close time with (0, 30), (2, 0) and (4, 0). Otherwise the key
                        // is reset to -1, so the first tick at 23:00 or later, or on another day,
                        // ends these reminders.
                        if (DateUtils.getDayOfMonth(closeAppLongTime) == day && hour < 23) {

                            ArrayList<Date> remindTimeList = new ArrayList<Date>();
                            remindTimeList.add(DateUtils.addHoursMinutes(closeAppLongTime, 0, 30));
                            remindTimeList.add(DateUtils.addHoursMinutes(closeAppLongTime, 2, 0));
                            remindTimeList.add(DateUtils.addHoursMinutes(closeAppLongTime, 4, 0));
                            boolean isRemindTime = containsTime(hour, minutes, remindTimeList);
                            if (isRemindTime) {
                                String title = getString(R.string.notice_quit_app_fixed_title);
                                String summary = getString(R.string.notice_quit_app_fixed_content);
                                // for action
                                Intent intent = new Intent(LocalService.this, StartActivity.class);
                                intent.putExtra("CLOSE_REST_TIMING_REMIND", true);
                                // This PendingIntent and the 08:00 one both use request code 1
                                // with intents for StartActivity that differ only in extras, so
                                // the system treats them as one, and FLAG_UPDATE_CURRENT gives
                                // both the extras of the latest call.
                                PendingIntent pIntent = PendingIntent.getActivity(LocalService.this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                NotificationHelper.showNotification(LocalService.this, pIntent, title, summary);
                            }

                        } else {
                            PrefsManager.getInstance().putLong("KEY_CLOSE_APP_TIME", -1L);
                        }
                    }

                    long firstStartAppTime = PrefsManager.getInstance().getLong("KEY_FIRST_START_APP_LONG_TIME", -1L);
                    boolean isSetting = PrefsManager.getInstance().getBoolean("KEY_IS_SETTING_APP_INIT_DATA", false);


                    // On the day of month of the first app start, while
                    // KEY_IS_SETTING_APP_INIT_DATA is false, a random tip is shown at 16:00, 18:00
                    // and 20:00.
                    int times[] = {16, 18, 20};
                    if (!isSetting && firstStartAppTime > 0 &&
                            DateUtils.getDayOfMonth(firstStartAppTime) == day && minutes == 0 &&
                            (hour == times[0] || hour == times[1] || hour == times[2])) {
                        String[] remindTips = getResources().getStringArray(R.array.notification_remind_array);
                        Random rand = new Random();
                        // nextInt picks an index from 0 to length - 1.
                        NotificationHelper.showTimeNotification(LocalService.this, remindTips[rand.nextInt(remindTips.length)]);
                    }

                    // Shown every day at 08:00, in addition to any reminders that match the same
                    // tick.
                    if (hour == 8 && minutes == 0) {
                        String title = getString(R.string.do_exc);
                        String text = getString(R.string.fixed_time_notify_text);

                        PendingIntent pIntent = PendingIntent.getActivity(LocalService.this, 1,
                                new Intent(LocalService.this, StartActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
                        NotificationHelper.showNotification(LocalService.this, pIntent, title, text);
                    }

                    // The last app start (written by the splash). Defaulting to now means an unset
                    // key yields tomorrow, so the check below never matches.
                    long everyTimeLong = PrefsManager.getInstance().getLong("KEY_START_APP_TIME", System.currentTimeMillis());

                    // Adding one day to the last start time gives the day of month to match. A
                    // start on the 14th gives tips at 21:30 and 22:30 on the 15th, and a start on
                    // 31 January rolls over to the 1st of February.
                    Calendar targetTime = Calendar.getInstance();
                    targetTime.setTimeInMillis(everyTimeLong);
                    targetTime.add(Calendar.DAY_OF_MONTH, 1);
                    if (targetTime.get(Calendar.DAY_OF_MONTH) == day
                            && ((hour == 21 && minutes == 30) || (hour == 22 && minutes == 30))) {
                        String[] remindTips = getResources().getStringArray(R.array.notification_remind_array);
                        Random rand = new Random();
                        NotificationHelper.showTimeNotification(LocalService.this, remindTips[rand.nextInt(remindTips.length)]);
                    }

                    // Only completes; no item is emitted, and the bare subscribe() ignores the
                    // result.
                    emitter.onComplete();
                }
            }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
        }
    }

}
