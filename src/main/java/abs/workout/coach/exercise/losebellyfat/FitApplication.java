package abs.workout.coach.exercise.losebellyfat;

import abs.workout.coach.exercise.losebellyfat.data.local.gen.DaoMaster;
import abs.workout.coach.exercise.losebellyfat.data.local.gen.DaoSession;
import abs.workout.coach.exercise.losebellyfat.data.network.model.AdsConfigModel;
import abs.workout.coach.exercise.losebellyfat.data.repository.DatabaseUpgradeHelper;
import abs.workout.coach.exercise.losebellyfat.service.InitService;
import abs.workout.coach.exercise.losebellyfat.util.Logger;
import abs.workout.coach.exercise.losebellyfat.util.PrefsManager;
import abs.workout.coach.exercise.losebellyfat.util.StorageUtils;
import abs.workout.coach.exercise.losebellyfat.util.TtsManager;

import android.app.Activity;
import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import com.google.gson.Gson;

import org.greenrobot.greendao.database.StandardDatabase;

import java.io.IOException;

/**
 * The app's Application: its databases, the ads config, the speech engine and whether any of its
 * screens is in the foreground.
 */
public class FitApplication extends Application {
    /** The user's own data: records, reminders, plans, profile. */
    private static final String USER_DB_NAME = "fitness.db";
    /**
     * The workout content (SPORTS_COURSE, SPORTS_ACTION). It is a ready-made file: the bundled
     * asset of the same name, put in place by StorageUtils.copyAssetToDatabase.
     */
    private static final String SPORTS_DB_NAME = "sports.db";

    private static FitApplication instance;
    private static AdsConfigModel adsConfig;
    private static boolean ready;
    private static int startedActivities;

    private DaoSession daoSession;
    private DaoSession courseDaoSession;

    public static FitApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        daoSession = new DaoMaster(new DatabaseUpgradeHelper(this, USER_DB_NAME).getWritableDb()).newSession();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        // Seeds the reminders, the user and the week plan the screens read.
        InitService.start(this);
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * Opened read-only on first use, after the content file is copied from the assets (over the
     * copy of an earlier run, so it always matches the installed app).
     */
    public synchronized DaoSession getCourseDaoSession() {
        if (courseDaoSession == null) {
            try {
                StorageUtils.copyAssetToDatabase(this, SPORTS_DB_NAME);
            } catch (IOException e) {
                Logger.logError(e);
            }
            SQLiteDatabase db = SQLiteDatabase.openDatabase(getDatabasePath(SPORTS_DB_NAME).getPath(), null,
                    SQLiteDatabase.OPEN_READONLY);
            courseDaoSession = new DaoMaster(new StandardDatabase(db)).newSession();
        }
        return courseDaoSession;
    }

    /**
     * Courses and actions share the one content database and session.
     */
    public DaoSession getSportsDb() {
        return getCourseDaoSession();
    }

    /**
     * The config last set, else the one stored under KEY_ADS_CONFIG, else the defaults (every
     * frequency 0).
     */
    public static AdsConfigModel getAdsConfig() {
        if (adsConfig != null) {
            return adsConfig;
        }
        String json = PrefsManager.getInstance().getString("KEY_ADS_CONFIG", null);
        if (json == null) {
            return new AdsConfigModel();
        }
        return new Gson().fromJson(json, AdsConfigModel.class);
    }

    public static void setAdsConfig(AdsConfigModel model) {
        adsConfig = model;
    }

    /**
     * Sent as the "sign" header. The key is not part of the code: it is read from the setting
     * KEY_SIGN_KEY and is empty unless that has been set.
     */
    public static String getSKey() {
        return PrefsManager.getInstance().getString("KEY_SIGN_KEY", "");
    }

    /**
     * True while at least one of the app's activities is started (visible).
     */
    public static boolean isInForeground() {
        return startedActivities > 0;
    }

    /**
     * Whether a workout was started or ended in this run of the app.
     */
    public static boolean isReady() {
        return ready;
    }

    public static void setReady(boolean isReady) {
        ready = isReady;
    }

    /**
     * Starts a new speech engine (shutting down the previous one). The callback hears whether it
     * is ready; null is allowed.
     */
    public void initTts(TtsManager.TtsCallback callback) {
        TtsManager ttsManager = TtsManager.getInstance();
        ttsManager.callback = callback;
        if (ttsManager.engine != null) {
            ttsManager.engine.shutdown();
        }
        ttsManager.engine = new TextToSpeech(this, ttsManager);
    }

    public static void resetTtsListener() {
        TtsManager.getInstance().callback = null;
    }

    /**
     * Queued after what is being spoken. Does nothing before initTts has made an engine.
     */
    public void speak(String text) {
        TextToSpeech engine = TtsManager.getInstance().engine;
        if (engine != null) {
            engine.speak(text, TextToSpeech.QUEUE_ADD, null, null);
        }
    }

    public void stopTts() {
        TextToSpeech engine = TtsManager.getInstance().engine;
        if (engine != null) {
            engine.stop();
        }
    }
}
