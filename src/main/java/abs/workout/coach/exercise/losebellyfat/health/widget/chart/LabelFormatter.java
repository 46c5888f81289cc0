package abs.workout.coach.exercise.losebellyfat.health.widget.chart;

/**
 * Gives the text drawn above a point of a data set that draws its values.
 */
public interface LabelFormatter {

    String formatLabel(float value);
}
