/*
 * Builds a looping frame animation for an exercise from PNG files in an asset folder.
 * loadAnimation takes the folder and per-frame time from the SportsAction and hands them to
 * loadFrames, which decodes each numbered frame in order into an AnimationDrawable.
 */
package abs.workout.coach.exercise.losebellyfat.util;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.data.model.SportsAction;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

public final class FrameAnimations {

	public static AnimationDrawable loadAnimation(SportsAction action) {
		int duration = action.getSpeed();
		String path = action.getImagePath();
		return loadFrames(path, duration);
	}

	private static AnimationDrawable loadFrames(String dirName, int duration) {
		AnimationDrawable ad = new AnimationDrawable();
		InputStream inputStream = null;
		try {
			AssetManager assetManager = FitApplication.getInstance().getAssets();
			// With n entries in the folder, the loop loads 1.png through (n-1).png, so a folder of
			// 5 entries yields 4 frames.
			int count = assetManager.list(dirName).length;
			// A speed of 0 becomes 1000 ms per frame; any other speed is used as the per-frame
			// time.
			int frameDuration = duration == 0 ? 1000 : duration;
			for (int i = 1; i < count; i++) {
				inputStream = assetManager.open(dirName + "/" + i + ".png");
				Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
				inputStream.close();
				ad.addFrame(new BitmapDrawable(FitApplication.getInstance()
						.getResources(), bitmap), frameDuration);
			}
			// Makes the animation repeat instead of stopping on the last frame.
			ad.setOneShot(false);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return ad;
	}

}
