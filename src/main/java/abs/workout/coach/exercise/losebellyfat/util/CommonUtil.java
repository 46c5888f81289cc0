/*
 * Static helpers shared across the app: asset bitmap loading, dimension lookup, and null or
 * emptiness checks for objects, strings and collections. Both bitmap loaders open files through
 * the application's AssetManager, reached via the FitApplication singleton. They return null when
 * the asset cannot be opened or decoded, so callers must check the result.
 */
package abs.workout.coach.exercise.losebellyfat.util;

import abs.workout.coach.exercise.losebellyfat.FitApplication;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;

public final class CommonUtil {
    public static long lastClickTime = 0;

    /**
     * Returns the dimension resource already converted to pixels for the current display, as a
     * float.
     */
    public static float getDimen(int resId) {
        return FitApplication.getInstance().getResources().getDimension(resId);
    }

    // Scales the asset to cover width x height, then center-crops it.
    public static Bitmap loadCroppedAsset(String assetPath, int width, int height) {
        Bitmap originalBitmap = null;
        Bitmap scaledBitmap = null;
        AssetManager assetManager = FitApplication.getInstance().getResources().getAssets();
        // Try-with-resources closes the stream. An IOException is printed and leaves
        // originalBitmap null, so the method then returns null.
        try (InputStream in = assetManager.open(assetPath)) {
            originalBitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (originalBitmap != null) {
            float origWidth = (float) originalBitmap.getWidth();
            float origHeight = (float) originalBitmap.getHeight();
            // Dividing by the smaller ratio keeps the scaled image at least as large as the target
            // on both sides. Example: a 400x300 asset into 200x200 gives ratios 2 and 1.5, so the
            // factor is 1.5 and the scaled size is 266x200. Because the height ratio is the
            // smaller one, the width is cropped from x = (266-200)/2 = 33.
            float scaleFactor = Math.min(origWidth / ((float) width), origHeight / ((float) height));
            scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, (int) (origWidth / scaleFactor), (int) (origHeight / scaleFactor), false);
            if (origHeight / ((float) height) < origWidth / ((float) width)) {
                return Bitmap.createBitmap(scaledBitmap, (scaledBitmap.getWidth() - width) / 2, 0, width, height);
            }
            return Bitmap.createBitmap(scaledBitmap, 0, (scaledBitmap.getHeight() - height) / 2, width, height);
        }
        return scaledBitmap;
    }

    public static boolean isNotNull(Object object) {
        return object != null;
    }

    /**
     * Whitespace-only strings count as empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isEmptyCollection(Collection collection) {
        return collection == null || collection.size() == 0;
    }

    /**
     * Called with no arguments it returns true.
     */
    public static boolean allNotNull(Object... objects) {
        for (Object obj : objects) {
            if (obj == null) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    public static boolean isNotEmptyCollection(Collection collection) {
        return !isEmptyCollection(collection);
    }

    public static Bitmap loadAsset(String assetPath) {
        AssetManager assetManager = FitApplication.getInstance().getResources().getAssets();
        Bitmap bmp = null;
        try (InputStream in = assetManager.open(assetPath)) {
            bmp = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmp;
    }
}
