/*
 * Plain mutable entity that SportsCourseDao loads and saves, one object per SPORTS_COURSE row. The
 * field order matches the nine-argument constructor, which readEntity calls with the columns in
 * table order. The getters feed bindValues, and the setters serve the in-place readEntity. @Keep
 * tells a code shrinker not to remove or rename the class.
 */
package abs.workout.coach.exercise.losebellyfat.data.model;

import android.support.annotation.Keep;

import java.util.List;

/**
 * 课程：一个阶段（courseType 0-2）中的一天（courseId 0-27），来自预置的课程数据库。
 */
@Keep
public class SportsCourse {

    /**
     * Null until the row is inserted or loaded; SportsCourseDao.hasKey treats null as having no
     * key.
     */
    private Long id;
    private int courseId;//第几天
    private int courseType;//阶段
    private String name;//课程名
    private String imagePath;//图片目录
    private long courseTime;//总时长(秒)
    private int calories;//卡路里
    private int difficulty;//难度
    /**
     * Held as a list here but saved as one JSON text column, with a null list saved as NULL.
     * setExercise and getExercise pass the same list object, so later changes to it show up in
     * this course.
     */
    private List<SportsItem> exercise;//动作列表
    /**
     * Leaves id, name, imagePath and exercise null and every number 0.
     */
    public SportsCourse() {
    }

    public SportsCourse(Long id, int courseId, int courseType, String name, String imagePath, long courseTime, int calories, int difficulty, List<SportsItem> exercise) {
        this.id = id;
        this.courseId = courseId;
        this.courseType = courseType;
        this.name = name;
        this.imagePath = imagePath;
        this.courseTime = courseTime;
        this.calories = calories;
        this.difficulty = difficulty;
        this.exercise = exercise;
    }

    public int getCalories() {
        return this.calories;
    }

    public int getCourseId() {
        return this.courseId;
    }

    public long getCourseTime() {
        return this.courseTime;
    }

    public int getCourseType() {
        return this.courseType;
    }

    public int getDifficulty() {
        return this.difficulty;
    }

    public List<SportsItem> getExercise() {
        return this.exercise;
    }

    public Long getId() {
        return this.id;
    }

    public String getImagePath() {
        return this.imagePath;
    }

    public String getName() {
        return this.name;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCourseTime(long courseTime) {
        this.courseTime = courseTime;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public void setExercise(List<SportsItem> exercise) {
        this.exercise = exercise;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Prints the whole exercise list through each SportsItem's toString, so the output grows with
     * the list.
     */
    @Override public String toString() {
        return "SportsCourse{" +
                "id=" + id +
                ", courseId=" + courseId +
                ", courseType=" + courseType +
                ", name='" + name + '\'' +
                ", imagePath='" + imagePath + '\'' +
                ", courseTime=" + courseTime +
                ", calories=" + calories +
                ", difficulty=" + difficulty +
                ", exercise=" + exercise +
                '}';
    }
}
