/*
 * One row of a workout record list: a date, a course record, a count, a duration in milliseconds
 * and a first-of-day flag. Equality and hashing use tag alone.
 */
package abs.workout.coach.exercise.losebellyfat.training.model;

import abs.workout.coach.exercise.losebellyfat.data.model.CourseRecord;

import android.text.TextUtils;

import java.util.Date;

public final class RecordListItem {

    public Date date;
    public String tag;

    public int count;

    public CourseRecord course;

    public boolean firstOfDay;

    public long durationMillis;

    /**
     * 仅按 tag 判断是否相等
     */
    @Override
    public final boolean equals(Object obj) {
        // Two items with null tags are equal, and both hash to 0, so a set keeps only one of them.
        return this == obj || ((obj instanceof RecordListItem) && TextUtils.equals(((RecordListItem) obj).tag, this.tag));
    }

    /**
     * From tag alone, matching equals.
     */
    @Override
    public final int hashCode() {
        return tag == null ? 0 : tag.hashCode();
    }

}
