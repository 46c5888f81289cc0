/*
 * Formats chart point labels as the number preceded by spaces, three for every two characters,
 * rounded up.
 */
package abs.workout.coach.exercise.losebellyfat.health;

import abs.workout.coach.exercise.losebellyfat.health.widget.chart.LabelFormatter;

final class PaddedLabelFormatter implements LabelFormatter {

    private final HealthFragment host;

    PaddedLabelFormatter(HealthFragment host) {
        this.host = host;
    }

    @Override
    public String formatLabel(float value) {
        String line1 = String.valueOf(value);

        // with padding
        StringBuffer lp = new StringBuffer("");
        // Example: "72.5" has 4 characters, so ceil(4 / 2) = 2 and six spaces precede it.
        int addSpacing = (int) Math.ceil((double) line1.length() / 2);
        for (int i = 0; i < addSpacing; i++)
            lp.append("   ");
        lp.append(line1);
        return lp.toString();
    }
}
