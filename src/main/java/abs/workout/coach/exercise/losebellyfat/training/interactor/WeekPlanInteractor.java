/*
 * Loads this device's week plan on creation and rewrites its week window and settings on request.
 * updateWeekPlan places a seven-day window starting on the chosen weekday: in the current week
 * when that day is today or earlier, otherwise in the previous week. It then resets the vitality
 * and notify flags, counts one more creation and saves the plan. onCreate must run first, because
 * both other methods use the plan it loads.
 */
package abs.workout.coach.exercise.losebellyfat.training.interactor;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.data.model.WeekPlan;
import abs.workout.coach.exercise.losebellyfat.data.repository.WeekPlanRepository;
import abs.workout.coach.exercise.losebellyfat.training.contract.WeekPlanContract;
import abs.workout.coach.exercise.losebellyfat.util.DateUtils;
import abs.workout.coach.exercise.losebellyfat.util.DeviceUtils;
import abs.workout.coach.exercise.losebellyfat.util.Logger;

import java.util.Calendar;

public final class WeekPlanInteractor implements WeekPlanContract.Model {
    /**
     * Loaded in onCreate by the hashed Android id of this device.
     */
    private WeekPlan weekPlan;

    @Override
    public final void onCreate() {
        weekPlan = WeekPlanRepository.findByDeviceId(DeviceUtils.getAndroidIdHash(FitApplication.getInstance()));
    }

    @Override
    public final void onDestroy() {
    }

    /**
     * startDay uses the same scale as day below, with 0 for Sunday through 6 for Saturday.
     */
    @Override
    public final void updateWeekPlan(int startDay, int days) {
        Calendar c = Calendar.getInstance();
        int day = c.get(Calendar.DAY_OF_WEEK) - 1;//7(星期六)-1 ===》 6

        long todayTime = DateUtils.getStartOfToday().getTime();
        // Midnight of this week's Sunday; on a Wednesday, day is 3, so three days of 86400000 ms
        // are subtracted from today's start.
        long currentWeek = todayTime - 86400000L * day;

        long startTime = 0;
        //起始日不晚于今天，则从本周开始
        if (startDay <= day) {
            // For example, on Wednesday (3), startDay 1 gives this week's Monday, while startDay 5
            // gives last Friday: this Sunday plus five days minus 604800000 ms.
            startTime = currentWeek + startDay * 86400000L;
        } else {//否则回退到上一周
            startTime = currentWeek + startDay * 86400000L - 604800000L;
        }
        // The window ends one millisecond before the same weekday a week later.
        long endTime = startTime + 604800000L - 1;

        weekPlan.setStartTime(startTime);//开始时间
        weekPlan.setEndTime(endTime);//结束时间
        weekPlan.setStartDay(startDay);
        weekPlan.setDays(days);
        weekPlan.setVitality(false);
        weekPlan.setNotify(false);
        // Each call counts as one more creation of the plan.
        weekPlan.setCreateTimes(weekPlan.getCreateTimes() + 1);

        Logger.logDebug("MakingTrainingPlansInteractor", "=====updateWeekPlan========>>>:" + weekPlan);
        WeekPlanRepository.update(weekPlan);
    }

    @Override
    public final WeekPlan getPlan() {
        return weekPlan;
    }
}
