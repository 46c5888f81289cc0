package abs.workout.coach.exercise.losebellyfat.health.widget.chart;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of a LineChart: its entries, ordered by x, and how they are drawn. The line itself is
 * drawn when its width is above 0; drawFilled fills the area under it down to the bottom of the
 * chart with the fill drawable; drawCircles marks each point; with drawValues each point's value
 * is written above it through the value formatter.
 */
public class LineDataSet {

    public enum LineDataSetMode {
        /** Straight segments from point to point. */
        LINEAR,
        /** Smooth curves that leave and reach each point horizontally. */
        HORIZONTAL_BEZIER
    }

    public boolean drawCircles = true;
    public boolean drawFilled;
    public LineDataSetMode mode = LineDataSetMode.LINEAR;
    public int circleHoleColor = Color.WHITE;
    /** Point i takes colour i modulo the list's size; null or empty takes the line colour. */
    public List<Integer> circleColors = new ArrayList<>();
    /** In pixels. */
    public float circleRadius = ChartUtils.convertDpToPixel(4f);

    /** Names the set; this chart draws no legend. */
    private final String label;
    private List<Entry> values;
    float lineWidth = ChartUtils.convertDpToPixel(1f);
    int color = Color.parseColor("#FF8CEAFF");
    boolean drawValues = true;
    LabelFormatter valueFormatter;
    int valueTextColor = Color.BLACK;
    Drawable fillDrawable;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values;
        this.label = label;
        circleColors.add(color);
    }

    /**
     * In dp; 0 draws no line.
     */
    public void setLineWidth(float width) {
        lineWidth = ChartUtils.convertDpToPixel(width);
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    /**
     * Lines are always drawn solid: there is no dashed style to turn off.
     */
    public void disableDashedLine() {
    }

    /**
     * This chart draws no highlight line, so there is nothing to change.
     */
    public void disableDashedHighlightLine() {
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setValueFormatter(LabelFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public void setValueTextColor(int valueTextColor) {
        this.valueTextColor = valueTextColor;
    }

    public void setFillDrawable(Drawable fillDrawable) {
        this.fillDrawable = fillDrawable;
    }

    /**
     * The set's own list: changes to it show at the chart's next notifyDataSetChanged.
     */
    public List<Entry> getValues() {
        return values;
    }

    public void setValues(List<Entry> values) {
        this.values = values;
    }

    public int getEntryCount() {
        return values.size();
    }
}
