/*
 * A plain holder with no behaviour: callers set and read the twelve public fields directly, and
 * until set the strings stay null and the int icon and colour fields stay 0.
 */
package abs.workout.coach.exercise.losebellyfat.data.model;

/**
 * 体重页的一行推荐应用，左中右三个位置各有包名、商店链接、图标和颜色资源。
 */
public class WeightRecord {
    public String leftAppId;
    public String leftClickUrl;
    public int leftIcon;
    public int leftColor;
    public String centerAppId;
    public String centerClickUrl;
    public int centerIcon;
    public int centerColor;
    public String rightAppId;
    public String rightClickUrl;
    public int rightIcon;
    public int rightColor;
}
