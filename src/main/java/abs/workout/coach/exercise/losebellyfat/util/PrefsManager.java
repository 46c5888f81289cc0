/*
 * Process-wide singleton around the "sp_config" SharedPreferences file, opened lazily on first use
 * through the FitApplication instance. Every accessor is synchronized and calls initPrefs first,
 * so the file is opened once and the single shared editor is never used by two threads at once.
 * Getters return the given default when the key is absent.
 */
package abs.workout.coach.exercise.losebellyfat.util;

import abs.workout.coach.exercise.losebellyfat.FitApplication;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsManager {
    private static final PrefsManager instance = new PrefsManager();
    private SharedPreferences.Editor editor;
    private SharedPreferences prefs;

    public static PrefsManager getInstance() {
        return instance;
    }

    /**
     * The editor is created together with prefs, so a non-null prefs guarantees a usable editor.
     */
    private void initPrefs() {
        if (this.prefs == null) {
            this.prefs = FitApplication.getInstance().getSharedPreferences("sp_config", Context.MODE_PRIVATE);
            this.editor = this.prefs.edit();
        }
    }

    public synchronized int getInt(String key, int defInt) {
        initPrefs();
        return this.prefs.getInt(key, defInt);
    }

    public synchronized long getLong(String key, long defVal) {
        initPrefs();
        return this.prefs.getLong(key, defVal);
    }

    public synchronized String getString(String key, String defVal) {
        initPrefs();
        return this.prefs.getString(key, defVal);
    }

    public synchronized boolean getBoolean(String key, boolean defVal) {
        initPrefs();
        return this.prefs.getBoolean(key, defVal);
    }

    public synchronized void putInt(String key, int val) {
        initPrefs();
        this.editor.putInt(key, val);
        // commit writes to disk synchronously before returning, so each put blocks the calling
        // thread. The same holds for all four setters.
        this.editor.commit();
    }

    public synchronized void putLong(String key, long val) {
        initPrefs();
        this.editor.putLong(key, val);
        this.editor.commit();
    }

    public synchronized void putString(String key, String value) {
        initPrefs();
        this.editor.putString(key, value);
        this.editor.commit();
    }

    public synchronized void putBoolean(String key, boolean val) {
        initPrefs();
        this.editor.putBoolean(key, val);
        this.editor.commit();
    }
}
