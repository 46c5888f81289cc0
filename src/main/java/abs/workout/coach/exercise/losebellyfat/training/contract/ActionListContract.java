/*
 * Interfaces for the action-list training screen. A presenter attached to View drives an
 * elapsed-time clock, per-action ticks and a countdown before an action. The view shows the
 * elapsed time and countdown numbers, speaks text and reacts to each tick.
 */
package abs.workout.coach.exercise.losebellyfat.training.contract;

import abs.workout.coach.exercise.losebellyfat.data.model.SportsAction;

import java.util.ArrayList;

public interface ActionListContract {

    interface Model extends BaseContract.BaseModel {
    }

    interface View extends BaseContract.BaseView {

        void showElapsedTime(String time);

        void startAction();

        void speak(String text);

        void onActionTick();

        void showCountdown(int count);

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void startElapsedClock();

        void stopActionTicks();

        void startActionTicks(SportsAction sportsAction);

        /**
         * actionCount is the number of actions in the workout; the last action's spoken text
         * differs from the others'.
         */
        void startCountdown(SportsAction sportsAction, int actionCount);

        /**
         * Takes the workout's whole action list as the samples.
         */
        void setProgressSamples(ArrayList<SportsAction> sportsActions);

    }
}
