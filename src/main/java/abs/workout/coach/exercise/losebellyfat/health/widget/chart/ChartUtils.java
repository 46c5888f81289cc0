package abs.workout.coach.exercise.losebellyfat.health.widget.chart;

import android.content.res.Resources;

public final class ChartUtils {

    private ChartUtils() {
    }

    /**
     * dp to pixels at the screen's density.
     */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
