/*
 * Checks ExperienceCurve against fixed numbers: cumulative experience per level, the level found
 * from a start level and experience, and minutes per level.
 */
package abs.workout.coach.exercise.losebellyfat.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ExperienceCurveTest {

    @Test
    public void totalsJoinAtTierBoundaries() {
        assertEquals(0, ExperienceCurve.getTotalExp(1));
        assertEquals(300, ExperienceCurve.getTotalExp(3));
        assertEquals(1100, ExperienceCurve.getTotalExp(4));
        assertEquals(8100, ExperienceCurve.getTotalExp(7));
    }

    @Test
    public void levelRisesOnlyPastTheNextTotal() {
        // Exactly 1100, which is level 4's total, keeps level 3, while 1101 moves to 4.
        assertEquals(3, ExperienceCurve.findLevel(3, 1100));
        assertEquals(4, ExperienceCurve.findLevel(3, 1101));
        assertEquals(7, ExperienceCurve.findLevel(1, 8101));
        // Level 5 with 0 experience is expected to stay at 5 rather than drop.
        assertEquals(5, ExperienceCurve.findLevel(5, 0));
    }

    @Test
    public void workoutMinutesByLevel() {
        assertEquals(5, ExperienceCurve.getWorkoutMinutes(1));
        assertEquals(25, ExperienceCurve.getWorkoutMinutes(4));
        assertEquals(80, ExperienceCurve.getWorkoutMinutes(7));
        // Level 8 expects 5 minutes, the same as level 1.
        assertEquals(5, ExperienceCurve.getWorkoutMinutes(8));
    }
}
