/*
 * Mutable entity for one WEEK_PLAN row, loaded and saved by WeekPlanDao through the ten-argument
 * constructor, the getters and the setters. Unlike VitalityRecord's setters, these return void.
 * deviceId is the only field besides id that may be null. The two booleans use is-getters, which
 * the DAO calls when binding.
 */
package abs.workout.coach.exercise.losebellyfat.data.model;

import android.support.annotation.Keep;

/**
 * 周计划：每台设备一行，按 deviceId 查询。
 */
@Keep
public class WeekPlan {

    /**
     * Null for a plan not yet inserted; WeekPlanDao copies the new row id here after insert.
     */
    private Long id;
    private String deviceId;//设备标识
    private long createTimes;//创建计划次数
    private long finishTimes;//完成计划次数
    private int startDay;//每周第一天
    private int days;//每周训练天数
    /**
     * Saved as INTEGER 1 or 0 in the VITALITY column and loaded as true for any non-zero value.
     */
    private boolean vitality;//本周是否已领取活力
    private boolean notify;//是否提醒
    private long startTime;//本周开始时间
    private long endTime;//本周结束时间
    /**
     * Leaves id and deviceId null, all counts and times 0, and both flags false.
     */
    public WeekPlan() {
    }

    public WeekPlan(Long id, String deviceId, long createTimes, long finishTimes, int startDay, int days, boolean vitality, boolean notify, long startTime, long endTime) {
        this.id = id;
        this.deviceId = deviceId;
        this.createTimes = createTimes;
        this.finishTimes = finishTimes;
        this.startDay = startDay;
        this.days = days;
        this.vitality = vitality;
        this.notify = notify;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public long getCreateTimes() {
        return this.createTimes;
    }

    public int getDays() {
        return this.days;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public long getFinishTimes() {
        return this.finishTimes;
    }

    public Long getId() {
        return this.id;
    }

    public int getStartDay() {
        return this.startDay;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public boolean isNotify() {
        return this.notify;
    }

    public boolean isVitality() {
        return this.vitality;
    }

    public void setCreateTimes(long createTimes) {
        this.createTimes = createTimes;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setFinishTimes(long finishTimes) {
        this.finishTimes = finishTimes;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNotify(boolean notify) {
        this.notify = notify;
    }

    public void setStartDay(int startDay) {
        this.startDay = startDay;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setVitality(boolean vitality) {
        this.vitality = vitality;
    }

    /**
     * deviceId is wrapped in quotes, so a null value prints as 'null' inside them.
     */
    @Override public String toString() {
        return "WeekPlan{" +
                "id=" + id +
                ", deviceId='" + deviceId + '\'' +
                ", createTimes=" + createTimes +
                ", finishTimes=" + finishTimes +
                ", startDay=" + startDay +
                ", days=" + days +
                ", vitality=" + vitality +
                ", notify=" + notify +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                '}';
    }
}
