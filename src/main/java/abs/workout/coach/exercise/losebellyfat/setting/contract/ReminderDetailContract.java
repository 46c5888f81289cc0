package abs.workout.coach.exercise.losebellyfat.setting.contract;

import abs.workout.coach.exercise.losebellyfat.comm.MvpContract;
import abs.workout.coach.exercise.losebellyfat.data.model.ReminderClass;
import abs.workout.coach.exercise.losebellyfat.data.model.ReminderDetail;

import java.util.List;

public interface ReminderDetailContract {

    interface Presenter extends MvpContract.MvpPresenter<View> {

        /**
         * Details are looked up by course id, matching getDetails(long courseId) on the model
         * side.
         */
        void loadDetails(long courseId);

        void saveReminder(ReminderClass reminderClass);
        void saveDetails(List<ReminderDetail> details);
        /**
         * insertReminder is the only write here that returns a value, a long. saveReminder returns
         * nothing.
         */
        long insertReminder(ReminderClass reminderClass);
        /**
         * Inserts the rows of a new reminder; saveDetails updates stored ones.
         */
        void insertDetails(List<ReminderDetail> details);
    }

    /**
     * Mirrors the write methods of Presenter and adds getDetails for reading.
     */
    interface Model extends MvpContract.MvpModel {

         void saveReminder(ReminderClass reminderClass);
         void saveDetails(List<ReminderDetail> details);

        long insertReminder(ReminderClass reminderClass);

        List<ReminderDetail> getDetails(long courseId);
        void insertDetails(List<ReminderDetail> details);
    }

    interface View extends MvpContract.MvpView {
        void showDetails(List<ReminderDetail> details);
    }
}
