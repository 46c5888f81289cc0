package abs.workout.coach.exercise.losebellyfat.training.widget;

import abs.workout.coach.exercise.losebellyfat.R;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * The workout's progress as one bar split into a segment per action, each as wide as its share
 * in samples. Segments before currentIndex are full, the one at currentIndex is filled by progress
 * (0..1; NaN or a negative value shows empty), later ones are empty. Callers set the fields and
 * call invalidate.
 */
public class ProgressLine extends View {

    public int currentIndex;
    public float progress;
    public ArrayList<Float> samples = new ArrayList<>();

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint donePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float gap;

    public ProgressLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(getResources().getColor(R.color.stage_locked));
        donePaint.setColor(getResources().getColor(R.color.stage_accent));
        gap = 2 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = samples == null ? 0 : samples.size();
        float height = getHeight();
        float available = getWidth() - gap * Math.max(count - 1, 0);
        float x = 0;
        for (int i = 0; i < count; i++) {
            float width = samples.get(i) * available;
            canvas.drawRect(x, 0, x + width, height, trackPaint);
            float fill = i < currentIndex ? 1 : (i == currentIndex ? progress : 0);
            if (!(fill > 0)) {
                fill = 0;
            } else if (fill > 1) {
                fill = 1;
            }
            canvas.drawRect(x, 0, x + width * fill, height, donePaint);
            x += width + gap;
        }
    }
}
