/*
 * Stores one weight entry with a key, a Date, a long dateTime and a float weight, filled by
 * constructor or setters. The two time fields are kept separately and never synced.
 */
package abs.workout.coach.exercise.losebellyfat.data.model;

import android.support.annotation.Keep;

import java.util.Date;

/**
 * 每日体重
 */
@Keep
public class DayWeight {

    private Long id;
    private long dateTime;
    /**
     * Float, with no unit or range check here.
     */
    private float weight;
    private Date date;//记录时间
    public DayWeight() {
    }
    /**
     * Argument order is id, date, dateTime, weight, which differs from the field order.
     */
    public DayWeight(Long id, Date date, long dateTime, float weight) {
        this.id = id;
        this.date = date;
        this.dateTime = dateTime;
        this.weight = weight;
    }

    public Date getDate() {
        return date;
    }

    public long getDateTime() {
        return this.dateTime;
    }

    public Long getId() {
        return this.id;
    }

    public float getWeight() {
        return weight;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    @Override public String toString() {
        return "DayWeight{" +
                "'id=" + id + '\'' +
                ", dateTime=" + dateTime +
                ", weight='" + weight + '\'' +
                ", date='" + date + '\'' +
                '}';
    }
}
