/*
 * Locale handling for the app's strings and for text-to-speech. toLocale maps a user language
 * saved under KEY_LANGUAGE_CURRENT, or the system language recorded under key_language_sys, to a
 * Locale. refreshLanguage and getLocalizedString push that Locale into the app's shared Resources
 * configuration. The remaining methods check for and open the Google text-to-speech engine, its
 * voice data installer, the system TTS settings and its store page.
 */
package abs.workout.coach.exercise.losebellyfat.util;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.R;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.Locale;

public final class LanguageUtils {

    /**
     * With KEY_LANGUAGE_TTS_ISENABLE set, the string comes from the resources as currently
     * configured. Otherwise, a separate Resources with an empty locale reads the string from the
     * unqualified default resources. Afterwards the locale for KEY_LANGUAGE_CURRENT is applied to
     * the app's own resources, so they stay on the user's language after the lookup.
     */
    public static String getLocalizedString(int resId) {
        Resources resources = FitApplication.getInstance().getResources();
        boolean ttsLanguageEnabled = PrefsManager.getInstance().getBoolean("KEY_LANGUAGE_TTS_ISENABLE", false);
        String result = null;
        if (ttsLanguageEnabled) {
            result = resources.getString(resId);
        } else {
            Configuration configuration = new Configuration(resources.getConfiguration());
            configuration.locale = new Locale("");
            Resources res = new Resources(resources.getAssets(), resources.getDisplayMetrics(), configuration);
            result = res.getString(resId);
            Configuration conf = resources.getConfiguration();
            String language= PrefsManager.getInstance().getString("KEY_LANGUAGE_CURRENT","");
            conf.locale = toLocale(language);
            resources.updateConfiguration(conf, resources.getDisplayMetrics());
        }
        return result;
    }

    /**
     * Maps a language tag to a Locale, ignoring case. An empty tag falls back to the recorded
     * system language, which defaults to "en". Prefix checks catch regional variants, but the
     * Chinese tags must match exactly, and unmatched tags keep the app's current locale. For
     * example, refreshLanguage records "zh-CN" for a Chinese system, which lowercases to "zh-cn"
     * and maps to Locale.CHINA, while "zh-sg" falls through to the current locale.
     */
    private static Locale toLocale(String lang) {
        lang = lang.toLowerCase();
        if (lang.isEmpty()) {
            lang = PrefsManager.getInstance().getString("key_language_sys", "en").toLowerCase();
        }
        Locale locale;
        if (lang.startsWith("en")) {
            locale = Locale.US;
        } else if (lang.equals("zh")) {
            locale = Locale.CHINA;
        } else if (lang.equals("zh-cn")) {
            locale = Locale.CHINA;
        } else if (lang.equals("zh-hk")) {
            locale = new Locale("zh", "HK");
        } else if (lang.equals("zh-tw")) {
            locale = new Locale("zh", "TW");
        } else if (lang.startsWith("ar")) {
            locale = new Locale("ar");
        } else if (lang.startsWith("es")) {
            locale = new Locale("es");
        } else if (lang.startsWith("in")) {
            locale = new Locale("in");
        } else if (lang.startsWith("ko")) {
            locale = Locale.KOREA;
        } else if (lang.startsWith("vi")) {
            locale = new Locale("vi");
        } else {
            locale = FitApplication.getInstance().getResources().getConfiguration().locale;
        }
        return locale;
    }

    /**
     * On API 24 and up it checks the first locale of the list; before that, the single locale
     * field. A tag such as "en_US" starts with "en" and counts as English.
     */
    public static boolean isEnglishLocale(){
        String lang = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            lang = FitApplication.getInstance().getResources().getConfiguration().getLocales().get(0).toString();
        } else {
            lang = FitApplication.getInstance().getResources().getConfiguration().locale.toString();
        }
        return lang.startsWith(Locale.ENGLISH.toString());
    }

    /**
     * Records the current resource locale as language-country, such as "en-US", which toLocale
     * uses when no user language is set. It then applies the saved user language, if there is one.
     * Recording comes first, so within this call it captures the locale before the override.
     */
    public static void refreshLanguage() {
        PrefsManager prefsManager = PrefsManager.getInstance();

        Locale locale = FitApplication.getInstance().getResources().getConfiguration().locale;
        String sysLanguage = locale.getLanguage() + "-" + locale.getCountry();
        prefsManager.putString("key_language_sys", sysLanguage);

        String language = prefsManager.getString("KEY_LANGUAGE_CURRENT", "");
        if (!TextUtils.isEmpty(language)) {
            Resources resources = FitApplication.getInstance().getResources();
            Configuration conf = resources.getConfiguration();
            conf.locale = toLocale(language);
            resources.updateConfiguration(conf, resources.getDisplayMetrics());
        }
    }

    /**
     * Returns true when the Google TTS package is found. NameNotFoundException leaves the info
     * null, which gives false.
     */
    public static boolean isTtsInstalled(){
        PackageInfo packageInfo = null;
        try {
            packageInfo = FitApplication.getInstance().getPackageManager().getPackageInfo("com.google.android.tts", 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    /**
     * Opens the Google TTS engine's voice data installer activity through an explicit component.
     * When no such activity exists, it opens the engine's store page and shows a notice toast
     * instead.
     */
    public static void installVoiceData(Context context) {
        Intent mIntent = context
                .getPackageManager()
                .getLaunchIntentForPackage(
                        "com.google.android.tts.local.voicepack.ui.VoiceDataInstallActivity");
        mIntent = new Intent(Intent.ACTION_MAIN);
        mIntent.setComponent(new ComponentName("com.google.android.tts",
                "com.google.android.tts.local.voicepack.ui.VoiceDataInstallActivity"));
        try {
            context.startActivity(mIntent);
        } catch (ActivityNotFoundException e) {
            openTtsStore(context);
            Toast.makeText(context, FitApplication.getInstance().getString(R.string.individual_install_tts_notice), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Starts the system text-to-speech settings screen through its action string.
     */
    public static void openTtsSettings(Context context){
        Intent intent = new Intent("com.android.settings.TTS_SETTINGS");
        context.startActivity(intent);
    }

    /**
     * Opens the Google TTS store page with a view intent for its web address.
     */
    public static void openTtsStore(Context context) {
        String url = "https://play.google.com/store/apps/details?id=com.google.android.tts";
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }


}
