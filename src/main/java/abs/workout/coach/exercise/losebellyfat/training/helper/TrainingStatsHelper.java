package abs.workout.coach.exercise.losebellyfat.training.helper;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.data.model.CourseRecord;
import abs.workout.coach.exercise.losebellyfat.data.model.WeekPlan;
import abs.workout.coach.exercise.losebellyfat.data.repository.CourseRecordRepository;
import abs.workout.coach.exercise.losebellyfat.data.repository.WeekPlanRepository;
import abs.workout.coach.exercise.losebellyfat.training.model.TrainingSummary;
import abs.workout.coach.exercise.losebellyfat.util.DateUtils;
import abs.workout.coach.exercise.losebellyfat.util.DeviceUtils;
import abs.workout.coach.exercise.losebellyfat.util.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TrainingStatsHelper {

    public static TrainingSummary buildWeekStats(int continuousDays, int continuousMaxDays) {
        List<CourseRecord> records = CourseRecordRepository.loadAll();
        WeekPlan plan = WeekPlanRepository.findByDeviceId(DeviceUtils.getAndroidIdHash(FitApplication.getInstance()));
        int totalDays = plan.getDays();
        int startDay = plan.getStartDay();

        Map<String, CourseRecord> recordMap = new LinkedHashMap<>();
        long duration = 0;
        long calories = 0;

        // Only finished records go into the date map, and a later finished record on the same date
        // replaces an earlier one. Time and calories, however, are summed over every record.
        for (int i = 0; i < records.size(); i++) {
            CourseRecord record = records.get(i);
            if (record.getIsFinish()) {
                recordMap.put(DateUtils.formatDate(record.getDate()), record);
            }
            duration += record.getTime();
            calories += record.getCalories();
        }

        TrainingSummary summary = new TrainingSummary();
        summary.totalDays = String.valueOf(recordMap.size());
        summary.currentDayKcal = String.valueOf(calories);
        summary.currentDayTime = String.valueOf((int) (duration / 60 / 1000));

        // DAY_OF_WEEK is 1 for Sunday, so todayDow runs from 0 to 6 starting at Sunday, and
        // weekStart first lands on this week's Sunday at midnight.
        int todayDow = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        long weekStart = DateUtils.getStartOfToday().getTime() - (todayDow * 24 * 3600 * 1000L);

        // Adding startDay moves to the plan's first weekday; if that day is still ahead this week,
        // going back seven days keeps today inside the window. For example, with todayDow 3,
        // startDay 5 starts last Friday and startDay 1 starts this Monday.
        if (startDay <= todayDow) {
            weekStart += startDay * 24 * 3600 * 1000L;
        } else {
            weekStart += startDay * 24 * 3600 * 1000L - 7 * 24 * 3600 * 1000L;
        }

        List<Long> dates = new ArrayList<>();
        ArrayList<CourseRecord> weekly = new ArrayList<>();
        for (int j = 0; j < 7; j++) {
            long ms = j * 24 * 3600 * 1000L + weekStart;
            weekly.add(recordMap.get(DateUtils.formatDate(new Date(ms))));
            dates.add(ms);
        }

        summary.startDay = startDay;
        summary.weekDays = totalDays;
        summary.courseRecords = weekly;
        summary.weekDaysTime = dates;
        summary.continuousDays = String.valueOf(continuousDays);
        summary.continuousMaxDays = String.valueOf(continuousMaxDays);

        Logger.log(summary);
        return summary;
    }

    public static String getProgressText(int progress) {
        int week = progress / 7 + 1;
        int day = progress % 7 + 1;
        return FitApplication.getInstance()
                .getString(R.string.complete_completion_progress, week, day);
    }
}
