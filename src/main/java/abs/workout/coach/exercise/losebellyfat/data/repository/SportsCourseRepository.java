/*
 * Serves course rows and per-course display lookups. Course rows come from the application's
 * course DAO session, while the other repositories here use the main session. Names and difficulty
 * labels come from string arrays, banner and select icons from fixed three-entry arrays, and
 * streak counts from preferences keyed by course index 0 to 2.
 */
package abs.workout.coach.exercise.losebellyfat.data.repository;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.util.PrefsManager;
import abs.workout.coach.exercise.losebellyfat.data.local.gen.SportsCourseDao;
import abs.workout.coach.exercise.losebellyfat.data.model.SportsCourse;

import java.util.List;

/**
 * 主页课程仓库：提供课程查询、索引转换、名称与难度、图片资源以及连续打卡天数的访问能力。
 */
public final class SportsCourseRepository {

    /** 课程 Banner 图片资源. */
    private static int[] bannerImages = {R.drawable.img_main_banner1, R.drawable.img_main_banner2, R.drawable.img_main_banner3};

    /** 选中态图标资源. */
    private static int[] selectIcons = {R.drawable.ic_select_one, R.drawable.ic_select_two, R.drawable.ic_select_three};

    /**
     * 将列表位置转换为索引：当位置不为 0 时进行 `-1` 校正。
     */
    public static int toIndex(int listPosition) {
        // Positions 0 and 1 both map to index 0, 2 maps to 1 and 3 maps to 2.
        if (listPosition != 0) {
            listPosition -= 1;
        }
        return listPosition;
    }

    /**
     * 按课程 ID 与进度查询课程：不存在返回 `null`。
     */
    public static SportsCourse findCourse(int courseId, int courseType) {
        // Both courseType and courseId must match, and only the first result is returned.
        return getDao().queryBuilder()
                .where(SportsCourseDao.Properties.CourseType.eq(courseType),
                        SportsCourseDao.Properties.CourseId.eq(courseId)).build().unique();
    }

    /**
     * 获取全部课程。
     */
    public static List<SportsCourse> loadAll() {
        return getDao().loadAll();
    }

    /**
     * 获取 {@link SportsCourseDao} 入口。
     */
    private static SportsCourseDao getDao() {
        return FitApplication.getInstance().getCourseDaoSession().sportsCourseDao;
    }

    /**
     * 课程名称映射：根据索引返回课程名称。
     * <p>
     * 约定：名称数组顺序与逻辑索引一致，异常时返回空字符串。
     */
    public static String getCourseName(int courseType) {
        String name = "";
        try {
            // Indexes the same course-name array as ReminderClassRepository.getCourseName; any
            // exception falls back to the empty string.
            name = FitApplication.getInstance().getResources().getStringArray(R.array.abs_course_name)[courseType];
        } catch (Exception e) {
        }
        return name;
    }

    /**
     * 课程难度映射：根据索引返回难度文案。
     * <p>
     * 说明：异常情况返回空字符串。
     */
    public static String getCourseDifficulty(int difficulty) {
        String name = "";
        try {
            // difficulty is used directly as the array index, so 0 picks the first label.
            name = FitApplication.getInstance().getResources().getStringArray(R.array.abs_course_difficulty)[difficulty];
        } catch (Exception e) {
        }
        return name;
    }

    /**
     * 获取课程 Banner 图片：按索引返回资源 ID。
     * <p>
     * 注意：若索引超出范围将抛出数组下标异常，调用方需保证索引有效。
     */
    public static int getBannerImage(int index) {
        // Only 0, 1 and 2 are valid here.
        return bannerImages[index];
    }

    /**
     * 获取课程选中态图标：按索引返回资源 ID。
     */
    public static int getSelectIcon(int index) {
        // Same three-entry range as getBannerImage; any other index throws
        // ArrayIndexOutOfBoundsException.
        return selectIcons[index];
    }

    /**
     * 获取课程连续打卡天数：按索引选择对应的偏好键读取整型值。
     * <p>
     * 说明：不同课程的连续天数分别存储，未知索引返回 0。
     */
    public static int getContinuousDays(int index) {
        int result = 0;
        // Indexes 0, 1 and 2 each read their own key; any other index, negatives included, returns
        // 0 without reading preferences.
        switch (index) {
            case 0:
                result = PrefsManager.getInstance().getInt("KEY_FIRST_COURSE_CONTINUOUS_DAYS", 0);
                break;
            case 1:
                result = PrefsManager.getInstance().getInt("KEY_SECOND_COURSE_CONTINUOUS_DAYS", 0);
                break;
            case 2:
                // This key has no KEY_ prefix, and readers and writers must use this exact string.
                result = PrefsManager.getInstance().getInt("THIRD_COURSE_CONTINUOUS_DAYS", 0);
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * 重置课程连续天数：将对应课程的连续打卡天数归零。
     */
    public static void resetContinuousDays(int index) {
        // Writes 0 under the same three keys that getContinuousDays reads; other indexes do
        // nothing.
        switch (index) {
            case 0:
                PrefsManager.getInstance().putInt("KEY_FIRST_COURSE_CONTINUOUS_DAYS", 0);
                break;
            case 1:
                PrefsManager.getInstance().putInt("KEY_SECOND_COURSE_CONTINUOUS_DAYS", 0);
                break;
            case 2:
                PrefsManager.getInstance().putInt("THIRD_COURSE_CONTINUOUS_DAYS", 0);
                break;
            default:
                break;
        }
    }

}
