package abs.workout.coach.exercise.losebellyfat.training.contract;

import abs.workout.coach.exercise.losebellyfat.data.model.SportsAction;

import java.util.ArrayList;

/**
 * Contract for a screen that lists SportsAction items. The presenter edits the list and the view
 * only shows its state.
 */
public interface ActionListContract {

    interface Model extends BaseContract.BaseModel {
    }

    interface View2 extends BaseContract.BaseView {

        void showError(String error);

        void hideLoading();

        void showTitle(String title);

        void showEmpty();

        void showIndex(int index);

    }

    interface Presenter extends BaseContract.BasePresenter<View2> {

        void loadActions();

        void clearActions();

        void addAction(SportsAction sportsAction);

        /**
         * position is an index into the presenter's action list. The accepted range is up to the
         * implementation.
         */
        void addActionAt(SportsAction sportsAction, int position);

        /**
         * Takes the concrete ArrayList type, so callers cannot pass other List implementations.
         */
        void setActions(ArrayList<SportsAction> sportsActions);

    }
}
