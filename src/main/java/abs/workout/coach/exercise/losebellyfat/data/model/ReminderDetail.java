/*
 * Holds a weekday reminder time and on/off flag like Reminder, plus a course id and a remindId. A
 * no-argument instance is enabled at 20:00, with weekday 0, course 0 and remindId 0.
 */
package abs.workout.coach.exercise.losebellyfat.data.model;

import android.support.annotation.Keep;

@SuppressWarnings("ALL")
@Keep
public class ReminderDetail {

    private int hour = 20;
    private int minute = 0;
    private int weekday;
    private boolean isChecked = true;
    private int courseId = 0;
    /**
     * Boxed, so although it starts at 0, the full constructor or setRemindId may store null and
     * getRemindId then returns null. Unboxing that result into a long throws.
     */
    private Long remindId = 0l;
    private Long id;
    public ReminderDetail() {
    }

    /**
     * Parameter order is id, hour, minute, weekday, isChecked, courseId, remindId, which differs
     * from the field order.
     */
    public ReminderDetail(Long id, int hour, int minute, int weekday, boolean isChecked, int courseId, Long remindId) {
        this.id = id;
        this.hour = hour;
        this.minute = minute;
        this.weekday = weekday;
        this.isChecked = isChecked;
        this.courseId = courseId;
        this.remindId = remindId;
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

    public Long getRemindId() {
        return remindId;
    }

    public int getWeekday() {
        return weekday;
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

    public void setRemindId(Long remindId) {
        this.remindId = remindId;
    }

    public void setWeekday(int weekday) {
        this.weekday = weekday;
    }
}
