/*
 * Holds a reminder tied to one course id at a set hour and minute, with an on/off flag. Unlike
 * Reminder, it has no weekday.
 */
package abs.workout.coach.exercise.losebellyfat.data.model;

import android.support.annotation.Keep;

@SuppressWarnings("ALL")
@Keep
public class ReminderClass {//单课提醒

    /**
     * Initial values give a no-argument instance that is enabled, on course 0, at 20:00; the full
     * constructor replaces each.
     */
    private boolean isChecked = true;
    private int courseId = 0;
    private int hour = 20;
    private int minute = 0;
    private Long id;
    public ReminderClass() {
    }

    /**
     * Arguments run id, isChecked, courseId, hour, minute. Three ints follow in a row, so courseId
     * and hour can be swapped without a compile error.
     */
    public ReminderClass(Long id, boolean isChecked, int courseId, int hour, int minute) {
        this.id = id;
        this.isChecked = isChecked;
        this.courseId = courseId;
        this.hour = hour;
        this.minute = minute;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getHour() {
        return hour;
    }

    public Long getId() {
        return this.id;
    }

    public boolean getIsChecked() {
        return this.isChecked;
    }

    public int getMinute() {
        return minute;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }
}
