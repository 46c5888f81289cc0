/*
 * Provides empty onCreate and onDestroy hooks for models to extend, with onDestroy final so that
 * subclasses can only override onCreate.
 */
package abs.workout.coach.exercise.losebellyfat.training.interactor;

import abs.workout.coach.exercise.losebellyfat.training.contract.BaseContract;

public class BaseInteractor implements BaseContract.BaseModel {
    @Override
    public void onCreate() {
    }

    @Override
    public final void onDestroy() {
    }
}
