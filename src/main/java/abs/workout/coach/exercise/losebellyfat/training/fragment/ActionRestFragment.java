/*
 * Rest screen shown between actions: it reads the rest length and next action from the shared
 * TrainingState, runs a countdown through a StartCountdownPresenter and mirrors it on a circular
 * progress view, and shows the next action's name, image and a native ad held by the parent
 * activity when one is ready. The presenter reports each second through showSecondsLeft and the
 * end of rest through onRestOver. mRestSeconds holds the seconds still left, so pausing, resuming
 * and adding time all restart both the presenter and the circle view from it. Skipping and the end
 * of rest both leave through the activity's back press.
 */
package abs.workout.coach.exercise.losebellyfat.training.fragment;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.BaseActionFragment;
import abs.workout.coach.exercise.losebellyfat.comm.MvpContract;
import abs.workout.coach.exercise.losebellyfat.data.holder.EventBus;
import abs.workout.coach.exercise.losebellyfat.data.holder.IndexValue;
import abs.workout.coach.exercise.losebellyfat.data.holder.IntValue;
import abs.workout.coach.exercise.losebellyfat.data.model.SportsAction;
import abs.workout.coach.exercise.losebellyfat.data.repository.ActionNameLookup;
import abs.workout.coach.exercise.losebellyfat.training.ActionMainActivity;
import abs.workout.coach.exercise.losebellyfat.training.contract.ProgressContract;
import abs.workout.coach.exercise.losebellyfat.training.helper.TrainingState;
import abs.workout.coach.exercise.losebellyfat.training.helper.TrainingViewUtil;
import abs.workout.coach.exercise.losebellyfat.training.presenter.StartCountdownPresenter;
import abs.workout.coach.exercise.losebellyfat.training.widget.CircleProgressAndTextView;
import abs.workout.coach.exercise.losebellyfat.update.IconPaths;
import abs.workout.coach.exercise.losebellyfat.util.CommonUtil;
import abs.workout.coach.exercise.losebellyfat.util.LanguageUtils;
import abs.workout.coach.exercise.losebellyfat.util.PrefsManager;
import abs.workout.coach.exercise.losebellyfat.util.ResourceUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.backpress.guard.core.BackPressHandler;

public class ActionRestFragment extends BaseActionFragment implements ProgressContract.View, BackPressHandler {
    @BindView(R.id.tv_workout_rest_progress)
    CircleProgressAndTextView mCircleProgressTv;
    @BindView(R.id.tv_next_action_info)
    TextView mNextActionTv;
    @BindView(R.id.fiv_action)
    ImageView mActionFiv;
    @BindView(R.id.iv_music_switch)
    ImageView mMusicSwitchIv;
    @BindView(R.id.native_layout)
    FrameLayout mNativeLayout;

    /**
     * Rest length taken from TrainingState at start; later restarts use mRestSeconds instead.
     */
    private int mBaseRestSeconds = 0;

    /**
     * Seconds still left, updated on each presenter tick and by onAddTime.
     */
    private int mRestSeconds = 0;

    private SportsAction mCurrentAction;

