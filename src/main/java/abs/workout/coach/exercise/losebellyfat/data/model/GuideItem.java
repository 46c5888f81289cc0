/*
 * Public-field holder with no logic; both fields start empty (0, null).
 */
package abs.workout.coach.exercise.losebellyfat.data.model;

/**
 * 引导页的一项：图标和标题。
 */
public class GuideItem {
    public int icon;
    public String title;
}
