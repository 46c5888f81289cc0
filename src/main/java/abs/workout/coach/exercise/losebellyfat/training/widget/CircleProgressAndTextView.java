/*
 * Draws a full track circle with an arc over it that starts at the top and sweeps 360 × remaining
 * degrees, plus centred text. startCountdown moves remaining linearly from 1 to 0 and redraws on
 * every frame. Detaching the view cancels the animator.
 */
package abs.workout.coach.exercise.losebellyfat.training.widget;

import abs.workout.coach.exercise.losebellyfat.R;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The rest countdown: a ring that empties over the seconds given to startCountdown, with a text in
 * its centre that the caller updates (e.g. the seconds left).
 */
public class CircleProgressAndTextView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private String text = "";
    /**
     * The part of the ring still shown, from 1 when a countdown starts to 0 at its end.
     */
    private float remaining = 1;
    private ValueAnimator animator;

    public CircleProgressAndTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 6 dp in pixels, for example 18 px at density 3. Both paints share this width, so the arc
        // lies exactly over the track.
        float stroke = 6 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(getResources().getColor(R.color.stage_locked));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(getResources().getColor(R.color.stage_accent));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(getResources().getColor(R.color.holder_text_primary));
    }

    /**
     * Starts the ring full and empties it evenly over the given seconds, replacing a running
     * countdown.
     */
    public void startCountdown(int seconds) {
        // Cancelling first stops the old animator from writing remaining as well.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(1, 0);
        // For example, 30 seconds gives 30000 ms. The long multiply cannot overflow int.
        animator.setDuration(seconds * 1000L);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                remaining = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the centred stroke inside the square.
        float half = trackPaint.getStrokeWidth() / 2;
        // The ring fits the smaller side and is centred on the larger one. For example, a 200×300
        // view gives size 200, left 0 and top 50.
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        arcBounds.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawOval(arcBounds, trackPaint);
        // -90 starts the arc at twelve o'clock and it sweeps clockwise. At remaining 0.25 it
        // covers 90°.
        canvas.drawArc(arcBounds, -90, 360 * remaining, false, arcPaint);
        textPaint.setTextSize(size * 0.3F);
        // ascent is negative, so subtracting the mean of descent and ascent centres the glyphs
        // vertically.
        float baseline = getHeight() / 2F - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, getWidth() / 2F, baseline, textPaint);
    }
}
