/*
 * Both public methods go through one private helper. It renders a view into an ARGB bitmap, writes
 * it as PNG under a fixed name in the files folder and returns that file, so a later call with the
 * same name overwrites the earlier image.
 */
package abs.workout.coach.exercise.losebellyfat.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Draws a view into a PNG file in the app's files folder. The view must already be laid out.
 */
public final class ShareImageUtil {

    public static File saveShareCardImage(View shareCard) {
        return saveViewImage(shareCard, "share_card.png");
    }

    /**
     * Saves what the activity's window shows.
     */
    public static File saveShareImage(Activity activity) {
        return saveViewImage(activity.getWindow().getDecorView(), "share_image.png");
    }

    private static File saveViewImage(View view, String fileName) {
        // The bitmap takes the view's current size; a view that is not yet laid out has a width or
        // height of zero, which Bitmap.createBitmap rejects.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(view.getContext().getFilesDir(), fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            Logger.logError(e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    Logger.logError(e);
                }
            }
            // The bitmap is recycled in finally, so its pixel memory is released whether or not
            // writing succeeded.
            bitmap.recycle();
        }
        // Write errors are logged, not thrown, so the caller gets the same File either way.
        return file;
    }
}
