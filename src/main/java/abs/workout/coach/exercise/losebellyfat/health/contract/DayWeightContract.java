/*
 * Defines the MVP roles for the weight screen. The model pushes the user and the day weights to
 * the view it is given, rather than returning them, and returns the app list directly. The view
 * shows each result. The presenter interface adds nothing to MvpPresenter.
 */
package abs.workout.coach.exercise.losebellyfat.health.contract;

import abs.workout.coach.exercise.losebellyfat.comm.MvpContract;
import abs.workout.coach.exercise.losebellyfat.data.model.DayWeight;
import abs.workout.coach.exercise.losebellyfat.data.model.FitnessUser;
import abs.workout.coach.exercise.losebellyfat.data.model.WeightRecord;

import java.util.List;

public interface DayWeightContract {

    interface DayWeightModel extends MvpContract.MvpModel {

        void loadUser(DayWeightContract.DayWeightView indexView);

        void loadDayWeights(DayWeightContract.DayWeightView indexView);

        List<WeightRecord> getAppItems();
    }

    interface DayWeightPresenterApi extends MvpContract.MvpPresenter {

    }

    interface DayWeightView extends MvpContract.MvpView {

        void showUser(FitnessUser fitnessUser);

        void showDayWeights(List<DayWeight> dayWeight);

        void showAppItems(List<WeightRecord> dayWeight);
    }
}
