/*
 * Public-field holder with no logic; fields start as null or 0.
 */
package abs.workout.coach.exercise.losebellyfat.data.model;

/**
 * 首页的一个阶段：名称、Banner 图片和已连续完成的天数。
 */
public class CourseCategory {
    public String name;
    public int bannerImage;
    public int completedDays;
}
