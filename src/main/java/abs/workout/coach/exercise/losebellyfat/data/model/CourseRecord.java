/*
 * Holds one course record: when it was logged, which course and type, its name, total time,
 * calories and a finished flag. It is filled by the full constructor or by setters and read back
 * by getters, with no logic beyond toString.
 */
package abs.workout.coach.exercise.losebellyfat.data.model;

import android.support.annotation.Keep;

import java.util.Date;

@Keep
public class CourseRecord {

    /**
     * Boxed Long, so unlike the primitive fields it can be null.
     */
    private Long id;
    /**
     * date and dateTime are set independently; nothing here derives one from the other.
     */
    private Date date;//记录时间
    private long dateTime;//记录时间
    private long courseId;//课程id
    private long courseType;//课程类型
    private String name;//课程名
    private long time;//总时间
    private int calories;//活动量及卡路里
    private boolean isFinish;//是否完成
    public CourseRecord() {
    }

    /**
     * Parameter order is fixed: courseType sits between courseId and name, and isFinish comes
     * last. Swapping two long arguments still compiles.
     */
    public CourseRecord(Long id, Date date, long dateTime, long courseId, long courseType, String name, long time, int calories, boolean isFinish) {
        this.id = id;
        this.date = date;
        this.dateTime = dateTime;
        this.courseId = courseId;
        this.courseType =courseType;
        this.name = name;
        this.time = time;
        this.calories = calories;
        this.isFinish = isFinish;
    }

    public int getCalories() {
        return calories;
    }

    public long getCourseId() {
        return this.courseId;
    }

    public long getCourseType() {
        return this.courseType;
    }

    public Date getDate() {
        return date;
    }

    public long getDateTime() {
        return this.dateTime;
    }

    /**
     * getFinish/getIsFinish and setFinish/setIsFinish read and write the same isFinish field, so
     * either pair may be used.
     */
    public boolean getFinish() {
        return this.isFinish;
    }

    public Long getId() {
        return this.id;
    }

    public boolean getIsFinish() {
        return this.isFinish;
    }

    public String getName() {
        return this.name;
    }

    public long getTime() {
        return this.time;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public void setCourseType(long courseType) {
        this.courseType = courseType;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsFinish(boolean isFinish) {
        this.isFinish = isFinish;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Prints every field, with name in quotes.
     */
    @Override public String toString() {
        return "CourseRecord{" +
                "id=" + id +
                ", date=" + date +
                ", dateTime=" + dateTime +
                ", courseId=" + courseId +
                ", courseType=" + courseType +
                ", name='" + name + '\'' +
                ", time=" + time +
                ", calories=" + calories +
                ", isFinish=" + isFinish +
                '}';
    }
}
