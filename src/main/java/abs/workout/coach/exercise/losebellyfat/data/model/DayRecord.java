/*
 * Mutable holder whose flags and totals are set one by one by callers. It stores what it is given
 * without checks, so finishTimes, calories and time are not tied to the size or content of
 * hourList.
 */
package abs.workout.coach.exercise.losebellyfat.data.model;

import android.support.annotation.Keep;

import java.util.Date;
import java.util.List;

/**
 * 每日记录，用来记录打卡和处理领取活力成功的标记
 */
@Keep
public class DayRecord {

    private Long id;
    private Date date;//记录时间
    /**
     * Stored by reference: the constructor and setter keep the caller's list and getHourList
     * returns that same list, so later changes to it show up in this record.
     */
    private List<WorkoutTime> hourList;//打卡时间
    private boolean isVitality;//是否领取了活力
    private boolean isFinish;//是否打卡
    private int finishTimes;//打卡次数
    private int calories;//卡路里
    private long time;//总时间
    public DayRecord() {
    }

    /**
     * isFinish is taken before isVitality, the reverse of the field order. Both are boolean, so
     * swapped arguments still compile.
     */
    public DayRecord(Long id, Date date, List<WorkoutTime> hourList, boolean isFinish, boolean isVitality, int finishTimes, int calories, long time) {
        this.id = id;
        this.date = date;
        this.hourList = hourList;
        this.isFinish = isFinish;
        this.isVitality = isVitality;
        this.finishTimes = finishTimes;
        this.calories = calories;
        this.time = time;
    }

    public int getCalories() {
        return calories;
    }

    public Date getDate() {
        return date;
    }

    public int getFinishTimes() {
        return finishTimes;
    }

    public List<WorkoutTime> getHourList() {
        return hourList;
    }

    public Long getId() {
        return this.id;
    }

    /**
     * Two accessor styles (getIsFinish/isFinish, getIsVitality/isVitality, and the matching setter
     * pairs) each share one field.
     */
    public boolean getIsFinish() {
        return this.isFinish;
    }

    public boolean getIsVitality() {
        return this.isVitality;
    }

    public long getTime() {
        return time;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public boolean isVitality() {
        return isVitality;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public void setFinishTimes(int finishTimes) {
        this.finishTimes = finishTimes;
    }

    public void setHourList(List<WorkoutTime> hourList) {
        this.hourList = hourList;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsFinish(boolean isFinish) {
        this.isFinish = isFinish;
    }

    public void setIsVitality(boolean isVitality) {
        this.isVitality = isVitality;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setVitality(boolean vitality) {
        isVitality = vitality;
    }

    /**
     * hourList prints through the list's own toString, which calls each WorkoutTime's toString.
     */
    @Override public String toString() {
        return "DayRecord{" +
                "id=" + id +
                ", date=" + date +
                ", hourList=" + hourList +
                ", isFinish=" + isFinish +
                ", isVitality=" + isVitality +
                ", finishTimes=" + finishTimes +
                ", calories=" + calories +
                ", time=" + time +
                '}';
    }
}
