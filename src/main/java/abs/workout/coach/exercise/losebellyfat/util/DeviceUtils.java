/*
 * Device queries: pixel conversion and screen width from display metrics, whether a package is
 * present, the Android ID raw and hashed, and a country code from the SIM or network. The package,
 * ID and country methods swallow exceptions and return a fallback value instead of throwing.
 */
package abs.workout.coach.exercise.losebellyfat.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.security.MessageDigest;
import java.util.Locale;

public final class DeviceUtils {

    /**
     * Scales dp by the system density and rounds, so 16 dp at density 2.0 gives 32 px. It uses the
     * system resources, not an activity's.
     */
    public static int dpToPx(int dp) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int px = Math.round(dp * (displayMetrics.density));
        return px;
    }

    public static int getScreenWidth(Context context) {
        // Reads the default display's metrics, so the width is in pixels for the current
        // orientation.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

	/**
	 * Returns true only when the package manager knows the name. An empty or null name, or any
	 * exception such as an unknown package, yields false.
	 */
	public static boolean isPackageInstalled(Context context, String packageName) {
		boolean ret = false;
		if (!TextUtils.isEmpty(packageName)) {
			try {
				context.getPackageManager().getApplicationInfo(packageName,
						PackageManager.GET_UNINSTALLED_PACKAGES);
				ret = true;
			} catch (Exception ignored) {
			}
		}
		return ret;
	}

	/**
	 * Hex-encodes the SHA-1 of the Android ID's UTF-8 bytes as 40 lowercase characters. If any
	 * step throws, the text built so far is returned, which is empty when the failure comes before
	 * hashing.
	 */
	@SuppressLint("DefaultLocale")
	public static String getAndroidIdHash(Context context) {
		StringBuilder hexString = new StringBuilder();
		try {
			String androidID = Settings.Secure.getString(
					context.getContentResolver(), Settings.Secure.ANDROID_ID);
			MessageDigest digest = MessageDigest.getInstance("SHA-1");
			byte[] hashData = digest.digest(androidID.getBytes("UTF-8"));
			for (byte aHashData : hashData)
				hexString.append(String.format("%02X", aHashData));
		} catch (Exception ignored) {
		}
		return hexString.toString().toLowerCase();
	}

	/**
	 * Returns the lowercased Android ID. Exceptions are swallowed, leaving whatever value
	 * androidId held when one was thrown.
	 */
	@SuppressLint("DefaultLocale")
	public static String getAndroidId(Context context) {
		String androidId = "";
		try {
			androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			androidId = androidId.toLowerCase();
		} catch (Exception ignored) {
		}
		return androidId;
	}

	/**
	 * Returns a lowercase two-letter country code. It uses the SIM's ISO code when that is exactly
	 * two letters, and otherwise the network's ISO code on phones that are not CDMA. In every
	 * other case, and on any exception, it returns an empty string.
	 */
	public static String getSimCountry(Context context) {
		String simCode = "";
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String simCountry = tm.getSimCountryIso();
			if (simCountry != null && simCountry.length() == 2) {
				simCode = simCountry.toLowerCase(Locale.US);
			} else if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
				String networkCountry = tm.getNetworkCountryIso();
				if (networkCountry != null && networkCountry.length() == 2) {
					simCode = networkCountry.toLowerCase(Locale.US);
				} else {
					simCode = "";
				}
			} else {
				simCode = "";
			}
		} catch (Exception ignored) {
		}
		return simCode;
	}

}
