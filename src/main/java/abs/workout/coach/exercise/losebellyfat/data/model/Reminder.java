/*
 * Holds one reminder time with a weekday and an on/off flag. A fresh instance from the no-argument
 * constructor starts at 20:00, enabled, weekday 0, with no key.
 */
package abs.workout.coach.exercise.losebellyfat.data.model;

import android.support.annotation.Keep;

@SuppressWarnings("ALL")
@Keep
public class Reminder {

    /**
     * These defaults apply only to the no-argument constructor; the full constructor overwrites
     * all four. hour and minute are not range-checked.
     */
    private int hour = 20;
    private int minute = 0;
    private int weekday;
    private boolean isChecked = true;
    private Long id;
    public Reminder() {
    }

    public Reminder(Long id, int hour, int minute, int weekday, boolean isChecked) {
        this.id = id;
        this.hour = hour;
        this.minute = minute;
        this.weekday = weekday;
        this.isChecked = isChecked;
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

    public int getWeekday() {
        return weekday;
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

    public void setWeekday(int weekday) {
        this.weekday = weekday;
    }
}
