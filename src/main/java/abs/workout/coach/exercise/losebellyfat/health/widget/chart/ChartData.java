package abs.workout.coach.exercise.losebellyfat.health.widget.chart;

import java.util.Arrays;
import java.util.List;

/**
 * The data sets a LineChart draws, the first one lowest.
 */
public class ChartData {

    final List<LineDataSet> dataSets;

    public ChartData(LineDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public LineDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }
}
