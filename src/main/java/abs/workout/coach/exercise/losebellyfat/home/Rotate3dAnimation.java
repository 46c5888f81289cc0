/*
 * Spins a view one full turn about its vertical axis over 1200 ms, slowing toward the end, with
 * the pivot at the view's centre as computed from its size in initialize.
 */
package abs.workout.coach.exercise.losebellyfat.home;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

public final class Rotate3dAnimation extends Animation {

    Camera camera = new Camera();
    int centerX;
    int centerY;

    public Rotate3dAnimation() {
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation t) {
        Matrix matrix = t.getMatrix();
        this.camera.save();
        this.camera.rotateY(360.0F * interpolatedTime);
        this.camera.getMatrix(matrix);
        // Moving the centre to the origin before the rotation and back after makes the turn pivot
        // on the centre; at interpolatedTime 0.5 a 200-pixel-wide view is at 180 degrees about x =
        // 100.
        matrix.preTranslate(-this.centerX, -this.centerY);
        matrix.postTranslate(this.centerX, this.centerY);
        this.camera.restore();
    }

    @Override
    public final void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        this.centerX = width / 2;
        this.centerY = height / 2;
        setDuration(1200L);
        setInterpolator(new DecelerateInterpolator());
    }
}
