package abs.workout.coach.exercise.losebellyfat.training.contract;

import abs.workout.coach.exercise.losebellyfat.training.model.TrainingSummary;

/**
 * Groups the view, presenter and model interfaces of one training screen; the presenter is typed
 * to View, so only that view can be attached.
 */
public interface TrainingContract {

    interface View extends BaseContract.BaseView {
        void setReminderPromptVisibility(int visibility);

        void showExp(int exp);

        void showPlan(TrainingSummary trainingPlan);

        void showReminderTime(int hour, int minute);

        boolean isReminderOn();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void awardExp();

        int checkReminderState();

        void useCurrentTime();

        void saveReminder();
    }

    interface Model extends BaseContract.BaseModel {
        TrainingSummary getPlan();

        int addWorkoutExp();

        void saveFinishedRecord();
    }
}
