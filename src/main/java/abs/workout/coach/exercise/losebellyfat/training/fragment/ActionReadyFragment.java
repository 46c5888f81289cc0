/*
 * Runs the exercise screen of a workout. It shows the action picked by TrainingState.roundIndex,
 * plays its frame animation and turns presenter callbacks (showCountdown, startAction,
 * onActionTick, showElapsedTime, speak) into progress, speech and screen switches. Each tick can
 * end the action and lead to the rest screen, the next action or the completion screen. State
 * shared with other training screens lives in the TrainingState singleton: roundIndex,
 * actionTicks, currentStep, restSeconds and others. EventBus carries inbound restart, banner and
 * pause events and outbound music signals, and pausing, the back-press dialog and saving an
 * unfinished course also start here.
 */
package abs.workout.coach.exercise.losebellyfat.training.fragment;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.BaseDialogFragment;
import abs.workout.coach.exercise.losebellyfat.comm.BaseActionFragment;
import abs.workout.coach.exercise.losebellyfat.comm.MvpContract;
import abs.workout.coach.exercise.losebellyfat.data.holder.EventBus;
import abs.workout.coach.exercise.losebellyfat.data.holder.IndexValue;
import abs.workout.coach.exercise.losebellyfat.data.holder.IntValue;
import abs.workout.coach.exercise.losebellyfat.data.model.CourseRecord;
import abs.workout.coach.exercise.losebellyfat.data.model.SportsAction;
import abs.workout.coach.exercise.losebellyfat.data.model.SportsCourse;
import abs.workout.coach.exercise.losebellyfat.data.network.model.AdsConfigModel;
import abs.workout.coach.exercise.losebellyfat.data.repository.CourseRecordRepository;
import abs.workout.coach.exercise.losebellyfat.data.repository.ReminderClassRepository;
import abs.workout.coach.exercise.losebellyfat.training.ActionMainActivity;
import abs.workout.coach.exercise.losebellyfat.training.contract.ActionListContract;
import abs.workout.coach.exercise.losebellyfat.training.presenter.ActionCountdownPresenter;
import abs.workout.coach.exercise.losebellyfat.training.helper.TrainingCourseHolder;
import abs.workout.coach.exercise.losebellyfat.training.helper.TrainingState;
import abs.workout.coach.exercise.losebellyfat.training.helper.TrainingViewUtil;
import abs.workout.coach.exercise.losebellyfat.training.widget.ActionBackWindow;
import abs.workout.coach.exercise.losebellyfat.training.widget.ProgressLine;
import abs.workout.coach.exercise.losebellyfat.util.CommonUtil;
import abs.workout.coach.exercise.losebellyfat.util.FrameAnimations;
import abs.workout.coach.exercise.losebellyfat.util.LanguageUtils;
import abs.workout.coach.exercise.losebellyfat.util.Logger;
import abs.workout.coach.exercise.losebellyfat.util.PrefsManager;
import abs.workout.coach.exercise.losebellyfat.util.ResourceUtil;
import abs.workout.coach.exercise.losebellyfat.util.analytics.ActionAnalytics;
import abs.workout.coach.exercise.losebellyfat.util.analytics.Analytics;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.backpress.guard.core.BackPressHandler;
import com.squareup.otto.Subscribe;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The View side of ActionListContract and a back-press handler; every cast of getActivity()
 * assumes the host is ActionMainActivity.
 */
public class ActionReadyFragment extends BaseActionFragment<ActionListContract.Presenter> implements ActionListContract.View, BackPressHandler {

    /**
     * Views bound by ButterKnife from the fragment_action_ready layout returned by getLayoutId.
     */
    @BindView(R.id.progress_workout)
    ProgressBar mProgressBar;

    @BindView(R.id.image_animation)
    ImageView mActionAnimIv;

    @BindView(R.id.tv_workout_total_time)
    TextView mTotalTimeTv;

    @BindView(R.id.txt_action_title)
    TextView mActionTitleTv;

    @BindView(R.id.txt_action_count)
    TextView mActionCountTv;

    @BindView(R.id.txt_ready_countdown)
    TextView mActionCountDownTv;

    @BindView(R.id.txt_workout_progress)
    TextView mWorkoutProgressTv;

