/*
 * Drives the weight screen. On start it asks the model for the user and the day weights, which
 * arrive later on the main thread, and shows the app items at once. Its Otto @Subscribe handlers
 * reload the day weights when the "UPDATE_WEIGHT_DIALOG" string arrives, and show any FitnessUser
 * that arrives directly.
 */
package abs.workout.coach.exercise.losebellyfat.health.presenter;

import abs.workout.coach.exercise.losebellyfat.comm.BasePresenter;
import abs.workout.coach.exercise.losebellyfat.comm.MvpContract;
import abs.workout.coach.exercise.losebellyfat.data.model.FitnessUser;
import abs.workout.coach.exercise.losebellyfat.health.contract.DayWeightContract;
import abs.workout.coach.exercise.losebellyfat.health.model.DayWeightModelImpl;

import android.text.TextUtils;

import com.squareup.otto.Subscribe;

public final class DayWeightPresenter extends BasePresenter
        implements DayWeightContract.DayWeightPresenterApi {

    @Override public final void start() {
        // The model calls that follow cast model and getView(). The view must be a DayWeightView,
        // or the casts throw ClassCastException.
        super.start();
        ((DayWeightContract.DayWeightModel) model).loadUser(
                (DayWeightContract.DayWeightView) getView());
        ((DayWeightContract.DayWeightModel) model).loadDayWeights(
                (DayWeightContract.DayWeightView) getView());
        ((DayWeightContract.DayWeightView) getView()).showAppItems(
                ((DayWeightContract.DayWeightModel) model).getAppItems());
    }

    @Override public final MvpContract.MvpModel createModel() {
        return new DayWeightModelImpl();
    }

    @Subscribe
    public final void updateDayWeight(String text) {
        // Otto delivers every posted String here, so other strings are ignored. This literal must
        // match the one UserModelImpl.saveUser posts.
        if (TextUtils.equals(text, "UPDATE_WEIGHT_DIALOG")) {
            ((DayWeightContract.DayWeightModel) model).loadDayWeights(
                    (DayWeightContract.DayWeightView) getView());
        }
    }

    @Subscribe
    public final void updateUser(FitnessUser user) {
        ((DayWeightContract.DayWeightView) getView()).showUser(user);
    }
}
