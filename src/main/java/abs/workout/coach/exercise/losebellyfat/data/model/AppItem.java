/*
 * Mutable public-field holder with no behaviour; fields stay null or 0 until assigned.
 */
package abs.workout.coach.exercise.losebellyfat.data.model;

/**
 * 首页推荐的应用：包名、商店链接、图片和背景。
 */
public class AppItem {
    public String appId;
    public String clickUrl;
    public int imageRes;
    public int type;
    public int bgRes;
}