    @BindView(R.id.iv_ready_music_switch) // 音效开关
    ImageView mMusicSwitchIv;

    @BindView(R.id.btn_action_switch_last)
    View mLastView;

    @BindView(R.id.btn_action_switch_next)
    View mNextView;

    @BindView(R.id.progressline)
    ProgressLine mProgressLine;

    @BindView(R.id.banner_layout)
    FrameLayout mBannerLayout;

    /**
     * Exit dialog built in initView; onBackPressed fills in its texts and shows it, and onPause
     * dismisses it when it is added.
     */
    private ActionBackWindow backDialog;
    /**
     * True while a 3-second auto-dismiss timer for backDialog is pending, so repeated back presses
     * start only one timer; the timer itself and onPause reset it to false.
     */
    private boolean isBackDialogPending;

    /**
     * Holds the auto-dismiss timer subscriptions; onPause clears them, which disposes a timer that
     * has not fired yet.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Frame animation for currentAction, replaced on each showAction and stopped in onDestroy if
     * it is running.
     */
    private AnimationDrawable actionAnimation;

    /**
     * Action on screen now, read from actions at roundIndex - 1 and also stored in
     * TrainingState.currentAction.
     */
    SportsAction currentAction;

    /**
     * Set once a user pause has switched to the step-5 fragment, so further pauses do not switch
     * again; onRestartWorkoutEvent clears it.
     */
    private boolean isCountdownSent;

    /**
     * True when currentAction has a non-empty unit; it picks step 2 or 3, the speech pattern in
     * onActionTick and how the count label is formatted.
     */
    private boolean isTimeBased;

    /**
     * Loads the action at the 1-based roundIndex, so roundIndex 1 is actions.get(0). It either
     * restarts the action through the presenter's countdown or resumes it with startAction, then
     * refreshes the labels, progress line, navigation buttons and music icon. Any exception thrown
     * along this path, such as from actions.get, finishes the activity instead of propagating.
     */
    private void showAction(boolean resetProgress) {
        try {
            currentAction = actions.get(TrainingState.getInstance().roundIndex - 1);
            Logger.logWarn(TAG, currentAction.toString());

            // true starts the action over with actionTicks 0. false keeps actionTicks, so a resumed
            // action continues from where it stopped.
            if (resetProgress) {
                TrainingState.getInstance().actionTicks = 0;
                mPresenter.startCountdown(currentAction, actions.size());
            } else {
                startAction();
            }

            // The elapsed clock is started on both paths, fresh start and resume alike.
            mPresenter.startElapsedClock();

            isTimeBased = CommonUtil.isNotEmpty(currentAction.getUnit());

            // A non-empty unit marks a time-based action. Its 1000 ms duration is the length of
            // each progress tick in onActionTick.
            if (isTimeBased) { // 计时
                currentAction.setDuration(1000); // 固定为1秒
            }

            // Stored in the shared TrainingState so the active action is available outside this
            // fragment.
            TrainingState.getInstance().currentAction = currentAction; // 记录

            // ------ UI相关 ------
            actionAnimation = FrameAnimations.loadAnimation(currentAction);
            mActionAnimIv.setImageDrawable(actionAnimation);
            restartAnimation();

            TrainingViewUtil.setActionText(mActionTitleTv, currentAction.getActionId());
            // The count label starts at 1 out of getTime() before any tick arrives.
            TrainingViewUtil.setActionCountWithUnit(mWorkoutProgressTv, 1, currentAction.getTime(), isTimeBased);
            TrainingViewUtil.setActionCount(mActionCountTv, TrainingState.getInstance().roundIndex, actions.size());
            TrainingViewUtil.updateProgress(mProgressLine, TrainingState.getInstance().roundIndex, TrainingState.getInstance().actionTicks, currentAction.getTime());
            // Whether the previous and next buttons are enabled depends only on roundIndex and the
            // list size.
            TrainingViewUtil.toggleButtons(mLastView, mNextView, TrainingState.getInstance().roundIndex, actions.size());
            TrainingViewUtil.updateMusicIcon(mMusicSwitchIv);

            // The banner is placed only if the activity reports one ready; otherwise a later
            // TYPE_SHOW_BANNER event in onShowBanner places it.
            if (((ActionMainActivity) getActivity()).isBannerReady()) {
                ((ActionMainActivity) getActivity()).showPrimaryLayout(mBannerLayout);
            }

        } catch (Exception e) {
            ((ActionMainActivity) getActivity()).finish();
        }
    }

