/*
 * Runs the bookkeeping at the end of a workout. It updates the stored streak counters and builds
 * the week summary, awards experience points as vitality records and adds them to the user's
 * growth and level, and saves the finished course record along with the training hour in today's
 * day record. Session values come from TrainingState: currentCourse, currentRecord,
 * elapsedSeconds, courseCalories, courseTime, continuousDays and weekGoalReached must be set
 * before these calls. getPlan stores the summary that addWorkoutExp later reads.
 */
package abs.workout.coach.exercise.losebellyfat.training.interactor;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.data.model.CourseRecord;
import abs.workout.coach.exercise.losebellyfat.data.model.DayRecord;
import abs.workout.coach.exercise.losebellyfat.data.model.FitnessUser;
import abs.workout.coach.exercise.losebellyfat.data.model.SportsCourse;
import abs.workout.coach.exercise.losebellyfat.data.model.VitalityRecord;
import abs.workout.coach.exercise.losebellyfat.data.model.WeekPlan;
import abs.workout.coach.exercise.losebellyfat.data.model.WorkoutTime;
import abs.workout.coach.exercise.losebellyfat.data.repository.CourseRecordRepository;
import abs.workout.coach.exercise.losebellyfat.data.repository.DayRecordRepository;
import abs.workout.coach.exercise.losebellyfat.data.repository.FitnessUserRepository;
import abs.workout.coach.exercise.losebellyfat.data.repository.VitalityRecordRepository;
import abs.workout.coach.exercise.losebellyfat.data.repository.WeekPlanRepository;
import abs.workout.coach.exercise.losebellyfat.training.contract.TrainingContract;
import abs.workout.coach.exercise.losebellyfat.training.helper.TrainingState;
import abs.workout.coach.exercise.losebellyfat.training.helper.TrainingStatsHelper;
import abs.workout.coach.exercise.losebellyfat.training.model.TrainingSummary;
import abs.workout.coach.exercise.losebellyfat.util.DateUtils;
import abs.workout.coach.exercise.losebellyfat.util.DeviceUtils;
import abs.workout.coach.exercise.losebellyfat.util.ExperienceCurve;
import abs.workout.coach.exercise.losebellyfat.util.Logger;
import abs.workout.coach.exercise.losebellyfat.util.PrefsManager;
import abs.workout.coach.exercise.losebellyfat.util.ResourceUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class WorkoutCompleteInteractor extends BaseInteractor implements TrainingContract.Model {
    /**
     * Set by getPlan; addWorkoutExp reads its weekDaysTime to bound the week when paying the week
     * bonus.
     */
    private TrainingSummary summary;

    @Override
    public final void onCreate() {
        super.onCreate();
    }

    @Override
    public final TrainingSummary getPlan() {
        // Both streak counters default to 1 here, whereas the history screen reads them with a
        // default of 0.
        int currentDay = PrefsManager.getInstance().getInt("KEY_CURRENT_CONTINUE_DAY", 1);
        int maxDay = PrefsManager.getInstance().getInt("KEY_MAX_CONTINUE_DAY", 1);
        List<CourseRecord> crFromDB = CourseRecordRepository.loadFinishedToday();
        // Only when today has exactly one finished record does the streak change. For example,
        // stored values 3 and 3 with a finished record yesterday become 4 and 4. Later workouts
        // the same day save nothing, and the summary reports a current streak of 0.
        boolean containsSingleCR = crFromDB != null && crFromDB.size() == 1;
        if (containsSingleCR) {
            boolean shouldIncrement;
            if (CourseRecordRepository.hasFinishedYesterday()) {
                shouldIncrement = true;
            } else {
                shouldIncrement = false;
            }
            if (shouldIncrement) {//当前连续天数增加1
                currentDay++;
                //最大连续天数随之更新
                if (maxDay < currentDay) {
                    maxDay = currentDay;
                }
            } else {//重置当前连续1天
                currentDay = 1;
            }
            PrefsManager.getInstance().putInt("KEY_CURRENT_CONTINUE_DAY", currentDay);
            PrefsManager.getInstance().putInt("KEY_MAX_CONTINUE_DAY", maxDay);
        } else {
            currentDay = 0;
        }

        summary = TrainingStatsHelper.buildWeekStats(currentDay, maxDay);
        // addWorkoutExp reads summary when paying the week bonus, so getPlan is expected to run
        // before it.
        summary.todayFirst = containsSingleCR;
        return summary;
    }

    @Override
    public final int addWorkoutExp() {
        long logTime = System.currentTimeMillis();
        //运动分钟数
        int secondCount = TrainingState.getInstance().elapsedSeconds;
        // Only whole minutes count: 150 seconds gives 2 minutes and 20 points.
        int minute = secondCount / 60;//转=>分钟
        int minExp = minute * 10;//每运动 1min  获得10exp
        String minTitle = ResourceUtil.getStringRes(R.string.exp_type_sport_time, minute);
        if (minute != 0) {
            //运动分钟
            VitalityRecordRepository.insert(new VitalityRecord()
                    .setDate(new Date(logTime))
                    .setTime(logTime)
                    .setTitle(minTitle)
                    .setGrowth(minExp));
        }

        //完成训练 5exp
        int finishExp = 5;
        String finishTitle = FitApplication.getInstance().getString(R.string.exp_type_complete_workout);
        VitalityRecordRepository.insert(new VitalityRecord()
                .setDate(new Date(logTime))
                .setTime(logTime)
                .setTitle(finishTitle)
                .setGrowth(finishExp));
        //保持时间

        int keptDays = TrainingState.getInstance().continuousDays;

        // For example, 3 kept days give 30 points.
        int keptExp = keptDays * 10;//每完成  1day 获得10exp
        String keptTitle = ResourceUtil.getStringRes(R.string.exp_type_keep_day, keptDays);
        if (keptDays != 0) {
            VitalityRecordRepository.insert(new VitalityRecord()
                    .setDate(new Date(logTime))
                    .setTime(logTime)
                    .setTitle(keptTitle)
                    .setGrowth(keptExp));
        }
        //完成本周目标
        int weekExp = 0;
        //Determine if vitality is checked
        String currentCode = DeviceUtils.getAndroidIdHash(FitApplication.getInstance());
        WeekPlan weekPlan = WeekPlanRepository.findByDeviceId(currentCode);//plan from db
        boolean finished = TrainingState.getInstance().weekGoalReached;
        String weekTitle = "";
        // The week bonus is paid at most once per plan, guarded by the plan's vitality flag, which
        // is set once this block has run.
        if (finished && !weekPlan.isVitality()) {//检查是否已经完成周计划且没有统计过, 没有则统计完成计划的exp
            List<Long> timesOfWeek = summary.weekDaysTime;
            // The first and last entries of the summary's week days bound the query for this
            // week's day records.
            Date startTime = new Date(timesOfWeek.get(0));//本周第一天的时间
            Date endTime = new Date(timesOfWeek.get(timesOfWeek.size() == 0 ? 0 : timesOfWeek.size() - 1));//本周最后一天的时间
            List<DayRecord> dayRecords = DayRecordRepository.loadBetween(startTime, endTime);//本周的每日记录
            int leaves = 0;
            // Day records already flagged vitality are counted as leaves before finished days get
            // flagged, and every day record in range is saved again.
            for (int i = 0; i < dayRecords.size(); i++) {
                DayRecord dayRecord = dayRecords.get(i);
                if (dayRecord.isVitality()) {
                    leaves++;
                }
                if (dayRecord.isFinish()) {
                    dayRecord.setVitality(true);
                }
                DayRecordRepository.getDao().update(dayRecord);
            }
            Logger.logDebug("WorkoutCompleteInteractor", "=====dayRecords========>>>:" + dayRecords);
            int days = weekPlan.getDays();//相当于一周需要训练的总次数
            weekExp = ExperienceCurve.getWorkoutMinutes(days);//每周的目标经验值
            // The base comes from ExperienceCurve for the plan's target days, and each leave
            // scales it down proportionally, rounded up. For example, 4 days with 1 leave and a
            // base of 100 give ceil(100 * 3 / 4) = 75; when leaves equal days, the award is 0 and
            // no record is written.
            if (leaves != 0) {//按比例计算周目标的经验, 向上取整
                weekExp = (int) Math.ceil((weekExp * (days - leaves)) / (float) days);
            }
            if (weekExp > 0) {
                weekTitle = FitApplication.getInstance().getString(R.string.exp_type_complete_week_target);//注意 每周 只记一次
                VitalityRecordRepository.insert(new VitalityRecord()
                        .setDate(new Date(logTime))
                        .setTime(logTime)
                        .setTitle(weekTitle)
                        .setGrowth(weekExp));//周目标经验值
                //完成计划次数加1
                weekPlan.setFinishTimes(weekPlan.getFinishTimes() + 1);
            }
            //当前周计划已经统计完成exp值
            weekPlan.setVitality(true);//本周已经领取challengePlan exp
        }

        Logger.logDebug("WorkoutCompleteInteractor", "=====updateWeekPlan========>>>:" + weekPlan);
        // The plan is saved on every call, whether or not the bonus block changed it.
        WeekPlanRepository.update(weekPlan);
        int totalExp = minExp + finishExp + keptExp + weekExp;
        // The user's growth takes the workout's points and the level follows it.
        FitnessUser user = FitnessUserRepository.findByDeviceId(currentCode);
        user.setGrowth(user.getGrowth() + totalExp);
        // The level is recomputed from the current level and the new growth.
        user.setLevel(ExperienceCurve.findLevel(user.getLevel(), user.getGrowth()));
        FitnessUserRepository.save(user);

        Logger.logWarn("WorkoutComplete Title == ", minTitle + "\n\n" + finishTitle + "\n\n" + keptTitle + "\n\n" + weekTitle);
        Logger.logWarn("WorkoutComplete Exp == ", minExp + " " + finishExp + " " + keptExp + " " + weekExp + " " + totalExp);

        return totalExp;
    }

    @Override
    public final void saveFinishedRecord() {
        SportsCourse course = TrainingState.getInstance().currentCourse;

        int courseId = course.getCourseId();
        String continuousKey = "";
        // Course types 0, 1 and 2 each have their own stored progress key; any other type updates
        // none.
        switch (course.getCourseType()) {
            case 0:
                continuousKey = "KEY_FIRST_COURSE_CONTINUOUS_DAYS";
                updateContinuousDays(courseId, continuousKey);
                break;
            case 1:
                continuousKey = "KEY_SECOND_COURSE_CONTINUOUS_DAYS";
                updateContinuousDays(courseId, continuousKey);
                break;
            case 2:
                continuousKey = "THIRD_COURSE_CONTINUOUS_DAYS";
                updateContinuousDays(courseId, continuousKey);
                break;
        }
        CourseRecord record = TrainingState.getInstance().currentRecord;
        // elapsedSeconds is in seconds; for example, 90 gives 90000 ms.
        record.setTime(TrainingState.getInstance().elapsedSeconds * 1000L);//秒 => 毫秒

        double count = TrainingState.getInstance().courseCalories;
        // The course's calories per second of its time, times elapsedSeconds, rounded up. For example,
        // 8 kcal over 10 s with 90 gives 72. A time of zero yields NaN or Infinity, so the fallback
        // uses courseCalories.
        double calculateCalories = (count / TrainingState.getInstance().courseTime) * TrainingState.getInstance().elapsedSeconds;
        Logger.logWarn("WorkoutComplete -- calculateCalories", "Calories == " + calculateCalories);
        int calories;
        if (!Double.isNaN(calculateCalories) && !Double.isInfinite(calculateCalories)) {
            //正常结算
            TrainingState.getInstance().calories = (int) Math.ceil(calculateCalories);
            calories = (int) Math.ceil(calculateCalories);
        } else {//异常 则直接显示做多的卡路里数值
            TrainingState.getInstance().calories = (int) Math.ceil(count);
            calories = (int) Math.ceil(count);
        }
        record.setCalories(calories);
        record.setCourseType(record.getCourseType());
        record.setFinish(true);

        TrainingState.getInstance().currentRecord = record;

        //运动信息 顺便存个数据库
        CourseRecordRepository.save(record);
        int hourOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        WorkoutTime workoutTime = new WorkoutTime().setHour(hourOfDay);
        // Kept in the day's record, from which LocalService works out the user's usual hour.
        List<DayRecord> days = DayRecordRepository.loadBetween(DateUtils.getStartOfToday(), DateUtils.getEndOfToday());
        // When today has no day record, a new one dated now with an empty hour list is created;
        // otherwise the first record loaded for today is used.
        DayRecord dayRecord = days.isEmpty() ? new DayRecord(null, new Date(), new ArrayList<WorkoutTime>(), false, false, 0, 0, 0) : days.get(0);
        dayRecord.getHourList().add(workoutTime);
        // insertOrReplace covers both the new record and an existing one.
        DayRecordRepository.getDao().insertOrReplace(dayRecord);
    }

    /**
     * Stores currentCourseId + 1 only when it is larger than the stored value, so the stored value
     * never decreases; for example, course 4 raises a stored 3 to 5, while course 1 leaves it at
     * 3.
     */
    private static void updateContinuousDays(int currentCourseId, String continuousKey) {
        int days = PrefsManager.getInstance().getInt(continuousKey, 0);
        if (days < currentCourseId + 1) {
            PrefsManager.getInstance().putInt(continuousKey, currentCourseId + 1);
        }
    }
}
