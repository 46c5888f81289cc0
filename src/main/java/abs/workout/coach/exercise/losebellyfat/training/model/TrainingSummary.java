/*
 * Carries the figures of a training summary. Most counts are held as ready-to-show strings, while
 * the course records and the week's per-day times are lists. toString prints every field for
 * logging.
 */
package abs.workout.coach.exercise.losebellyfat.training.model;

import abs.workout.coach.exercise.losebellyfat.data.model.CourseRecord;

import java.util.List;

public final class TrainingSummary {

    /**
     * 是否为今天首次
     */
    public boolean todayFirst;

    /**
     * 累计天数
     */
    public String totalDays;

    /**
     * 当天训练时间
     */
    public String currentDayTime;

    /**
     * 当天训练的热量
     */
    public String currentDayKcal;

    /**
     * 连续天数
     */
    public String continuousDays = "0";

    /**
     * 最多连续天数
     */
    public String continuousMaxDays = "0";

    /**
     * 已训练课程
     */
    public List<CourseRecord> courseRecords;

    /**
     * startDay and weekDays have no initializer, so they read 0 until set.
     */
    public int startDay;
    public int weekDays;

    /**
     * 本周各天训练时间
     */
    public List<Long> weekDaysTime;

    @Override
    public final String toString() {
        // The two lists print through their own toString, and a null field prints as null instead
        // of failing.
        return "TrainingSummary{isTodayFirst=" + todayFirst + ", totalDays='" + totalDays + "', currentDayTime='"
                + currentDayTime + "', currentDayKca='" + currentDayKcal + "', continuousDays='" + continuousDays
                + "', continuousMaxDays='" + continuousMaxDays + "', startDay=" + startDay + ", weekDays=" + weekDays
                + ", courseRecords=" + courseRecords + ", weekDaysTime=" + weekDaysTime + "}";
    }
}
