package abs.workout.coach.exercise.losebellyfat.health.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * A small line chart: the data sets of a ChartData drawn over an x axis and a left (and right)
 * y axis, with labels, grid lines, lines, fills, point circles and point values.
 *
 * The x range shown is the data's x range, or at most setVisibleXRangeMaximum units of it,
 * starting at the left; with touch and drag enabled a horizontal drag scrolls through the rest.
 * The y range is the data's, or the limits set on the left axis. After the data's entries
 * change, notifyDataSetChanged takes the new ranges in.
 */
public class LineChart extends View {

    /** A part of the chart that can be switched off. */
    public static class Component {
        boolean enabled = true;

        public void disable() {
            enabled = false;
        }
    }

    /**
     * An axis: its line, its labels and grid lines across the chart at each label. Its range is
     * the data's unless a minimum or maximum is set.
     */
    public static class Axis extends Component {
        public int axisLineColor = Color.GRAY;
        public int gridColor = Color.LTGRAY;
        int textColor = Color.DKGRAY;
        boolean drawGridLines = true;
        boolean customMinimum;
        boolean customMaximum;
        float minimum;
        float maximum;

        public void setDrawGridLines(boolean drawGridLines) {
            this.drawGridLines = drawGridLines;
        }

        public void setTextColor(int textColor) {
            this.textColor = textColor;
        }

        /**
         * Axis lines are always drawn solid: there is no dashed style to turn off.
         */
        public void disableAxisLineDashedLine() {
        }

        public void setAxisMinimum(float minimum) {
            this.minimum = minimum;
            customMinimum = true;
        }

        public void setAxisMaximum(float maximum) {
            this.maximum = maximum;
            customMaximum = true;
        }

        public void resetAxisMinimum() {
            customMinimum = false;
        }

        public void resetAxisMaximum() {
            customMaximum = false;
        }

        float min(float dataMin) {
            return customMinimum ? minimum : dataMin;
        }

        float max(float dataMax) {
            return customMaximum ? maximum : dataMax;
        }
    }

    /** Labels per axis the label spacing aims at. */
    private static final int LABEL_COUNT = 6;

    private final XAxis xAxis = new XAxis();
    private final Axis axisLeft = new Axis();
    private final Axis axisRight = new Axis();
    /** This chart draws no description and no legend; they can only be switched off. */
    private final Component description = new Component();
    private final Component legend = new Component();

    private ChartData data;
    private float extraBottomOffset;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private float visibleXRangeMaximum = Float.MAX_VALUE;

    private float xMin, xMax, yMin, yMax;
    /** The shown part of the x range: scaleX 1 shows all of it, 2 half; viewLeft is its start. */
    private float scaleX = 1;
    private float viewLeft;
    private float lastTouchX;

    private final RectF content = new RectF();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        axisPaint.setStrokeWidth(ChartUtils.convertDpToPixel(1f));
        labelPaint.setTextSize(ChartUtils.convertDpToPixel(10f));
        valuePaint.setTextSize(ChartUtils.convertDpToPixel(9f));
        valuePaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * In dp: space kept under the x axis labels.
     */
    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = ChartUtils.convertDpToPixel(offset);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public Axis getAxisLeft() {
        return axisLeft;
    }

    public Axis getAxisRight() {
        return axisRight;
    }

    public Component getDescription() {
        return description;
    }

    public Component getLegend() {
        return legend;
    }

    /**
     * Only false is offered: the chart scrolls but does not pinch-zoom.
     */
    public void setPinchZoom(boolean enabled) {
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setData(ChartData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public ChartData getData() {
        return data;
    }

    /**
     * Takes in the data's current entries: the x and y ranges, and the shown part of x.
     */
    public void notifyDataSetChanged() {
        boolean any = false;
        if (data != null) {
            for (LineDataSet set : data.dataSets) {
                for (Entry e : set.getValues()) {
                    if (!any) {
                        xMin = xMax = e.x;
                        yMin = yMax = e.y;
                        any = true;
                    }
                    xMin = Math.min(xMin, e.x);
                    xMax = Math.max(xMax, e.x);
                    yMin = Math.min(yMin, e.y);
                    yMax = Math.max(yMax, e.y);
                }
            }
        }
        if (!any) {
            xMin = xMax = yMin = yMax = 0;
        }
        clampView();
        invalidate();
    }

    /**
     * At most this many x units are shown at once; the rest is reached by dragging.
     */
    public void setVisibleXRangeMaximum(float range) {
        visibleXRangeMaximum = range;
        clampView();
        invalidate();
    }

    /**
     * Undoes any zoom and scrolling: the shown part starts at the data's first x.
     */
    public void fitScreen() {
        scaleX = 1;
        viewLeft = xMin;
        clampView();
        invalidate();
    }

    /**
     * Zooms the x axis by scaleX around the point at pixel x; the y axis keeps its range, so
     * scaleY and y do not change it.
     */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        computeContent();
        float pivot = content.width() > 0
                ? viewLeft + (x - content.left) / content.width() * span() : viewLeft;
        this.scaleX *= scaleX;
        viewLeft = pivot - (pivot - viewLeft) / scaleX;
        clampView();
        invalidate();
    }

    private float xRange() {
        return Math.max(xMax - xMin, 1e-3f);
    }

    private float span() {
        return xRange() / scaleX;
    }

    private void clampView() {
        scaleX = Math.max(scaleX, Math.max(1, xRange() / visibleXRangeMaximum));
        viewLeft = Math.max(xMin, Math.min(xMax - span(), viewLeft));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                // Keeps a scrolling parent from taking the horizontal drag.
                getParent().requestDisallowInterceptTouchEvent(dragEnabled && scaleX > 1);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragEnabled && content.width() > 0) {
                    viewLeft -= (event.getX() - lastTouchX) / content.width() * span();
                    lastTouchX = event.getX();
                    clampView();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
        }
        return true;
    }

