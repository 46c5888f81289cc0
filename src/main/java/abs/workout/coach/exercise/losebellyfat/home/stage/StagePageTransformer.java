package abs.workout.coach.exercise.losebellyfat.home.stage;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Shrinks the stage pages beside the current one, so the neighbours that peek in at the sides look
 * set back: a page one place away is shown at 90 % of its height.
 */
public final class StagePageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.9F;

    @Override
    public void transformPage(View page, float position) {
        float scale = Math.max(MIN_SCALE, 1 - (1 - MIN_SCALE) * Math.abs(position));
        page.setScaleY(scale);
    }
}
