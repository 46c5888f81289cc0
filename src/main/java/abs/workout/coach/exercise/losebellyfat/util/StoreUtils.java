/*
 * Opens apps and their store pages from the application context. launchApp starts an installed app
 * and falls back to openStore. openStore targets the Play Store app with a market URI when that
 * app is installed. Otherwise, or when that activity is missing, it uses openMarketFallback with a
 * web URI. buildMarketUri chooses the URI for both paths.
 */
package abs.workout.coach.exercise.losebellyfat.util;

import abs.workout.coach.exercise.losebellyfat.FitApplication;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

public final class StoreUtils {

	private static Uri buildMarketUri(String linkUrl, String packageName,
			boolean webOnly) {
		final Uri uri;
		if (!TextUtils.isEmpty(linkUrl)) {
			uri = Uri.parse(linkUrl);
		} else if (webOnly) {
			uri = Uri.parse("https://play.google.com/store/apps/details?id="
					+ packageName);
		} else {
			uri = Uri.parse("market://details?id=" + packageName);
		}
		return uri;
	}

	/**
	 * Any exception while starting the app's launch intent runs the fallback, which opens the
	 * store page for the package with no explicit link.
	 */
	public static void launchApp(final String packageName) {
		Runnable action[] = { new Runnable() {
			@Override
			public void run() {
				String marketLink = "";
				openStore(marketLink, packageName);
			}
		} };
		try {
			PackageManager pm = FitApplication.getInstance()
					.getPackageManager();
			Intent launchIntent = pm.getLaunchIntentForPackage(packageName);
			FitApplication.getInstance().startActivity(launchIntent);
		} catch (Exception e) {
			action[0].run();
		}
	}

	public static void openStore(String linkUrl, String packageName) {
		try {
			Intent marketIntent = new Intent(Intent.ACTION_VIEW);
			// Starting an activity from the application context, outside an activity, needs
			// FLAG_ACTIVITY_NEW_TASK.
			marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			if (FeedbackHelper.isInstalled("com.android.vending")) {
				marketIntent.setData(buildMarketUri(linkUrl, packageName,
						false));
				marketIntent.
						setClassName("com.android.vending", "com.android.vending.AssetBrowserActivity");
				FitApplication.getInstance().startActivity(marketIntent);
			} else {
				openMarketFallback(linkUrl, packageName);
			}
		} catch (ActivityNotFoundException ex) {
			openMarketFallback(linkUrl, packageName);
		}
	}

	private static void openMarketFallback(String linkUrl, String packageName) {
		Intent marketIntent = new Intent(Intent.ACTION_VIEW);
		marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		marketIntent.setData(buildMarketUri(linkUrl, packageName, true));
		// Starts the web store page only when some activity can handle it; otherwise nothing
		// happens.
		if (marketIntent.resolveActivity(FitApplication.getInstance()
				.getPackageManager()) != null) {
			FitApplication.getInstance().startActivity(marketIntent);
		}
	}

}
