package abs.workout.coach.exercise.losebellyfat.setting.contract;

import abs.workout.coach.exercise.losebellyfat.comm.MvpContract;
import abs.workout.coach.exercise.losebellyfat.data.model.ReminderClass;

import java.util.List;

public interface ReminderContract {

    /**
     * ReminderView takes the presenter role. onRemindersLoaded receives the list, while
     * ReminderPresenterView renders it or shows the empty state.
     */
    interface ReminderView extends MvpContract.MvpPresenter<ReminderPresenterView> {

        void onRemindersLoaded(List<ReminderClass> reminders);

        void loadReminders();

        void onAddClick();
        void onDeleteClick();

        void onEditClick();
        void onRefresh();
    }

    interface ReminderPresenter extends MvpContract.MvpModel {

        void attachView(ReminderPresenterView view);

        /**
         * id is a boxed Long, so a null can be passed.
         */
        void updateReminder(Long id, boolean isChecked);

        void saveReminders(List<ReminderClass> list);

        List<ReminderClass> getReminders();
    }

    interface ReminderPresenterView extends MvpContract.MvpView {

        void showReminders(List<ReminderClass> list);
        void showEmpty();
    }
}
