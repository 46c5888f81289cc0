/*
 * Manages reminder groups through the reminder class DAO and derives display data from them.
 * getLatestTime loads every group, sorts the list so later hours and minutes come first, and
 * returns the first entry's time; isNextReminderPending and getLatestTimeText both build on that
 * result. Course names come from a string-array resource with an empty-string fallback.
 */
package abs.workout.coach.exercise.losebellyfat.data.repository;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.data.local.gen.ReminderClassDao;
import abs.workout.coach.exercise.losebellyfat.data.model.ReminderClass;

import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 提醒分组仓库：管理提醒分组的查询、更新与提醒时间计算。
 * <p>
 * 设计要点：
 * - 提供按 `ID` 查询、更新分组的能力，更新时自动持久化；
 * - 提供排序后首个提醒时间的计算与格式化输出；
 * - 课程名称通过资源数组映射。
 */
public final class ReminderClassRepository {

    /** 统一获取 {@link ReminderClassDao} */
    public static ReminderClassDao getDao() {
        return FitApplication.getInstance().getDaoSession().reminderClassDao;
    }

    /**
     * 根据主键 ID 获取提醒分组：未找到返回 `null`。
     */
    public static ReminderClass findById(long id) {
        return getDao().queryBuilder()
                .where(ReminderClassDao.Properties.Id.eq(id)).build().unique();
    }

    /**
     * 根据课程索引获取课程名称。
     * <p>
     * 说明：资源缺失或索引越界时返回空字符串。
     */
    public static String getCourseName(int courseIndex) {
        // Reads the same course-name array as SportsCourseRepository.getCourseName.
        String name = "";
        try {
            // 课程名称通过资源数组映射
            name = FitApplication.getInstance().getResources().getStringArray(R.array.abs_course_name)[courseIndex];
        } catch (Exception e) {
        }
        return name;
    }

    /**
     * 更新提醒分组：根据 ID 更新小时、分钟、开关与课程；记录不存在时不做处理。
     */
    public static void updateReminder(long id, int hour, int minute, boolean isCheck, int course) {
        ReminderClass reminderClass;
        reminderClass = findById(id);
        if (reminderClass != null) {
            // All four fields are set before a single update call writes the whole entity back.
            reminderClass.setHour(hour);
            reminderClass.setIsChecked(isCheck);
            reminderClass.setMinute(minute);
            reminderClass.setCourseId(course);
            getDao().update(reminderClass);
        }
    }

    /**
     * 获取全部提醒分组。
     */
    public static List<ReminderClass> loadAll() {
        // No filter and no order, so rows come back in database order; getLatestTime sorts them
        // itself.
        return getDao().queryBuilder().build().list();
    }

    /**
     * 排序后取首个提醒的小时与分钟数组；无提醒返回 `null`。
     * <p>
     * 比较规则：先按小时、再按分钟比较，较晚的时间排在前面。
     */
    public static int[] getLatestTime() {
        List<ReminderClass> reminderClasses = loadAll();
        // Returns 1 when the first item is earlier, 0 at the same time and -1 otherwise.
        // Later times sort first: [08:00, 21:15] becomes [21:15, 08:00].
        Collections.sort(reminderClasses, new Comparator<ReminderClass>() {
            @Override
            public int compare(ReminderClass reminderClass, ReminderClass t1) {
                // 获取reminderClass实体类 小时和分钟 t1的
                int hour1, minute1, hour2, minute2;
                hour1 = reminderClass.getHour();
                minute1 = reminderClass.getMinute();
                hour2 = t1.getHour();
                minute2 = t1.getMinute();
                // 1. 先按小时排序 2. 再按分钟排序
                int result = -1;
                if (hour1 <= hour2) {
                    // 先按小时比较
                    if (hour1 == hour2) {
                        if (minute1 <= minute2) {
                            // Same hour: equal minutes give 0 and an earlier minute gives 1.
                            result = minute1 == minute2 ? 0 : 1;
                        }
                    } else {
                        result = 1;
                    }
                }
                return result;
            }
        });
        // Stays null when there are no groups, which both callers below check before use.
        int[] result = null;
        if (reminderClasses.size() > 0) {
            // After the later-first sort this is the latest time of day among all groups, whether
            // or not that group is checked.
            ReminderClass reminderClass = reminderClasses.get(0);
            result = new int[]{reminderClass.getHour(), reminderClass.getMinute()};
        }
        return result;
    }

    /**
     * 判断下次提醒是否挂起：当前时间早于 {@link #getLatestTime()} 返回的时间时返回 `true`。
     */
    public static boolean isNextReminderPending() {
        int[] latestTime = getLatestTime();
        Calendar calendar = Calendar.getInstance();
        // Pending means the current hour and minute are strictly before the latest time: with a
        // latest time of 21:00, 20:59 gives true while 21:00 and 21:01 give false; no groups gives
        // false.
        return latestTime != null && latestTime.length == 2
                && !(calendar.get(Calendar.HOUR_OF_DAY) > latestTime[0]
                || (calendar.get(Calendar.HOUR_OF_DAY) == latestTime[0] && calendar.get(Calendar.MINUTE) >= latestTime[1]));
    }

    /**
     * 获取 {@link #getLatestTime()} 返回时间的文本，格式为「hh:mmAM/PM」。
     */
    public static String getLatestTimeText() {
        int[] latestTime = getLatestTime();
        // No reminder groups yields null rather than an empty string.
        if (latestTime == null) {
            return null;
        }
        // Hours above 12 drop by 12, 0 becomes 12 and 12 stays. For example, 13:05 becomes
        // "01:05PM", 12:00 becomes "12:00PM" and 0:07 becomes "12:07AM".
        String hour = String.valueOf(latestTime[0] == 0 ? 12 : latestTime[0] <= 12 ? latestTime[0] : latestTime[0] - 12);
        String minute = String.valueOf(latestTime[1]);
        // Pads single digits to two, so hour 1 becomes "01" and minute 5 becomes "05".
        if (hour.length() == 1) {
            hour = "0" + hour;
        }
        if (minute.length() == 1) {
            minute = "0" + minute;
        }
        // Hours 0 to 11 are AM and 12 to 23 PM, judged from the unshifted 24-hour value.
        String startSign = latestTime[0] < 12 ? "AM" : "PM";
        return hour + ":" + minute + startSign;
    }
}
