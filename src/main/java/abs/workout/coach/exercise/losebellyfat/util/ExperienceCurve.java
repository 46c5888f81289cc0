/*
 * Maps a level to a workout length in minutes and to a cumulative experience threshold, and
 * derives the level reached from an experience total.
 */
package abs.workout.coach.exercise.losebellyfat.util;

public final class ExperienceCurve {
    /**
     * Levels 2 to 7 have their own lengths. Any other level, including 1, 0 or anything above 7,
     * gets 5 minutes.
     */
    public static int getWorkoutMinutes(int currentLevel) {
        switch (currentLevel) {
            case 2:
                return 10;
            case 3:
                return 15;
            case 4:
                return 25;
            case 5:
                return 40;
            case 6:
                return 60;
            case 7:
                return 80;
        }
        return 5;
    }

    // Advances from currentLevel while currentExp exceeds the total needed for the next level.
    public static int findLevel(int currentLevel, int currentExp) {
        int i = currentLevel;
        // The comparison is strict. With level 1 and 150 exp, 150 > 100 for level 2 advances, and
        // 150 > 300 for level 3 stops, giving 2. Exactly 100 exp would stay at 1.
        while (currentExp > getTotalExp(i + 1)) {
            i++;
        }
        return i;
    }

    // Total experience for a level; each tier adds a steeper quadratic term.
    public static int getTotalExp(int level) {
        if (level < 4) {
            return baseExp(level);
        }
        if (level < 7) {
            return midExp(level);
        }
        if (level < 12) {
            return highExp(level);
        }
        return highExp(level) + (((level - 10) * (level - 11)) * 500 * 3 / 2);
    }

    private static int baseExp(int level) {
        return (((level - 1) * level) * 100) / 2;
    }

    private static int midExp(int level) {
        return baseExp(level) + (((level - 2) * (level - 3)) * 500 / 2);
    }

    private static int highExp(int level) {
        return midExp(level) + ((((level - 5) * (level - 6)) * 500) * 2 / 2);
    }
}
