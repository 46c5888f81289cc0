/*
 * Runs a seconds countdown for the progress screen, passing each index from
 * DateUtils.countdownSeconds to a StartCountdownConsumer that updates the view. At most one
 * countdown is held: starting a new one, stopCountdown and detachView all dispose the stored one.
 */
package abs.workout.coach.exercise.losebellyfat.training.presenter;

import abs.workout.coach.exercise.losebellyfat.comm.MvpContract.MvpModel;
import abs.workout.coach.exercise.losebellyfat.training.contract.ProgressContract;
import abs.workout.coach.exercise.losebellyfat.training.interactor.ProgressInteractor;
import abs.workout.coach.exercise.losebellyfat.util.DateUtils;
import io.reactivex.disposables.Disposable;

public final class StartCountdownPresenter extends TrainBasePresenter implements ProgressContract.Presenter {
    private Disposable countdownDisposable;

    @Override
    public void stopCountdown() {
        // stopCountdown only cancels a running countdown; it starts nothing.
        disposeQuietly(countdownDisposable);
    }

    @Override
    public void startCountdown(final int seconds) {
        // Without a view no countdown starts, and an older one keeps running.
        if (getView() == null) {
            return;
        }

        // The running countdown is replaced. For startCountdown(10), countdownSeconds gets 11, and
        // the consumer shows index 11 as 10 seconds left.
        disposeQuietly(countdownDisposable);
        // StartCountdownConsumer works with index - 1, which is why one is added to seconds here.
        countdownDisposable = DateUtils.countdownSeconds(seconds + 1)
                .subscribe(new StartCountdownConsumer(this));
    }

    @Override
    public MvpModel createModel() {
        return new ProgressInteractor();
    }

    @Override
    public void detachView() {
        disposeQuietly(countdownDisposable);
    }
}
