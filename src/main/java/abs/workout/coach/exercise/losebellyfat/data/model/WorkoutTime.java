/*
 * Wraps a single int hour behind a chaining setter; equality, hashing and the string form all come
 * from that one field.
 */
package abs.workout.coach.exercise.losebellyfat.data.model;

import android.support.annotation.Keep;

/**
 * 打卡的小时。两个对象小时相同即相等，可作 HashMap 的键。以 JSON 保存在 DayRecord.hourList 中。
 */
@Keep
public class WorkoutTime {

    private int hour;

    public int getHour() {
        return this.hour;
    }

    /**
     * Returns this so creation and setting chain, as in new WorkoutTime().setHour(7); any int is
     * kept, with no range check.
     */
    public WorkoutTime setHour(int hour) {
        this.hour = hour;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false rather than throwing.
        if (!(o instanceof WorkoutTime)) {
            return false;
        }
        return hour == ((WorkoutTime) o).hour;
    }

    @Override
    public int hashCode() {
        return hour;
    }

    @Override public String toString() {
        return "WorkoutTime{" +
                "hour=" + hour +
                '}';
    }
}
