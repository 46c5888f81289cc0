/*
 * Paints the bitmap through a BitmapShader onto a rounded rectangle. The constructor installs the
 * shader, onBoundsChange fits it to the bounds with a scale-and-translate matrix, and draw fills
 * the stored rect with it. Alpha and color filter go to the same paint. Without a bitmap no shader
 * is set, and each step that uses it is skipped.
 */
package abs.workout.coach.exercise.losebellyfat.view;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * Draws a bitmap stretched over its bounds with rounded corners of radii rx and ry (in pixels).
 * A null bitmap (an asset that failed to load) draws nothing.
 */
public class RoundedBitmapDrawable extends Drawable {

    private final Bitmap bitmap;
    private final float rx;
    private final float ry;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public RoundedBitmapDrawable(Bitmap bitmap, float rx, float ry) {
        this.bitmap = bitmap;
        this.rx = rx;
        this.ry = ry;
        if (bitmap != null) {
            // CLAMP extends the edge pixels past the bitmap, but the matrix set in onBoundsChange
            // makes the bitmap cover exactly the bounds.
            paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        rect.set(bounds);
        if (bitmap != null) {
            Matrix matrix = new Matrix();
            // The two axes are scaled separately, so a 100x50 bitmap in 200x200 bounds gets an x
            // scale of 2 and a y scale of 4, and its aspect ratio is not kept.
            matrix.setScale(bounds.width() / (float) bitmap.getWidth(),
                    bounds.height() / (float) bitmap.getHeight());
            // The shader works in canvas coordinates, so the scaled image is moved to the bounds'
            // origin; without this, bounds starting at (10, 20) would show the bitmap shifted.
            matrix.postTranslate(bounds.left, bounds.top);
            paint.getShader().setLocalMatrix(matrix);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawRoundRect(rect, rx, ry, paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        // -1 tells the layout that there is no intrinsic size.
        return bitmap == null ? -1 : bitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap == null ? -1 : bitmap.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
