/*
 * Common base for the training presenters. It adds only a helper that lets subclasses cancel Rx
 * subscriptions whose fields may still be null.
 */
package abs.workout.coach.exercise.losebellyfat.training.presenter;

import abs.workout.coach.exercise.losebellyfat.comm.BasePresenter;
import abs.workout.coach.exercise.losebellyfat.training.contract.BaseContract;
import io.reactivex.disposables.Disposable;

public abstract class TrainBasePresenter<V extends BaseContract.BaseView,
        M extends BaseContract.BaseModel>
        extends BasePresenter<V, M> {

    // disposes the subscription unless it is already disposed
    protected static void disposeQuietly(Disposable d) {
        // Null is accepted, so a subclass can call this on a field that was never assigned.
        if (d != null && !d.isDisposed()) d.dispose();
    }
}
