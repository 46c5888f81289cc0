package abs.workout.coach.exercise.losebellyfat.training.presenter;

import abs.workout.coach.exercise.losebellyfat.comm.MvpContract.MvpModel;
import abs.workout.coach.exercise.losebellyfat.util.CommonUtil;
import abs.workout.coach.exercise.losebellyfat.data.local.gen.ReminderClassDao;
import abs.workout.coach.exercise.losebellyfat.data.model.ReminderClass;
import abs.workout.coach.exercise.losebellyfat.data.model.ReminderDetail;
import abs.workout.coach.exercise.losebellyfat.data.repository.ReminderClassRepository;
import abs.workout.coach.exercise.losebellyfat.data.repository.ReminderDetailRepository;
import abs.workout.coach.exercise.losebellyfat.training.contract.TrainingContract;
import abs.workout.coach.exercise.losebellyfat.training.helper.TrainingState;
import abs.workout.coach.exercise.losebellyfat.training.interactor.WorkoutCompleteInteractor;
import android.view.View;

import java.util.Calendar;
import java.util.List;

/**
 * Presenter for the course reminder prompt. saveReminder acts on the state that checkReminderState
 * records, so checkReminderState has to run first.
 */
public final class ReminderPresenter extends TrainBasePresenter implements TrainingContract.Presenter {
    /**
     * hour and minute are set only by useCurrentTime and stay 0 until it runs. state stays -1 until
     * checkReminderState runs, and saveReminder then writes nothing because it needs state > 0.
     */
    private int hour;
    private int minute;
    // 0: a reminder of the course is already on, 1: reminders exist but all are off, 2: no reminder stored
    private int state = -1;

    @Override
    public void onResume() {
        super.onResume();

        // The model is reloaded before the plan is read, so the view gets the freshly loaded plan.
        if (CommonUtil.isNotNull(model)) {
            ((TrainingContract.Model) model).saveFinishedRecord();
        }

        if (CommonUtil.isNotNull(model)) {
            ((TrainingContract.View) getView()).showPlan(((TrainingContract.Model) model).getPlan());
        }
    }

    @Override
    public void awardExp() {
        if (CommonUtil.isNotNull(model)) {
            ((TrainingContract.View) getView()).showExp(((TrainingContract.Model) model).addWorkoutExp());
        }
    }

    @Override
    public int checkReminderState() {
        // Returns the reminder state of the current course (0, 1 or 2, as listed
        // on the state field). The prompt message stays visible unless at least one stored
        // reminder is checked.
        long courseType = TrainingState.getInstance().currentCourse.getCourseType();
        List<ReminderClass> reminderClasses = ReminderClassRepository.getDao().queryBuilder()
                .where(ReminderClassDao.Properties.CourseId.eq(courseType)).build().list();
        // A null or empty query result counts as no reminder stored, so it gives state 2.
        if (reminderClasses != null && reminderClasses.size() > 0) {
            boolean anyChecked = false;
            for (ReminderClass c : reminderClasses) {
                if (c.getIsChecked()) {
                    anyChecked = true;
                    break;
                }
            }
            if (anyChecked) {
                ((TrainingContract.View) getView()).setReminderPromptVisibility(View.GONE);
                state = 0;
            } else {
                ((TrainingContract.View) getView()).setReminderPromptVisibility(View.VISIBLE);
                state = 1;
            }
        } else {
            ((TrainingContract.View) getView()).setReminderPromptVisibility(View.VISIBLE);
            state = 2;
        }
        return state;
    }


    @Override
    public MvpModel createModel() {
        return new WorkoutCompleteInteractor();
    }

    @Override
    public void detachView() {

    }

    @Override
    public void useCurrentTime() {
        final Calendar calendar = Calendar.getInstance();
        // HOUR_OF_DAY is 0 to 23, so 9:05 in the evening gives hour 21 and minute 5.
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        ((TrainingContract.View) getView()).showReminderTime(hour, minute);
    }

    @Override
    public void saveReminder() {
        int courseType = TrainingState.getInstance().currentCourse.getCourseType();
        // Nothing is written when state is 0 or -1, or when the reminder switch in the view is
        // off.
        if (state > 0 && ((TrainingContract.View) getView()).isReminderOn()) {
            if (state == 1) {
                // turn the first stored reminder of the course on with the chosen time
                ReminderClass reminderClass = (ReminderClass) ReminderClassRepository.getDao().queryBuilder()
                        .where(ReminderClassDao.Properties.CourseId.eq(Long.valueOf(courseType)))
                        .orderDesc(ReminderClassDao.Properties.Hour).orderDesc(ReminderClassDao.Properties.Minute).build().list().get(0);
                // The class row and each of its detail rows get the same time and checked flag, so
                // they stay in step.
                reminderClass.setMinute(minute);
                reminderClass.setHour(hour);
                reminderClass.setIsChecked(true);
                ReminderClassRepository.getDao().update(reminderClass);
                for (ReminderDetail detail : ReminderDetailRepository.loadByRemindId(reminderClass.getId())) {
                    detail.setIsChecked(true);
                    detail.setHour(hour);
                    detail.setMinute(minute);
                    ReminderDetailRepository.getDao().update(detail);
                }
            } else {
                // store a new reminder with one entry for every weekday
                ReminderClass reminderClass = new ReminderClass();
                reminderClass.setCourseId(courseType);
                reminderClass.setMinute(minute);
                reminderClass.setHour(hour);
                reminderClass.setIsChecked(true);
                // The value returned here becomes the remind id of every detail row, so this
                // insert has to come before the loop.
                long remindId = ReminderClassRepository.getDao().insert(reminderClass);
                // Seven rows, weekdays 0 to 6, all checked and all at the same time.
                for (int weekday = 0; weekday < 7; weekday++) {
                    ReminderDetail detail = new ReminderDetail();
                    detail.setWeekday(weekday);
                    detail.setCourseId(courseType);
                    detail.setIsChecked(true);
                    detail.setRemindId(remindId);
                    detail.setHour(hour);
                    detail.setMinute(minute);
                    ReminderDetailRepository.insert(detail);
                }
            }
            state = 0;
        }
    }
}
