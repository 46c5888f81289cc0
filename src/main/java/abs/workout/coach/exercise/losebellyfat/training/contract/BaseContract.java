/*
 * Base MVP interfaces for training contracts: the presenter is typed to a BaseView and adds
 * detachView.
 */
package abs.workout.coach.exercise.losebellyfat.training.contract;

import abs.workout.coach.exercise.losebellyfat.comm.MvpContract;

public interface BaseContract extends MvpContract{

    interface BaseView extends MvpView {
    }

    interface BaseModel extends MvpModel {
    }

    interface BasePresenter<V extends BaseView> extends MvpPresenter<V> {
        void detachView();

    }
}
