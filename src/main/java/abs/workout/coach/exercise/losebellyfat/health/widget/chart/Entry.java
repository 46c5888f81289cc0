package abs.workout.coach.exercise.losebellyfat.health.widget.chart;

/**
 * One point of a data set: x is the position along the x axis (HealthFragment uses the index of
 * the day), y the value.
 */
public class Entry {

    final float x;
    final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
