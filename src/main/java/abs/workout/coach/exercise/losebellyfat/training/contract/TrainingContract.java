package abs.workout.coach.exercise.losebellyfat.training.contract;

import abs.workout.coach.exercise.losebellyfat.training.model.TrainingSummary;

/**
 * Groups the view, presenter and model interfaces of one training screen; the presenter is typed
 * to View2, so only that view can be attached.
 */
public interface TrainingContract {

    interface View2 extends BaseContract.BaseView {
        void showMessage(int msg);

        void showDay(int dayNum);

        void showPlan(TrainingSummary trainingPlan);

        void showProgress(int current, int total);

        boolean isActive();
    }

    interface Presenter extends BaseContract.BasePresenter<View2> {

        void loadPlan();

        int getCurrentDay();

        void onRefresh();

        void saveReminder();
    }

    interface Model extends BaseContract.BaseModel {
        TrainingSummary getPlan();

        int getDayCount();

        void reload();
    }
}
