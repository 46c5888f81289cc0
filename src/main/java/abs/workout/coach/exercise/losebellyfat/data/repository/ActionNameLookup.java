/*
 * Looks up an action's localized name and description by index from two string-array resources
 * read through the application instance. Both methods fall back to an empty string when the lookup
 * throws, for example on a negative index or one past the end of the array.
 */
package abs.workout.coach.exercise.losebellyfat.data.repository;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.R;

/**
 * 动作名称查询：提供动作名称与描述的本地化查询能力。
 * <p>
 * 设计要点：
 * - 通过资源数组按索引映射动作名称；
 * - 查询失败时返回空字符串，避免异常传播；
 */
public final class ActionNameLookup {

    /**
     * 根据动作索引获取名称：失败时返回空字符串。
     */
    public static String getActionName(int actionIndex) {
        // Stays empty if anything in the resource read below throws, since the catch leaves it
        // unchanged.
        String name = "";
        try {
            // 动作名称通过资源数组映射
            name = FitApplication.getInstance().getResources().getStringArray(R.array.abs_action_name)[actionIndex];
        } catch (Exception e) {
        }
        return name;
    }

    /**
     * 根据索引获取动作描述：失败时返回空字符串。
     */
    public static String getActionDescription(int actionIndex) {
        String description = "";
        try {
            description = FitApplication.getInstance().getResources().getStringArray(R.array.abs_action_description)[actionIndex];
        } catch (Exception e) {
        }
        return description;
    }
}
