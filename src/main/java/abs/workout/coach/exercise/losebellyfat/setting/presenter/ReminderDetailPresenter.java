/*
 * Presents the schedule of one reminder. For a new reminder it builds a default week in memory;
 * for an existing one it reads the stored weekday rows. In both cases the list is handed to the
 * view. Saving and inserting pass straight through to ReminderModel, which writes to the database.
 */
package abs.workout.coach.exercise.losebellyfat.setting.presenter;

import abs.workout.coach.exercise.losebellyfat.comm.BasePresenter;
import abs.workout.coach.exercise.losebellyfat.comm.MvpContract;
import abs.workout.coach.exercise.losebellyfat.data.model.ReminderClass;
import abs.workout.coach.exercise.losebellyfat.data.model.ReminderDetail;
import abs.workout.coach.exercise.losebellyfat.setting.contract.ReminderDetailContract;
import abs.workout.coach.exercise.losebellyfat.setting.model.ReminderModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 具体提醒的presenter层
 */
public final class ReminderDetailPresenter extends BasePresenter implements ReminderDetailContract.Presenter {

    @Override
    public final void start() {
        super.start();
    }

    @Override
    public final void loadDetails(long courseId) {
        // A negative id stands for a reminder that is not stored yet, so nothing is read from the
        // database.
        if (courseId < 0) {
            List<ReminderDetail> remindDetails = new ArrayList<>();
            // 初始化
            Calendar calendar = Calendar.getInstance();
            // 当日
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            // All seven rows take the hour and minute at the moment of the call; opened at 07:45,
            // every day is set to 07:45.
            int minute = calendar.get(Calendar.MINUTE);
            // 一周七天
            for (int i = 0; i < 7; i++) {
                ReminderDetail reminderDetail = new ReminderDetail();
                // Weekdays are numbered 0 to 6 in loop order, and none of these rows is written
                // until insertDetails is called with them.
                reminderDetail.setWeekday(i);
                // 勾选
                reminderDetail.setIsChecked(true);
                // 当前时间
                reminderDetail.setHour(hour);
                reminderDetail.setMinute(minute);
                remindDetails.add(reminderDetail);
            }
            // 刷新
            ((ReminderDetailContract.View) getView()).showDetails(remindDetails);
        } else {
            // 存在的
            List<ReminderDetail> remindDetails = ((ReminderDetailContract.Model) model).getDetails(courseId);
            // 刷新
            ((ReminderDetailContract.View) getView()).showDetails(remindDetails);
        }
    }

    @Override
    public final void saveReminder(ReminderClass reminderClass) {
        ((ReminderDetailContract.Model) model).saveReminder(reminderClass);
    }

    @Override
    public final long insertReminder(ReminderClass reminderClass) {
        // Passes back the model's insert result unchanged.
        return ((ReminderDetailContract.Model) model).insertReminder(reminderClass);
    }

    @Override
    public final void saveDetails(List<ReminderDetail> details) {
        ((ReminderDetailContract.Model) model).saveDetails(details);
    }

    @Override
    public final void insertDetails(List<ReminderDetail> details) {
        ((ReminderDetailContract.Model) model).insertDetails(details);
    }

    @Override
    public final MvpContract.MvpModel createModel() {
        return new ReminderModel();
    }
}
