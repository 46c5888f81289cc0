/*
 * File helpers: writing a bitmap as JPEG to a path on external storage, and copying a bundled
 * asset over the app's database file of the same name.
 */
package abs.workout.coach.exercise.losebellyfat.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StorageUtils {

	/**
	 * Writes only when external storage is mounted; a null or recycled bitmap gives false. Returns
	 * true only when compression at quality 100 succeeded. Once the output stream has opened, the
	 * finally block recycles the bitmap whatever the outcome, so the caller gives it up and must
	 * not draw it afterwards. If the stream could not be opened, the bitmap is left alone.
	 */
	public static boolean saveBitmap(String path, Bitmap bitmap) {
		boolean isSave = false;
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			if (bitmap == null || bitmap.isRecycled()) {
				return false;
			}
			FileOutputStream fos = null;
			try {
				File file = new File(path);
				fos = new FileOutputStream(file);
				if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
					fos.flush();
					isSave = true;
				}
			} catch (Exception ex) {
				Logger.logError(ex);
			} finally {
				if (fos != null) {
					try {

						if (!bitmap.isRecycled()) {
							bitmap.recycle();
						}
						fos.flush();
						fos.close();
					} catch (IOException ex) {
						Logger.logError(ex);
					}
				}
			}
		}
		return isSave;
	}

	/**
	 * Replaces the database file named dbFileName with the asset of the same name, creating parent
	 * folders and copying in 1 KB chunks. If the old file cannot be deleted, the existence check
	 * skips the copy and the method returns without error. Failures to open the asset or write the
	 * file surface as IOException.
	 */
	public static void copyAssetToDatabase(Context context, String dbFileName) throws IOException {
		// Open the bundled asset as the input stream; both streams are closed however the copy ends
		try (InputStream myInput = context.getAssets().open(dbFileName)) {
			File dbPath = context.getDatabasePath(dbFileName);
			dbPath.delete();
			if (!dbPath.exists()) {
				dbPath.getParentFile().mkdirs();
				try (OutputStream myOutput = new FileOutputStream(dbPath)) {
					// transfer bytes from the input file to the output file
					byte[] buffer = new byte[1024];
					int length;
					while ((length = myInput.read(buffer)) > 0)
						myOutput.write(buffer, 0, length);
					myOutput.flush();
				}
			}
		}
	}

}
