/*
 * Course list presenter that also settles the weekly goal. On resume, loadCourses shows the plan
 * summary. Once the week's finished count reaches the plan's days, it grants a one-time weekly
 * experience reward, then updates the user's growth and level and saves the week plan. After that
 * the course lists are set and the pending courses appended. The WeekPlan's vitality flag and its
 * start and end times carry state across resumes, and DayRecord vitality flags mark days already
 * counted toward a reward.
 */
package abs.workout.coach.exercise.losebellyfat.training.presenter;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.BasePresenter;
import abs.workout.coach.exercise.losebellyfat.comm.MvpContract.MvpModel;
import abs.workout.coach.exercise.losebellyfat.util.ExperienceCurve;
import abs.workout.coach.exercise.losebellyfat.util.CommonUtil;
import abs.workout.coach.exercise.losebellyfat.util.DeviceUtils;
import abs.workout.coach.exercise.losebellyfat.util.Logger;
import abs.workout.coach.exercise.losebellyfat.data.repository.DayRecordRepository;
import abs.workout.coach.exercise.losebellyfat.data.repository.FitnessUserRepository;
import abs.workout.coach.exercise.losebellyfat.data.repository.VitalityRecordRepository;
import abs.workout.coach.exercise.losebellyfat.data.repository.WeekPlanRepository;
import abs.workout.coach.exercise.losebellyfat.data.model.DayRecord;
import abs.workout.coach.exercise.losebellyfat.data.model.FitnessUser;
import abs.workout.coach.exercise.losebellyfat.data.model.SportsCourse;
import abs.workout.coach.exercise.losebellyfat.data.model.VitalityRecord;
import abs.workout.coach.exercise.losebellyfat.data.model.WeekPlan;
import abs.workout.coach.exercise.losebellyfat.training.contract.CourseListContract;
import abs.workout.coach.exercise.losebellyfat.training.model.TrainingSummary;
import abs.workout.coach.exercise.losebellyfat.training.helper.TrainingViewUtil;
import abs.workout.coach.exercise.losebellyfat.training.interactor.CourseListInteractor;

import java.util.Date;
import java.util.List;

public final class TrainPresenter extends BasePresenter implements CourseListContract.Presenter {

    @Override
    public SportsCourse getCourse(int index) {
        // Returns null when there are no pending courses; otherwise index goes straight to get.
        List<SportsCourse> courses = ((CourseListContract.Model) model).getPendingCourses();
        if (CommonUtil.isNotEmptyCollection(courses)) {
            return courses.get(index);
        } else {
            return null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // loadCourses runs first, so any reward and level-up are settled before the lists are set
        // and the pending courses appended.
        loadCourses();

        reloadCourses();

        ((CourseListContract.View) getView()).appendCourses(((CourseListContract.Model) model).getPendingCourses());
    }

    @Override
    public void loadCourses() {
        if (model == null) {
            return;
        }
        if (getView() == null) {
            return;
        }
        TrainingSummary item = ((CourseListContract.Model) model).getPlanItem();
        ((CourseListContract.View) getView()).addPlanItem(item);

        final long timeMillis = System.currentTimeMillis();
        // The hashed Android ID keys both the week plan and the user record looked up below.
        final String androidId = DeviceUtils.getAndroidIdHash(FitApplication.getInstance());
        WeekPlan weekPlan = WeekPlanRepository.findByDeviceId(androidId);
        int exp = 0;
        // Past the stored week window the shown week begins a new one, not rewarded yet.
        if (timeMillis > weekPlan.getEndTime()) {
            // 604800000 ms is seven days. The new window starts at the first shown day and ends
            // one millisecond before the next week, so the end time is inclusive. The cleared flag
            // lets the new week be rewarded.
            weekPlan.setStartTime(item.weekDaysTime.get(0));
            weekPlan.setEndTime(item.weekDaysTime.get(0) + 604800000L - 1);
            weekPlan.setVitality(false);
        }

        // The week counts as finished when the finished count reaches the plan's days. The week
        // plan's vitality flag marks a week already rewarded, so the reward is given once per
        // week.
        int completeCount = TrainingViewUtil.countFinished(item.courseRecords);
        final boolean finished = (completeCount >= weekPlan.getDays());
        if (finished && !weekPlan.isVitality()) {
            List<Long> days = item.weekDaysTime;
            Date sDate = new Date(days.get(0));
            Date eDate = new Date(days.get(days.size() == 0 ? 0 : days.size() - 1));
            // Loads the day records from the first shown day to the last.
            List<DayRecord> weekRecords = DayRecordRepository.loadBetween(sDate, eDate);
            int count = 0;
            // count tallies records that were flagged before this pass. Finished days are flagged
            // afterwards, so days flagged in this pass do not lower this week's reward. Every
            // record is written back, whether changed or not.
            for (int i = 0; i < weekRecords.size(); i++) {
                DayRecord record = weekRecords.get(i);
                if (record.isVitality()) {
                    count++;
                }
                if (record.isFinish()) {
                    record.setVitality(true);
                }
                DayRecordRepository.getDao().update(record);
            }
            Logger.logDebug("TrainPresenter", "=====dayRecords========>>>:" + weekRecords);

            int days2 = weekPlan.getDays();
            exp = ExperienceCurve.getWorkoutMinutes(days2);
            if (count != 0) {
                // Days already flagged reduce the reward in proportion, rounded up. For example,
                // with a base of 40, 4 plan days and 1 flagged day, exp is ceil(40 * 3 / 4) = 30.
                // When count equals the days, exp becomes 0.
                exp = (int) Math.ceil((double) exp * (days2 - count) / days2);
            }
            // A zero reward inserts no record and does not raise the finish count, yet the week is
            // still marked as rewarded below.
            if (exp > 0) {
                final String titleRes = FitApplication.getInstance().getString(R.string.exp_type_complete_week_target);
                VitalityRecordRepository.insert(new VitalityRecord()
                        .setDate(new Date(timeMillis))
                        .setTime(timeMillis)
                        .setTitle(titleRes)
                        .setGrowth(exp));

                weekPlan.setFinishTimes(weekPlan.getFinishTimes() + 1);
            }
            weekPlan.setVitality(true);
        }

        FitnessUser user = FitnessUserRepository.findByDeviceId(androidId);
        Logger.logWarn("EXP == ", exp + " " + user.getGrowth() + " " + user.getLevel());
        // When no reward was computed, exp is still 0, and the user record is saved on every call.
        int newExp = exp + user.getGrowth();
        int newLevel = ExperienceCurve.findLevel(user.getLevel(), newExp);
        int oldLevel = user.getLevel();
        // levelUp is true only when the level found for the new growth is above the stored level.
        boolean levelUp = (ExperienceCurve.findLevel(oldLevel, newExp) > oldLevel);
        user.setGrowth(newExp);
        user.setLevel(newLevel);
        Logger.logWarn("EXP NEW == ", newExp + " " + newLevel);

        Logger.logDebug("TrainPresenter", "=====updateWeekPlan========>>>:" + weekPlan);
        FitnessUserRepository.save(user);
        // The week plan is saved on every call, keeping any new window set above even when no
        // reward is given.
        WeekPlanRepository.update(weekPlan);

        if (levelUp) {
            ((CourseListContract.View) getView()).showLevelUp(newLevel);
        }
    }

    @Override
    public void reloadCourses() {
        ((CourseListContract.View) getView())
                .setCourses(((CourseListContract.Model) model).getCourseList());
    }

    @Override
    public MvpModel createModel() {
        return new CourseListInteractor();
    }
}
