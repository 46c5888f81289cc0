package abs.workout.coach.exercise.losebellyfat.home.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A trapezoid filled with one colour: the bottom edge spans the whole width, the top edge starts
 * a third of the height in from the left, so the left side slants. It backs the label of a
 * promoted app.
 */
public class TrapezoidalView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public TrapezoidalView(Context context) {
        this(context, null);
    }

    public TrapezoidalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        path.reset();
        path.moveTo(height / 3f, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();
        canvas.drawPath(path, paint);
    }
}