    /**
     * Sends the music-off signal when the MusicStatic preference is on, stops speech and detaches
     * the presenter. A user pause switches to the step-5 fragment at most once until
     * isCountdownSent is cleared. A lifecycle pause only records step 5, so a later SHOW_PAUSE
     * event in onShowBanner finds step 5 and completes it as a user pause.
     */
    private void pauseTraining(boolean fromUser) {
        if (PrefsManager.getInstance().getBoolean("MusicStatic", true)) {
            // IntValue(0) is the value onMusicSwitch posts when sound is turned off;
            // resumeAfterRest posts the matching IntValue(1).
            EventBus.post(new IntValue(0));
        }

        // 语音
        FitApplication.getInstance().stopTts();

        mPresenter.detachView();

        if (fromUser) {
            if (!isCountdownSent) {
                isCountdownSent = true;
                fragmentSwitcher.switchTo(TrainingState.getInstance().getFragmentClass(5), true);
            }
        } else {
            TrainingState.getInstance().currentStep = 5;
        }
    }

    /**
     * Stops the drawable when it is already running, then starts it; showAction and startAction
     * both call this, so the animation is started again once the countdown ends.
     */
    private void restartAnimation() {
        if (CommonUtil.isNotNull(actionAnimation) && actionAnimation.isRunning()) {
            actionAnimation.stop();
        }
        actionAnimation.start();
    }

    // 根据roundIndex切换动作
    private void advanceAction() {
        // Ticks of the current action are stopped before roundIndex moves.
        mPresenter.stopActionTicks();

        TrainingState state = TrainingState.getInstance();
        // actionCount holds actions.size() from initData, so roundIndex never passes the last
        // action. On the last one this call shows it again.
        if (state.roundIndex < state.actionCount) {
            state.roundIndex++;
        }

        showAction(true);

        // Reached when the action now shown is the last one: with actionCount 5, moving from 4 to
        // 5 gives an interstitial a chance, limited by completeFrequency and by the ad being
        // loaded.
        if (TrainingState.getInstance().roundIndex == TrainingState.getInstance().actionCount) { // 完成所有动作
            ActionMainActivity activity = (ActionMainActivity) getActivity();
            // The conditions are checked left to right, so the null check on interstitialAd guards
            // the isLoaded call.
            if (AdsConfigModel.isWithinChance(FitApplication.getAdsConfig().completeFrequency) && activity.interstitialAd != null && activity.interstitialAd.isLoaded()) {
                activity.interstitialAd.show(activity.interstitialAd.adContainer);
            }
        }
    }

    // 休息/暂停后恢复
    private void resumeAfterRest() {
        // Step 2 is used for time-based actions and 3 for count-based ones, the same mapping as in
        // startAction and onRestartWorkoutEvent.
        TrainingState.getInstance().currentStep = (isTimeBased ? 2 : 3); // 跳回去
        // Sends IntValue(1), the value onMusicSwitch posts when sound is turned on, to match the
        // IntValue(0) sent by pauseTraining.
        if (PrefsManager.getInstance().getBoolean("MusicStatic", true)) {
            EventBus.post(new IntValue(1));
        }
        // showAction(false) keeps actionTicks and goes straight to startAction, so the action
        // continues without a new countdown.
        showAction(false);
    }

    // =============================== countdown ===============================

