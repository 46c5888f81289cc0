/*
 * Mutable entity for one VITALITY_RECORD row, built and saved by VitalityRecordDao through the
 * five-argument constructor, the getters and the setters. It holds both a Date and a separate long
 * time. The DAO keeps date as epoch milliseconds in a nullable column, while time is NOT NULL and
 * defaults to 0.
 */
package abs.workout.coach.exercise.losebellyfat.data.model;

import android.support.annotation.Keep;

import java.util.Date;

/**
 * 活力值记录。setter 返回自身，可以链式调用。
 */
@Keep
public class VitalityRecord {

    private Long id;
    /**
     * setDate keeps the given Date object itself, so changing that Date afterwards changes this
     * record too.
     */
    private Date date;//记录时间
    private long time;//记录时间
    private String title;//来源
    private int growth;//活力值
    /**
     * Leaves id, date and title null, and time and growth 0.
     */
    public VitalityRecord() {
    }

    public VitalityRecord(Long id, Date date, long time, String title, int growth) {
        this.id = id;
        this.date = date;
        this.time = time;
        this.title = title;
        this.growth = growth;
    }

    public Date getDate() {
        return this.date;
    }

    public int getGrowth() {
        return this.growth;
    }

    public Long getId() {
        return this.id;
    }

    public long getTime() {
        return this.time;
    }

    public String getTitle() {
        return this.title;
    }

    public VitalityRecord setDate(Date date) {
        this.date = date;
        return this;
    }

    public VitalityRecord setGrowth(int growth) {
        this.growth = growth;
        return this;
    }

    public VitalityRecord setId(Long id) {
        this.id = id;
        return this;
    }

    public VitalityRecord setTime(long time) {
        this.time = time;
        return this;
    }

    public VitalityRecord setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override public String toString() {
        return "VitalityRecord{" +
                "id=" + id +
                ", date=" + date +
                ", time=" + time +
                ", title='" + title + '\'' +
                ", growth=" + growth +
                '}';
    }
}
