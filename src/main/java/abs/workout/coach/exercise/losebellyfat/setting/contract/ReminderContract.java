/*
 * Defines the reminder and voice settings screen. The presenter moves reminders between the model
 * and the view, and the model also plays a test voice, reporting back through the view's
 * onTestVoiceFinished.
 */
package abs.workout.coach.exercise.losebellyfat.setting.contract;

import abs.workout.coach.exercise.losebellyfat.comm.MvpContract;
import abs.workout.coach.exercise.losebellyfat.data.model.ReminderClass;

import java.util.List;

public interface ReminderContract {

    /**
     * loadReminders hands the stored list to the view; the other calls are the voice option screen's actions.
     */
    interface Presenter extends MvpContract.MvpPresenter<View> {

        void loadReminders();

        void saveReminders(List<ReminderClass> reminders);

        void testTts();

        void downloadTtsEngine();

        void selectTtsEngine();

        void downloadTtsData();
    }

    interface Model extends MvpContract.MvpModel {

        /**
         * Changes one stored reminder's on/off state, looked up by its id.
         */
        void updateReminder(Long id, boolean isChecked);

        void saveReminders(List<ReminderClass> list);

        List<ReminderClass> getReminders();

        void playTestVoice(View view);
    }

    interface View extends MvpContract.MvpView {

        void showReminders(List<ReminderClass> list);

        void onTestVoiceFinished();
    }
}
