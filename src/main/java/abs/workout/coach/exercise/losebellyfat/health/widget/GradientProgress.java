package abs.workout.coach.exercise.losebellyfat.health.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;

/**
 * A horizontal bar from startProgress to maxProgress, split at the split points into bands of
 * their own colour (blue, green, orange, red for the BMI bands), each band shading into the next.
 * A pointer below the caption marks progress; the caption is the description set with setDes
 * (HealthFragment: light, healthy, overweight or obese). A progress outside the bar is pinned to
 * its nearer end.
 */
public class GradientProgress extends View {

    /** One colour per band, in order; bands past the last colour reuse it. */
    private static final int[] BAND_COLORS = {
            Color.parseColor("#FF5AB4F0"), Color.parseColor("#FF4CD07D"),
            Color.parseColor("#FFFFB347"), Color.parseColor("#FFFF5A5F")};

    private float startProgress = 0;
    private float maxProgress = 100;
    private float progress;
    private ArrayList<Float> splitPoints = new ArrayList<>();
    private String des = "";

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint splitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();
    private final Path pointer = new Path();

    public GradientProgress(Context context) {
        this(context, null);
    }

    public GradientProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        pointerPaint.setColor(Color.parseColor("#FF3A3E5D"));
        textPaint.setColor(Color.parseColor("#FF3A3E5D"));
        textPaint.setTextSize(dp(13));
        textPaint.setTextAlign(Paint.Align.CENTER);
        splitPaint.setColor(Color.WHITE);
        splitPaint.setStrokeWidth(dp(2));
    }

    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setStartProgress(float startProgress) {
        this.startProgress = startProgress;
        invalidate();
    }

    public void setSplitPoint(ArrayList<Float> splitPoints) {
        this.splitPoints = splitPoints;
        invalidate();
    }

    public void setDes(String des) {
        this.des = des;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (textPaint.getFontSpacing() + dp(6 + 6 + 10) + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    /** The x of a value on the bar, pinned to the bar's ends. */
    private float xOf(float value) {
        float fraction = (value - startProgress) / (maxProgress - startProgress);
        fraction = Math.max(0, Math.min(1, fraction));
        return barRect.left + fraction * barRect.width();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float pad = dp(4);
        float barHeight = dp(10);
        barRect.set(getPaddingLeft() + pad, getHeight() - getPaddingBottom() - barHeight,
                getWidth() - getPaddingRight() - pad, getHeight() - getPaddingBottom());
        if (barRect.width() <= 0 || maxProgress <= startProgress) {
            return;
        }

        // Each band's colour sits at its middle, so neighbouring bands shade into each other.
        int bands = splitPoints.size() + 1;
        int[] colors = new int[bands];
        float[] positions = new float[bands];
        float from = startProgress;
        for (int i = 0; i < bands; i++) {
            float to = i < splitPoints.size() ? splitPoints.get(i) : maxProgress;
            colors[i] = BAND_COLORS[Math.min(i, BAND_COLORS.length - 1)];
            positions[i] = ((from + to) / 2 - startProgress) / (maxProgress - startProgress);
            from = to;
        }
        if (bands == 1) {
            barPaint.setShader(null);
            barPaint.setColor(colors[0]);
        } else {
            barPaint.setShader(new LinearGradient(barRect.left, 0, barRect.right, 0, colors,
                    positions, Shader.TileMode.CLAMP));
        }
        canvas.drawRoundRect(barRect, barHeight / 2, barHeight / 2, barPaint);
        for (Float split : splitPoints) {
            float x = xOf(split);
            canvas.drawLine(x, barRect.top, x, barRect.bottom, splitPaint);
        }

        // The pointer: a small triangle above the bar, its tip on the value.
        float x = xOf(progress);
        float tip = barRect.top - dp(2);
        pointer.reset();
        pointer.moveTo(x, tip);
        pointer.lineTo(x - dp(5), tip - dp(6));
        pointer.lineTo(x + dp(5), tip - dp(6));
        pointer.close();
        canvas.drawPath(pointer, pointerPaint);

        if (des != null && des.length() > 0) {
            // The caption stays whole inside the view, however close the value is to an end.
            float half = textPaint.measureText(des) / 2;
            float cx = Math.max(getPaddingLeft() + half, Math.min(getWidth() - getPaddingRight() - half, x));
            canvas.drawText(des, cx, tip - dp(6 + 4) - textPaint.descent(), textPaint);
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