    @Override
    public final void showCountdown(final int count) {
        // Each countdown call hides the repetition label and empties the progress bar, so the bar
        // restarts from 0 when ticks begin.
        mWorkoutProgressTv.setVisibility(View.INVISIBLE);
        mProgressBar.setProgress(0);

        final TextView countDownTv = mActionCountDownTv;
        final Context context = countDownTv.getContext();
        // Counts 10 and 5 show the ready text at size 34 and reset alpha and scale to 1. Counts 4,
        // 3 and 2 show "3", "2" and "1" at size 76 with a pulse, 1 shows the go text at 56 with a
        // pulse, and 0 hides the text. Any other count changes only the two views above.
        switch (count) {
            case 0:
                countDownTv.setVisibility(View.INVISIBLE);
                break;
            case 1:
                countDownTv.setText(context.getString(R.string.action_go_count_down2));
                countDownTv.setVisibility(View.VISIBLE);
                countDownTv.setTextSize(56);
                TrainingViewUtil.playPulseAnimation(countDownTv);
                break;
            case 2:
                countDownTv.setText("1");
                countDownTv.setVisibility(View.VISIBLE);
                countDownTv.setTextSize(76);
                TrainingViewUtil.playPulseAnimation(countDownTv);
                break;
            case 3:
                countDownTv.setText("2");
                countDownTv.setVisibility(View.VISIBLE);
                countDownTv.setTextSize(76);
                TrainingViewUtil.playPulseAnimation(countDownTv);
                break;
            case 4:
                countDownTv.setText("3");
                countDownTv.setVisibility(View.VISIBLE);
                countDownTv.setTextSize(76);
                TrainingViewUtil.playPulseAnimation(countDownTv);
                break;
            case 5:
            case 10:
                countDownTv.setText(context.getString(R.string.action_ready_count_down));
                countDownTv.setVisibility(View.VISIBLE);
                countDownTv.setTextSize(34);
                countDownTv.setAlpha(1.0f);
                countDownTv.setScaleX(1.0f);
                countDownTv.setScaleY(1.0f);
                break;

            default:
                break;
        }
    }

    @Override
    public final void onActionTick() {
        // Called once per tick. The progress bar uses 1000 units per count, so actionTicks of 3
        // animates it to 3000 over the action's duration, which is fixed at 1000 ms for time-based
        // actions.
        int actionTicks = TrainingState.getInstance().actionTicks;

        if (actionTicks <= currentAction.getTime()) {
            // The animator starts from the bar's current progress, so each tick animates only the
            // last step: with actionTicks 4 and progress 3000 it runs from 3000 to 4000 over
            // getDuration() ms.
            ValueAnimator countDownAnimation = ValueAnimator.ofInt(mProgressBar.getProgress(), (actionTicks) * 1000);
            // Each animation frame goes to an ActionReadyAnimatorListener that holds this
            // fragment.
            countDownAnimation.addUpdateListener(new ActionReadyAnimatorListener(this));
            countDownAnimation.setInterpolator(new LinearInterpolator());
            countDownAnimation.setDuration(currentAction.getDuration());
            countDownAnimation.start();

            // For a time-based action of 30, actionTicks 30 says "1", 29 says "2", 28 says "3" and
            // 26 says the three-seconds phrase. Every other tick, 27 included, posts IntValue(6)
            // instead.
            if (isTimeBased) {
                if (actionTicks == currentAction.getTime()) {
                    FitApplication.getInstance().speak(Integer.toString(1)); // ONE
                } else if (actionTicks == currentAction.getTime() - 1) {
                    FitApplication.getInstance().speak(Integer.toString(2)); // TWO
                } else if (actionTicks == currentAction.getTime() - 2) {
                    FitApplication.getInstance().speak(Integer.toString(3)); // THREE
                } else if (actionTicks == currentAction.getTime() - 4) {
                    FitApplication.getInstance().speak(LanguageUtils.getLocalizedString(R.string.tts_action_countdown_3_s)); // 3 SECONDS
                } else {
                    EventBus.post(new IntValue(6));
                }
            } else {
                // Count-based actions announce the tick number itself, so actionTicks 5 is spoken
                // as "5".
                FitApplication.getInstance().speak(Integer.toString(actionTicks));
            }

            // The label shows actionTicks out of getTime(), formatted with the unit when the
            // action is time-based.
            TrainingViewUtil.setActionCountWithUnit(mWorkoutProgressTv, actionTicks, currentAction.getTime(), isTimeBased);
        } else { // pausecount > 动作时长

            // One tick past the end, only time-based actions post IntValue(4). The action is
            // finished at time + 2, so with time 30 that is actionTicks 32, and a count-based
            // action idles through time + 1.
            if ((actionTicks == currentAction.getTime() + 1) && isTimeBased) {
                EventBus.post(new IntValue(4));
            } else if (actionTicks > currentAction.getTime() + 1) {

                // 完成本组动作
                TrainingState.getInstance().finishedActions++;

                // An empty list counts as finished, and so does the last action: with 5 actions,
                // finishing at roundIndex 5 completes the course.
                boolean coursePassed = CommonUtil.isEmptyCollection(actions) || TrainingState.getInstance().roundIndex == actions.size();

                if (coursePassed) { // 完成全课程
                    // Other subscribers get "CLOSE_WINDOW" and, when music is on, IntValue(2); the
                    // presenter is detached before switching to the step-6 fragment.
                    EventBus.post("CLOSE_WINDOW");
                    if (PrefsManager.getInstance().getBoolean("MusicStatic", true)) {
                        EventBus.post(new IntValue(2));
                    }
                    mPresenter.detachView();
                    fragmentSwitcher.switchTo(TrainingState.getInstance().getFragmentClass(6), true);
                    SportsCourse sportsCourse = TrainingState.getInstance().currentCourse;
                    // currentCourse is dereferenced without a null check.
                    ActionAnalytics.logCourse(sportsCourse.getCourseId(), sportsCourse.getName());
                } else { // 休息+下一动作/下个循环
                    // A rest of 0 skips the rest screen and moves straight to the next action
                    // through advanceAction.
                    boolean restCompleted = (currentAction.getRest() == 0);

                    if (restCompleted) { // 休息为 0 s
                        advanceAction();
                    } else { // 休息
                        TrainingState.getInstance().restSeconds = currentAction.getRest();
                        if (CommonUtil.isNotEmptyCollection(actions)) {
                            // roundIndex is 1-based, so actions.get(roundIndex) is the following
                            // action: at roundIndex 2 it is the third entry. restSeconds and
                            // nextAction are set before the switch to the step-4 fragment.
                            SportsAction nextAction = actions.get(TrainingState.getInstance().roundIndex);
                            TrainingState.getInstance().nextAction = nextAction;
                        }
                        fragmentSwitcher.switchTo(TrainingState.getInstance().getFragmentClass(4), true);
                    }
                }
            }
        }

        // Runs after every branch, including those that changed roundIndex through advanceAction.
        TrainingViewUtil.updateProgress(mProgressLine, TrainingState.getInstance().roundIndex, TrainingState.getInstance().actionTicks, currentAction.getTime());
    }