    /**
     * While false, a Back press speaks the localized rest-stop prompt.
     */
    private boolean mStopAnnounced;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_action_rest;
    }

    @Override
    protected void initData() {
        super.initData();
        // initView reads these values, so they must be set first; mRestSeconds starts equal to the
        // base length.
        mBaseRestSeconds = TrainingState.getInstance().restSeconds;
        mCurrentAction = TrainingState.getInstance().nextAction;
        mRestSeconds = mBaseRestSeconds;
    }

    @Override
    protected void initView() {
        // The spoken rest-start prompt plays only for an English locale, while the stop prompt in
        // onBackPressed has no such check.
        if (LanguageUtils.isEnglishLocale()) {
            FitApplication.getInstance().speak(
                    LanguageUtils.getLocalizedString(R.string.tts_action_rest_start));
        }
        ((ProgressContract.Presenter) mPresenter).startCountdown(mBaseRestSeconds);
        // Presenter and circle view start from the same value so the number and the ring stay in
        // step.
        mCircleProgressTv.startCountdown(mBaseRestSeconds);
        mCircleProgressTv.setText(mBaseRestSeconds + "\"");
        // A throw in any step below skips the remaining steps, leaving the views as already set.
        try {
            // roundIndex counts from zero, so with roundIndex 2 and actionCount 10 the text
            // receives "3" and "10".
            String nextActionText = ResourceUtil.getStringRes(R.string.action_rest_next_action_name,
                    String.valueOf(TrainingState.getInstance().roundIndex + 1),
                    String.valueOf(TrainingState.getInstance().actionCount),
                    ActionNameLookup.getActionName(mCurrentAction.getActionId()));
            mNextActionTv.setText(nextActionText);
            String animFilePath = IconPaths.buildIconPath(mCurrentAction.getImagePath());
            Bitmap bmp = CommonUtil.loadAsset(animFilePath);
            mActionFiv.setImageBitmap(bmp);
            TrainingViewUtil.updateMusicIcon(mMusicSwitchIv);
            // The hosting activity is cast to ActionMainActivity to reach the shared rest ad and
            // its flag.
            ActionMainActivity parent = (ActionMainActivity) getActivity();
            // Show the native ad in the rest screen when one is loaded
            if (parent.restAd.isReady()) {
                parent.restAd.show(mNativeLayout);
                // This flag tells onDestroy that the ad shown here must be replaced.
                parent.restAdDismissed = true;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onBackPressed() {
        if (!mStopAnnounced) {
            FitApplication.getInstance().speak(
                    LanguageUtils.getLocalizedString(R.string.tts_action_rest_stop));
        }
        EventBus.post(new IndexValue(0));
        return false;
    }

    @Override
    protected MvpContract.MvpPresenter createPresenter() {
        return new StartCountdownPresenter();
    }


    @Override
    public void showSecondsLeft(int count) {
        // Stored so a later pause, resume or add-time restarts from the second shown, e.g. a tick
        // of 17 shows 17".
        mRestSeconds = count;
        mCircleProgressTv.setText(count + "\"");
    }

    @Override
    public void speak(String title) {
        FitApplication.getInstance().speak(title);
    }

    @OnClick(R.id.view_skip)
    public void onSkip() {
        ((ActionMainActivity) getActivity()).onBackPressed();
    }

    @Override
    public void onRestOver() {
        ((ActionMainActivity) getActivity()).onBackPressed();
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @OnClick(R.id.iv_music_switch)
    public void onMusicSwitch() {
        // MusicStatic counts as true when the key is unset, so the first tap then turns music off
        // and posts IntValue(0); turning it back on posts IntValue(1).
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

    @OnClick(R.id.add_time)
    public void onAddTime(){
        // Time is added to what is left, not to the base: with 12 seconds left a tap restarts both
        // countdowns from 32, and repeated taps keep adding.
        mRestSeconds += 20;
        ((ProgressContract.Presenter) mPresenter).startCountdown(mRestSeconds);
        mCircleProgressTv.startCountdown(mRestSeconds);
        mCircleProgressTv.setText(mRestSeconds + "\"");
    }

    @Override
    public void onDestroy() {
        ((ProgressContract.Presenter) mPresenter).detachView();
        super.onDestroy();
        ActionMainActivity parent = (ActionMainActivity) getActivity();
        // A shown ad is replaced by a fresh one for the next rest, then the flag is reset.
        if (parent.restAdDismissed) {
            // reload runs once per shown ad, because the flag is cleared right after.
            parent.restAd.reload();
            parent.restAdDismissed = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ((ProgressContract.Presenter) mPresenter).stopCountdown();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ProgressContract.Presenter) mPresenter).startCountdown(mRestSeconds);
        mCircleProgressTv.startCountdown(mRestSeconds);
        mCircleProgressTv.setText(mRestSeconds + "\"");
    }
}