    private float yBottom() {
        return axisLeft.min(yMin);
    }

    private float yTop() {
        float top = axisLeft.max(yMax);
        return top > yBottom() ? top : yBottom() + 1;
    }

    private float px(float x) {
        return content.left + (x - viewLeft) / span() * content.width();
    }

    private float py(float y) {
        return content.bottom - (y - yBottom()) / (yTop() - yBottom()) * content.height();
    }

    /**
     * A round step between labels: the range over LABEL_COUNT, rounded to one significant digit,
     * at least 1 with granularity.
     */
    private static double interval(float range, boolean granularity) {
        double raw = range / LABEL_COUNT;
        double interval = 1;
        if (raw > 0) {
            double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
            interval = Math.round(raw / magnitude) * magnitude;
            if (interval / magnitude > 5) {
                interval = 10 * magnitude;
            }
        }
        return granularity ? Math.max(1, interval) : interval;
    }

    /** The multiples of interval from from to to. */
    private static List<Float> labelValues(float from, float to, double interval) {
        List<Float> values = new ArrayList<>();
        double eps = interval * 1e-4;
        for (double v = Math.ceil((from - eps) / interval) * interval; v <= to + eps; v += interval) {
            values.add((float) v);
        }
        return values;
    }

    private String yLabel(float value, double interval) {
        int digits = interval >= 1 ? 0 : (int) Math.ceil(-Math.log10(interval));
        StringBuilder pattern = new StringBuilder("0");
        for (int i = 0; i < digits; i++) {
            pattern.append(i == 0 ? ".0" : "0");
        }
        return new DecimalFormat(pattern.toString()).format(value);
    }

    private String xLabel(float value) {
        return xAxis.valueFormatter != null ? xAxis.valueFormatter.formatXLabel(value)
                : new DecimalFormat("0.#").format(value);
    }

    private float yLabelWidth(List<Float> values, double interval) {
        float width = 0;
        for (Float v : values) {
            width = Math.max(width, labelPaint.measureText(yLabel(v, interval)));
        }
        return width;
    }

