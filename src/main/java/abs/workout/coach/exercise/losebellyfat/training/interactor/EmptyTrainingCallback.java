/*
 * Implements the model lifecycle with empty onCreate and onDestroy for screens whose model needs
 * no setup or teardown.
 */
package abs.workout.coach.exercise.losebellyfat.training.interactor;

import abs.workout.coach.exercise.losebellyfat.training.contract.ModelContract;

public final class EmptyTrainingCallback implements ModelContract {

    @Override
    public final void onCreate() {
    }

    @Override
    public final void onDestroy() {

    }
}
