/*
 * Drives the timing of a running workout step on the main thread: a one-second clock for total
 * elapsed time, a per-action tick stream, and a spoken countdown before each action, each held in
 * its own Disposable so that starting it again replaces the old stream. The counters live in the
 * shared TrainingState, so elapsedSeconds and actionTicks survive detachView and onPause, and a
 * later start continues from them. setProgressSamples also writes to TrainingState, turning the
 * action list into each action's share of the total time. detachView, which onPause also runs,
 * cancels all three streams.
 */
package abs.workout.coach.exercise.losebellyfat.training.presenter;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.MvpContract.MvpModel;
import abs.workout.coach.exercise.losebellyfat.util.DateUtils;
import abs.workout.coach.exercise.losebellyfat.util.LanguageUtils;
import abs.workout.coach.exercise.losebellyfat.util.ResourceUtil;
import abs.workout.coach.exercise.losebellyfat.util.CommonUtil;
import abs.workout.coach.exercise.losebellyfat.data.model.SportsAction;
import abs.workout.coach.exercise.losebellyfat.training.contract.ActionListContract;
import abs.workout.coach.exercise.losebellyfat.training.helper.TrainingState;
import abs.workout.coach.exercise.losebellyfat.training.interactor.PlanInteractor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class ActionCountdownPresenter extends TrainBasePresenter implements ActionListContract.Presenter {
    /**
     * Each stream's handle is kept so that the matching start method, stopActionTicks or
     * detachView can cancel it. A null field means that stream was never started.
     */
    private Disposable countdownDisposable;
    private Disposable actionDisposable;
    private Disposable tickDisposable;

    @Override
    public void startElapsedClock() {
        // Disposing first keeps a repeated call from leaving two streams running, each of which
        // would raise elapsedSeconds.
        disposeQuietly(tickDisposable);

        // Observable.interval emits its first value after one second, so the first elapsed time
        // shown is one second later than the previous count.
        tickDisposable = Observable.interval(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return ((Long) o).intValue();
                    }
                })
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // elapsedSeconds lives in TrainingState and is never reset here, so it keeps
                        // counting across calls.
                        TrainingState.getInstance().elapsedSeconds++;
                        ((ActionListContract.View) getView()).showElapsedTime(DateUtils.formatDuration(TrainingState.getInstance().elapsedSeconds));
                    }
                });
    }

    @Override
    public void startActionTicks(final SportsAction action) {
        // Only stopActionTicks resets actionTicks. Calling this again after detachView or onPause
        // therefore takes only the emissions left over, continuing the same action.
        disposeQuietly(actionDisposable);

        // getDuration is read as milliseconds here. actionTicks is subtracted from the value passed
        // below, so with time 10 and actionTicks 4 the value is 10 + 2 - 4 = 8.
        actionDisposable = Observable.interval(action.getDuration(), TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return ((Long) o).intValue();
                    }
                })
                .take(action.getTime() +
                        2 -
                        TrainingState.getInstance().actionTicks)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // actionTicks is raised on every emission and reset only by stopActionTicks.
                        TrainingState.getInstance().actionTicks++;
                        ((ActionListContract.View) getView()).onActionTick();
                    }
                });
    }

    @Override
    public void startCountdown(final SportsAction sportsAction, final int actionCount) {
        // Without a view nothing is started, and any countdown already running is left as it is.
        if (getView() == null) {
            return;
        }

        final boolean isEnglish = LanguageUtils.isEnglishLocale();
        // English runs a count of 10 and other locales 5. This count is the only argument given to
        // DateUtils.countdownSeconds below.
        final int countCountdown = isEnglish ? 10 : 5;

        // Cancelling the earlier countdown keeps two streams from speaking and from starting the
        // action twice.
        disposeQuietly(countdownDisposable);
        countdownDisposable = DateUtils.countdownSeconds(countCountdown)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Integer index = (Integer) o;
                        ((ActionListContract.View) getView()).showCountdown(index.intValue());
                        // Index 5 shows "ready", 4 to 2 show 3, 2 and 1, and index 1 shows "go".
                        // Index 0 starts the action and 10 speaks the action description.
                        // Every index is also passed to showCountdown.
                        switch (index) {
                            case 0:
                                ((ActionListContract.View) getView()).startAction();
                                break;
                            case 1:
                                ((ActionListContract.View) getView()).speak(LanguageUtils.getLocalizedString(R.string.tts_action_go));
                                break;
                            case 2:
                                ((ActionListContract.View) getView()).speak(Integer.toString(1));
                                break;
                            case 3:
                                ((ActionListContract.View) getView()).speak(Integer.toString(2));
                                break;
                            case 4:
                                ((ActionListContract.View) getView()).speak(Integer.toString(3));
                                break;
                            case 5:
                                ((ActionListContract.View) getView()).speak(LanguageUtils.getLocalizedString(R.string.tts_action_ready));
                                break;
                            case 10:
                                ((ActionListContract.View) getView())
                                        .speak(getActionDesc(sportsAction,
                                                actionCount,
                                                TrainingState.getInstance().roundIndex));
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * 动作说明：第一个、中间和最后一个动作各用不同的文案
     *
     * @param action    动作
     * @param itemCount 动作总数
     * @param index     当前动作序号
     * @return 动作介绍
     */
    private String getActionDesc(SportsAction action, int itemCount, int index) {
        // A non-empty unit (a timed action) selects the seconds unit string, otherwise the times
        // unit. For example, time 15 with no unit gives "15" followed by the times unit.
        String actionName = action.getName();
        // The unit text comes from the app's resources, not from the action's own unit. Only
        // whether that unit is empty matters.
        String unit = CommonUtil.isNotEmpty(action.getUnit()) ? FitApplication.getInstance().getString(R.string.tts_seconds_unit) : FitApplication.getInstance().getString(R.string.tts_times_unit);
        // No space is inserted, so any separator comes from the resource strings. For example,
        // time 30 with a unit gives "30" followed directly by the seconds unit.
        String actionTime = action.getTime() + unit;

        String desc;
        // The first-action text wins over the last when both apply: with itemCount 1 and index 1,
        // the first branch is taken. Index 2 of 5 gives the next text, and index 5 of 5 gives the
        // last.
        if (index == 1) {
            desc = ResourceUtil.getStringRes(R.string.tts_action_action_desc_first, actionName, actionTime);
        } else if (index == itemCount) {
            desc = ResourceUtil.getStringRes(R.string.tts_action_action_desc_last, actionName, actionTime);
        } else {
            desc = ResourceUtil.getStringRes(R.string.tts_action_action_desc_next, actionName, actionTime);
        }

        return desc;
    }

    @Override
    public void setProgressSamples(ArrayList<SportsAction> actions) {
        // list holds each action's weight and sample holds its fraction of the total, in the same
        // order.
        ArrayList<Integer> list = new ArrayList<>();
        ArrayList<Float> sample = new ArrayList<>();
        int totalTime = 0;
        for (SportsAction action : actions) {
            // Null entries are skipped and add no sample, so the result can be shorter than the
            // action list. An empty list gives an empty sample list.
            if (!CommonUtil.isNotNull(action)) {
                continue;
            }

            // A duration of 0 counts as 1000, and each weight is time times that length. For
            // example, action A with time 10 and duration 0 and action B with time 5 and duration
            // 2000 both weigh 10000, the total is 20000, and the samples are 0.5 and 0.5.
            int mul = action.getDuration() == 0 ? 1000 : action.getDuration();
            list.add((action.getTime() * mul));
            totalTime += action.getTime() * mul;
        }
        for (Integer i : list) {
            sample.add(((float) i / (float) totalTime));
        }

        // The result is not returned; it replaces any earlier list in the shared TrainingState.
        TrainingState.getInstance().progressSamples = sample;
    }

    @Override
    public void stopActionTicks() {
        // Resetting actionTicks here makes the next startActionTicks start again from time + 2.
        disposeQuietly(actionDisposable);
        TrainingState.getInstance().actionTicks = 0;
    }

    @Override
    public MvpModel createModel() {
        // The model is a PlanInteractor, though none of the methods in this class call it.
        return new PlanInteractor();
    }

    @Override
    public void onPause() {
        // Cancelling the streams before the base onPause stops the ticks while paused. The
        // counters in TrainingState are kept, so resuming continues from them.
        detachView();
        super.onPause();
    }

    @Override
    public void detachView() {
        // Only the three streams are cancelled; no counter in TrainingState is reset here.
        disposeQuietly(countdownDisposable);
        disposeQuietly(actionDisposable);
        disposeQuietly(tickDisposable);
    }
}