    @Override
    public final void showElapsedTime(String time) {
        mTotalTimeTv.setText(time);
    }

    @Override
    public final void speak(String text) {
        // Forwards speech requests from the presenter to the application's text-to-speech.
        FitApplication.getInstance().speak(text);
    }

    /**
     * Called directly by showAction when resuming, and by the presenter through the View contract.
     * It hides the countdown text, shows the repetition label, restarts the animation, starts
     * ticks for currentAction and records step 2 or 3.
     */
    @Override
    public final void startAction() {
        // UI相关
        mActionCountDownTv.setVisibility(View.INVISIBLE);
        mWorkoutProgressTv.setVisibility(View.VISIBLE);

        restartAnimation();

        mPresenter.startActionTicks(currentAction);
        TrainingState.getInstance().currentStep = (isTimeBased ? 2 : 3);
    }

    // =============================== event handles ===============================

    @Override
    public final boolean onBackPressed() {
        // Only back mode 1 shows the dialog and consumes the press by returning true; any other
        // mode returns false and leaves the press to the caller.
        if (((ActionMainActivity) getActivity()).getBackMode() == 1) {

            // With a reminder pending, the top text includes the latest reminder time; otherwise
            // the action_back_dialog_one_btn text is used.
            if (ReminderClassRepository.isNextReminderPending()) {
                backDialog.setAboveText(ResourceUtil.getStringRes(R.string.action_back_dialog_two_btn,
                        ReminderClassRepository.getLatestTimeText()));
            } else {
                backDialog.setAboveText(FitApplication.getInstance().getString(R.string.action_back_dialog_one_btn));
            }

            backDialog.setContent(FitApplication.getInstance().getString(R.string.action_back_dialog_content));
            backDialog.show(getFragmentManager());

            // 3秒后自动关闭返回弹窗
            if (!isBackDialogPending) {
                isBackDialogPending = true;

                // Emits once after 3000 ms and is observed on the main thread because the callback
                // touches the dialog.
                Disposable disposable = Flowable.just("").delay(3000L, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                            @Override
                            public final void accept(Object o) throws Exception {
                                isBackDialogPending = false;
                                // The isAdded check skips the dismiss when the dialog was already
                                // closed, by the user or by onPause.
                                if (backDialog != null && backDialog.isAdded()) {
                                    backDialog.dismiss();
                                }
                            }
                        });

                disposables.add(disposable);
            }

            return true;
        }
        return false;

    }

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_action_ready;
    }

    @Override
    public final Context getContext() {
        // Returns the host activity rather than the fragment's own context.
        return (ActionMainActivity) getActivity();
    }

    @Override
    protected final void initData() {
        super.initData();
        if (CommonUtil.isNotEmptyCollection(actions)) {
            // The presenter gets the whole list for its progress samples.
            mPresenter.setProgressSamples(actions);
            // actionCount receives the action count, which advanceAction uses as its upper
            // bound. On an empty list it keeps its previous value.
            TrainingState.getInstance().actionCount = actions.size();
        }
    }

    @Override
    protected final void initView() {
        // The first action is shown with a fresh countdown, and only then is the back dialog
        // created; onBackPressed is the first place that uses it.
        showAction(true);

        backDialog = new ActionBackWindow();
        // Cancelling the dialog ends the workout through the activity; its other listener goes to
        // an ActionReadyDialogListener that holds this fragment.
        backDialog.dialogListener = new BaseDialogFragment.DialogListener() {
            @Override
            public final void onCancel() {
                ((ActionMainActivity) getActivity()).finishWorkout();
            }
        };

        backDialog.listener = new ActionReadyDialogListener(this);
    }

    @Override
    protected final MvpContract.MvpPresenter createPresenter() {
        return new ActionCountdownPresenter();
    }

    @OnClick(R.id.btn_action_switch_last)
    public void onClickLastAction() {
        // isFastClick filters rapid repeats. The click stops ticks, moves roundIndex back by one
        // without going below 0 and restarts that action with a fresh countdown.
        if (!isFastClick()) {
            mPresenter.stopActionTicks();
            TrainingState state = TrainingState.getInstance();
            if (state.roundIndex > 0) {
                state.roundIndex--;
            }
            showAction(true);
        }
    }

    @OnClick(R.id.btn_action_switch_next)
    public void onClickNextAction() {
        if (!isFastClick()) {
            // Moves on exactly as advanceAction does after a finished action, then logs the action
            // now shown, read again at roundIndex - 1, by id and name.
            advanceAction();

            SportsAction currentAction = actions.get(TrainingState.getInstance().roundIndex - 1);
            if (currentAction != null) {
                int sportsActionId = currentAction.getActionId();
                String sportsActionName = currentAction.getName();
                Map<String, Object> params = new HashMap<>();
                params.put("SPORTS_ACTION_ID", sportsActionId);
                params.put("SPORTS_ACTION_NAME", sportsActionName);
                ActionAnalytics.logEvent("click_courseid_actionid_next", params);
            }
        }
    }

    @OnClick(R.id.layout_pause)
    public void onClickWorkoutPause() {
        // The pause is logged before pauseTraining(true), which switches to the step-5 fragment at
        // most once.
        Analytics.getInstance().logEvent("click_pause");

        pauseTraining(true);

        getActivity();
    }

    @Override
    public void onDestroy() {
        // The running animation is stopped and the presenter detached before the base class tears
        // down.
        if (CommonUtil.isNotNull(actionAnimation) && actionAnimation.isRunning()) {
            actionAnimation.stop();
        }

        mPresenter.detachView();

        super.onDestroy();
    }

    @OnClick(R.id.iv_ready_music_switch)
    public void onMusicSwitch() {
        // Flips the MusicStatic preference, which counts as true when unset. The icon's selected
        // state follows the new value, and IntValue(1) is posted for on, IntValue(0) for off.
        if (PrefsManager.getInstance().getBoolean("MusicStatic", true)) {
            PrefsManager.getInstance().putBoolean("MusicStatic", false);
            mMusicSwitchIv.setSelected(false);
            EventBus.post(new IntValue(0));
        } else {
            PrefsManager.getInstance().putBoolean("MusicStatic", true);
            mMusicSwitchIv.setSelected(true);
            EventBus.post(new IntValue(1));
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Steps 6 and 4 are the values onActionTick passes to getFragmentClass when the course
        // ends or a rest starts; in those steps the pause is skipped, and in any other step step 5
        // is recorded.
        if (TrainingState.getInstance().currentStep != 6 && TrainingState.getInstance().currentStep != 4) { // workout complete下、休息倒计时不显示PAUSE windows
            pauseTraining(false);
        }

        // The dialog and its timer are dropped on every pause, whatever the step.
        isBackDialogPending = false;
        if (backDialog != null && backDialog.isAdded()) {
            backDialog.dismiss();
        }
        disposables.clear();
    }

    // =============================== event subscribers ===============================

    @Subscribe
    public void onRestartWorkoutEvent(IndexValue event) {
        // Clears isCountdownSent so the next user pause can switch again, and sets step 2 or 3
        // from the current isTimeBased.
        isCountdownSent = false;
        TrainingState.getInstance().currentStep = (isTimeBased ? 2 : 3);

        // 0 moves to the next action. 1 and 2 resume the current one and keep actionTicks. Other
        // values only set the step.
        if (event.value == 0) {
            advanceAction();
        } else if (event.value == 1) {
            resumeAfterRest();
        } else if (event.value == 2) {
            resumeAfterRest();
        }
    }

    @Subscribe
    public void onShowBanner(String event) {
        // TYPE_SHOW_BANNER places the banner. SHOW_PAUSE pauses only at step 5, the step
        // pauseTraining(false) records on a lifecycle pause. Other strings, such as the
        // CLOSE_WINDOW posted from this fragment, are ignored here.
        if (TextUtils.equals(event, "TYPE_SHOW_BANNER")) {
            ((ActionMainActivity) getActivity()).showPrimaryLayout(mBannerLayout);
        } else if (TextUtils.equals(event, "SHOW_PAUSE")) {
            if (TrainingState.getInstance().currentStep == 5) {
                pauseTraining(true);
            }
        }

    }

    /**
     * Saves the workout so far as a record marked not finished. It marks the application ready,
     * posts PARTICIPATE_COURSE, fills currentRecord with time and calories, saves it, clears the
     * held actions, resets TrainingState and finishes the activity. The record and all values are
     * read from TrainingState before reset() runs.
     */
    final void finishCourse() {
        FitApplication.setReady(true);
        Logger.logWarn("workoutmain", FitApplication.isReady() + "");
        EventBus.post("PARTICIPATE_COURSE");

        getActivity();

        CourseRecord courseRecord = TrainingState.getInstance().currentRecord;
        // elapsedSeconds is stored as milliseconds, so 600 becomes 600000.
        courseRecord.setTime(TrainingState.getInstance().elapsedSeconds * 1000L);

        // Casting courseCalories to double before dividing keeps the ratio fractional, so 3 kcal
        // over a 4 s course with elapsedSeconds 600 gives 450.0. If courseTime is 0 the result is
        // Infinity or NaN, which the int casts below turn into Integer.MAX_VALUE or 0.
        double v = ((double) TrainingState.getInstance().courseCalories / TrainingState.getInstance().courseTime) * TrainingState.getInstance().elapsedSeconds; // 计算卡路里
        // The state's calories round up, the record's truncate: v = 12.4 gives 13 here and 12 in
        // the record.
        TrainingState.getInstance().calories = (int) Math.ceil(v);
        Logger.logWarn("WorkoutComplete -- calculateCalories", "Calories == " + v);
        courseRecord.setCalories((int) v);
        courseRecord.setFinish(false);
        courseRecord.setCourseType(courseRecord.getCourseType());

        TrainingState.getInstance().currentRecord = courseRecord;

        // The record is saved before the held actions are cleared and the shared state is reset.
        CourseRecordRepository.save(courseRecord);

        TrainingCourseHolder.getInstance().clearActions();

        TrainingState.getInstance().reset();

        ((ActionMainActivity) getActivity()).finish();
    }
}