    private void computeContent() {
        float pad = ChartUtils.convertDpToPixel(10f);
        float labelPad = ChartUtils.convertDpToPixel(5f);
        float yRange = yTop() - yBottom();
        double yInterval = interval(yRange, false);
        List<Float> yValues = labelValues(yBottom(), yTop(), yInterval);
        float labelWidth = yLabelWidth(yValues, yInterval) + 2 * labelPad;
        float xLabelHeight = xAxis.enabled ? labelPaint.getFontSpacing() + labelPad : 0;
        boolean bottom = xAxis.position == XAxis.XAxisPosition.BOTTOM;
        content.set(getPaddingLeft() + (axisLeft.enabled ? labelWidth : pad),
                getPaddingTop() + pad + (bottom ? 0 : xLabelHeight),
                getWidth() - getPaddingRight() - (axisRight.enabled ? labelWidth : pad),
                getHeight() - getPaddingBottom() - pad / 2 - (bottom ? xLabelHeight : 0) - extraBottomOffset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        computeContent();
        if (data == null || content.width() <= 0 || content.height() <= 0) {
            return;
        }
        float labelPad = ChartUtils.convertDpToPixel(5f);
        double xInterval = interval(span(), xAxis.granularityEnabled);
        List<Float> xValues = labelValues(viewLeft, viewLeft + span(), xInterval);
        double yInterval = interval(yTop() - yBottom(), false);
        List<Float> yValues = labelValues(yBottom(), yTop(), yInterval);

        // grid lines
        if (xAxis.enabled && xAxis.drawGridLines) {
            axisPaint.setColor(xAxis.gridColor);
            for (Float x : xValues) {
                canvas.drawLine(px(x), content.top, px(x), content.bottom, axisPaint);
            }
        }
        for (Axis axis : new Axis[]{axisLeft, axisRight}) {
            if (axis.enabled && axis.drawGridLines) {
                axisPaint.setColor(axis.gridColor);
                for (Float y : yValues) {
                    canvas.drawLine(content.left, py(y), content.right, py(y), axisPaint);
                }
            }
        }

        for (LineDataSet set : data.dataSets) {
            drawDataSet(canvas, set);
        }

        // axis lines and labels
        if (xAxis.enabled) {
            boolean bottom = xAxis.position == XAxis.XAxisPosition.BOTTOM;
            float lineY = bottom ? content.bottom : content.top;
            axisPaint.setColor(xAxis.axisLineColor);
            canvas.drawLine(content.left, lineY, content.right, lineY, axisPaint);
            labelPaint.setColor(xAxis.textColor);
            labelPaint.setTextAlign(Paint.Align.CENTER);
            float textY = bottom ? lineY + labelPad - labelPaint.ascent() : lineY - labelPad - labelPaint.descent();
            for (Float x : xValues) {
                canvas.drawText(xLabel(x), px(x), textY, labelPaint);
            }
        }
        drawYAxis(canvas, axisLeft, content.left, Paint.Align.RIGHT, -labelPad, yValues, yInterval);
        drawYAxis(canvas, axisRight, content.right, Paint.Align.LEFT, labelPad, yValues, yInterval);
    }

    private void drawYAxis(Canvas canvas, Axis axis, float lineX, Paint.Align align, float offset,
                           List<Float> values, double interval) {
        if (!axis.enabled) {
            return;
        }
        axisPaint.setColor(axis.axisLineColor);
        canvas.drawLine(lineX, content.top, lineX, content.bottom, axisPaint);
        labelPaint.setColor(axis.textColor);
        labelPaint.setTextAlign(align);
        float center = (labelPaint.ascent() + labelPaint.descent()) / 2;
        for (Float y : values) {
            canvas.drawText(yLabel(y, interval), lineX + offset, py(y) - center, labelPaint);
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        List<Entry> entries = set.getValues();
        if (entries.isEmpty()) {
            return;
        }
        path.reset();
        float prevX = 0, prevY = 0;
        for (int i = 0; i < entries.size(); i++) {
            float x = px(entries.get(i).x);
            float y = py(entries.get(i).y);
            if (i == 0) {
                path.moveTo(x, y);
            } else if (set.mode == LineDataSet.LineDataSetMode.HORIZONTAL_BEZIER) {
                float midX = prevX + (x - prevX) / 2;
                path.cubicTo(midX, prevY, midX, y, x, y);
            } else {
                path.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
        }

        canvas.save();
        canvas.clipRect(content);
        if (set.drawFilled && set.fillDrawable != null) {
            Path fill = new Path(path);
            fill.lineTo(prevX, content.bottom);
            fill.lineTo(px(entries.get(0).x), content.bottom);
            fill.close();
            canvas.save();
            canvas.clipPath(fill);
            set.fillDrawable.setBounds((int) content.left, (int) content.top,
                    (int) content.right, (int) content.bottom);
            set.fillDrawable.draw(canvas);
            canvas.restore();
        }
        if (set.lineWidth > 0) {
            linePaint.setColor(set.color);
            linePaint.setStrokeWidth(set.lineWidth);
            canvas.drawPath(path, linePaint);
        }
        canvas.restore();

        // Circles and values of the points in view; values may reach above the plot area.
        float valueOffset = set.drawCircles ? set.circleRadius * 1.75f : ChartUtils.convertDpToPixel(4f);
        valuePaint.setColor(set.valueTextColor);
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            float x = px(e.x);
            float y = py(e.y);
            if (x < content.left - 1 || x > content.right + 1 || y < content.top - 1 || y > content.bottom + 1) {
                continue;
            }
            if (set.drawCircles) {
                List<Integer> colors = set.circleColors;
                fillPaint.setColor(colors == null || colors.isEmpty() ? set.color : colors.get(i % colors.size()));
                canvas.drawCircle(x, y, set.circleRadius, fillPaint);
                fillPaint.setColor(set.circleHoleColor);
                canvas.drawCircle(x, y, set.circleRadius / 2, fillPaint);
            }
            if (set.drawValues) {
                String text = set.valueFormatter != null ? set.valueFormatter.formatLabel(e.y)
                        : new DecimalFormat("0.0").format(e.y);
                canvas.drawText(text, x, y - valueOffset, valuePaint);
            }
        }
    }
}
