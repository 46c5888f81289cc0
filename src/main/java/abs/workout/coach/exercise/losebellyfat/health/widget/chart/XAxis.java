package abs.workout.coach.exercise.losebellyfat.health.widget.chart;

/**
 * The horizontal axis: its labels come from the value formatter (the x value itself without
 * one), at the top or bottom of the chart.
 */
public class XAxis extends LineChart.Axis {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    public XAxisPosition position = XAxisPosition.TOP;

    AxisValueFormatter valueFormatter;
    /** With granularity, labels are at least one x unit apart, so at whole x values. */
    boolean granularityEnabled;

    public void setValueFormatter(AxisValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public void enableGranularity() {
        granularityEnabled = true;
    }

    /**
     * Grid lines are always drawn solid: there is no dashed style to turn off.
     */
    public void disableGridDashedLine() {
    }
}
