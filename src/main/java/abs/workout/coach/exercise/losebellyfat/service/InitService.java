/*
 * Runs startup work on the IntentService worker thread. It moves reminders from the old Reminder
 * table into ReminderDetail rows plus one ReminderClass with id 1, or seeds those tables when
 * empty, then creates a default user and week plan keyed by a hash of the Android ID if missing.
 * Afterwards it loads ads config, rebuilds text-to-speech, refreshes the language, logs an
 * OPEN_APP event and starts LocalService. start chooses a foreground or plain start by API level,
 * and onCreate promotes the service to the foreground.
 */
package abs.workout.coach.exercise.losebellyfat.service;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.util.analytics.Analytics;
import abs.workout.coach.exercise.losebellyfat.data.repository.FitnessUserRepository;
import abs.workout.coach.exercise.losebellyfat.data.repository.ReminderClassRepository;
import abs.workout.coach.exercise.losebellyfat.data.repository.ReminderDetailRepository;
import abs.workout.coach.exercise.losebellyfat.data.repository.ReminderRepository;
import abs.workout.coach.exercise.losebellyfat.data.repository.WeekPlanRepository;
import abs.workout.coach.exercise.losebellyfat.data.model.FitnessUser;
import abs.workout.coach.exercise.losebellyfat.data.model.Reminder;
import abs.workout.coach.exercise.losebellyfat.data.model.ReminderClass;
import abs.workout.coach.exercise.losebellyfat.data.model.ReminderDetail;
import abs.workout.coach.exercise.losebellyfat.data.model.WeekPlan;
import abs.workout.coach.exercise.losebellyfat.data.network.ApiClient;
import abs.workout.coach.exercise.losebellyfat.util.DeviceUtils;
import abs.workout.coach.exercise.losebellyfat.util.LanguageUtils;
import abs.workout.coach.exercise.losebellyfat.util.NotificationHelper;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.List;

public class InitService extends IntentService {

    private static final String TAG = InitService.class.getSimpleName();

    private static final String ACTION_INIT = "abs.workout.coach.exercise.losebellyfat.service.action.INIT";

    public InitService() {
        super("InitializeService");
    }

    /**
     * Any exception from starting the service is swallowed, so callers such as BootReceiver never
     * fail here.
     */
    public static void start(Context context) {
        try {
            Intent intent = new Intent(context, InitService.class);
            intent.setAction(ACTION_INIT);

            // From API 26 a service started this way must call startForeground soon after, which
            // onCreate does.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Started with startForegroundService, so it must go to the foreground.
        startForeground(3, NotificationHelper.foregroundNotification(this));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Only ACTION_INIT is handled; a null intent or any other action does nothing.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_INIT.equals(action)) {

                ApiClient.disableLogging();

                /**
                 * 检查之前是否有提醒设置，并按新的设置方式设置
                 */
                List<Reminder> reminders = ReminderRepository.getDao().queryBuilder()
                        .build()
                        .list();
                // Old Reminder rows, if any, are converted and then deleted, so later runs take
                // the else branch; otherwise the newer tables are seeded.
                if (reminders != null && reminders.size() != 0) {

                    // hour and minute end up holding the last reminder's time: with reminders at
                    // 07:00 then 21:15, the class is set to 21:15.
                    int hour = 0;
                    int minute = 0;

                    for (Reminder reminder : reminders) {

                        ReminderDetail reminderDetail = new ReminderDetail();
                        reminderDetail.setWeekday(reminder.getWeekday());
                        reminderDetail.setCourseId(0);
                        reminderDetail.setHour(reminder.getHour());
                        reminderDetail.setMinute(reminder.getMinute());
                        reminderDetail.setIsChecked(reminder.getIsChecked());
                        // Every migrated detail points to remind id 1, the single ReminderClass
                        // inserted below, and uses course id 0.
                        reminderDetail.setRemindId(1L);
                        ReminderDetailRepository.insert(reminderDetail);

                        hour = reminder.getHour();
                        minute = reminder.getMinute();
                    }

                    ReminderClass reminderClass = new ReminderClass();
                    reminderClass.setHour(hour);
                    reminderClass.setMinute(minute);
                    reminderClass.setId(1L);
                    reminderClass.setIsChecked(true);
                    // The class is saved checked, with id 1 to match the details' remind id.
                    ReminderClassRepository.getDao().insert(reminderClass);

                    // Deleting the old rows after the copy keeps this migration from repeating on
                    // the next start.
                    ReminderRepository.getDao().deleteAll();

                } else {

                    List<ReminderDetail> reminderDetails = ReminderDetailRepository.loadAll();
                    if (reminderDetails == null || reminderDetails.size() == 0) {
                        // Seven rows, weekdays 0 through 6, are created only when the detail table
                        // is empty, each pointing to remind id 1.
                        for (int i = 0; i < 7; i++) {
                            ReminderDetail rd = new ReminderDetail();
                            rd.setWeekday(i);
                            rd.setRemindId(1L);
                            ReminderDetailRepository.insert(rd);
                        }
                    }

                    // A default ReminderClass with id 1 is inserted only if none exists, so
                    // repeated runs leave an existing one untouched.
                    ReminderClass reminderClass = ReminderClassRepository.findById(1L);
                    if (reminderClass == null) {
                        reminderClass = new ReminderClass();
                        reminderClass.setId(1L);
                        ReminderClassRepository.getDao().insert(reminderClass);
                    }
                }

                /* 初始化用户数据 */
                //如果本机已经存在用户
                String deviceId = DeviceUtils.getAndroidIdHash(FitApplication.getInstance());
                // The user is looked up by a hash of the Android ID, so the same device finds its
                // existing user on later starts.
                FitnessUser fitnessUser = FitnessUserRepository.findByDeviceId(deviceId);
                if (fitnessUser == null) {
                    fitnessUser = new FitnessUser();
                    fitnessUser.setDeviceId(deviceId);
                    //如果是第一次使用此app，使用默认的年龄
                    fitnessUser.setAge(17);
                    // Other defaults for a new user: gender 0, both units 0, level 1, growth 0 and
                    // hour 20.
                    fitnessUser.setGender(0);
                    fitnessUser.setHeightUnit(0);
                    fitnessUser.setWeightUnit(0);
                    fitnessUser.setLevel(1);
                    fitnessUser.setGrowth(0);
                    fitnessUser.setHour(20);
                    FitnessUserRepository.insert(fitnessUser);
                }

                /* 不存在本地计划时创建 */
                // The plan is looked up by the same device hash. A new plan gets 3 days, zero
                // counters, and vitality and notify off.
                WeekPlan plan = WeekPlanRepository.findByDeviceId(deviceId);
                if (plan == null) {
                    plan = new WeekPlan();
                    plan.setDeviceId(deviceId);
                    plan.setCreateTimes(0L);
                    plan.setFinishTimes(0L);
                    plan.setStartDay(0);
                    plan.setDays(3);
                    plan.setVitality(false);
                    plan.setNotify(false);
                    WeekPlanRepository.getDao().insert(plan);
                }

                //    初始化广告配置
                FitApplication.getAdsConfig();

                //初始化TTS
                ((FitApplication) getApplication()).initTts(null);

                //刷新语言
                LanguageUtils.refreshLanguage();
                //统计打开App
                Analytics.getInstance().logEvent("OPEN_APP");

                // LocalService starts last, after the database seeding and the ads,
                // text-to-speech, language and analytics setup above.
                LocalService.start(this);

            }
        }
    }
}
