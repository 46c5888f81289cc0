/*
 * Singleton that serves as the init listener for a TextToSpeech engine held in its public engine
 * field, and reports the outcome to the public callback. When init succeeds it picks an engine
 * package and sets the language to the app's current locale. It falls back to English when that
 * locale is rejected, and records under "KEY_LANGUAGE_TTS_ISENABLE" whether the locale was usable.
 * Both fields are read only when onInit runs, so engine must be set by then or the call is
 * reported as a failure.
 */
package abs.workout.coach.exercise.losebellyfat.util;

import abs.workout.coach.exercise.losebellyfat.FitApplication;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

public final class TtsManager implements TextToSpeech.OnInitListener {
    private static TtsManager instance = new TtsManager();
    public TextToSpeech engine;
    public TtsCallback callback;

    public interface TtsCallback {
        void onSuccess();
        void onFailure();
    }

    private TtsManager() {
    }

    public static TtsManager getInstance() {
        return instance;
    }

    // Handles the engine's init result; status 0 means success.
    @Override
    public final void onInit(int status) {
        PrefsManager pref = PrefsManager.getInstance();
        if (this.engine == null) {
            Logger.logDebug("TTSManager", "====onError=======>>>1:");
            if (this.callback != null) {
                this.callback.onFailure();
                return;
            }
            return;
        }
        if (status == 0) {
            try {
                String ttsEngine;
                // When isTtsInstalled returns true the first package name is chosen; otherwise the
                // second is used.
                if (LanguageUtils.isTtsInstalled()) {
                    ttsEngine = "com.google.tts";
                } else {
                    ttsEngine = "com.svox.pico";
                }
                if (this.engine != null) {
                    this.engine.setEngineByPackageName(ttsEngine);
                }
                int result = this.engine.setLanguage(FitApplication.getInstance().getResources().getConfiguration().locale);
                // Even after falling back to English, init is reported through onSuccess. Only the
                // stored flag shows that the locale was not supported.
                if (result == -1 || result == -2) {
                    this.engine.setLanguage(Locale.ENGLISH);
                    pref.putBoolean("KEY_LANGUAGE_TTS_ISENABLE", false);
                } else {
                    pref.putBoolean("KEY_LANGUAGE_TTS_ISENABLE", true);
                }
                Logger.logDebug("TTSManager", "====onFinish=======>>>1:");
                if (this.callback != null) {
                    this.callback.onSuccess();
                }
            } catch (Exception e) {
                Logger.logDebug("TTSManager", "====onError=======>>>2:");
                if (this.callback != null) {
                    this.callback.onFailure();
                }
            }
        } else {
            Logger.logDebug("TTSManager", "====onError=======>>>3:");
            if (this.callback != null) {
                this.callback.onFailure();
            }
        }
    }
}
