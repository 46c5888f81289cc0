package abs.workout.coach.exercise.losebellyfat.health.widget.chart;

/**
 * Gives the text of an x axis label. The chart asks only for x values inside its data's x range.
 */
public interface AxisValueFormatter {

    String formatXLabel(float value);
}
