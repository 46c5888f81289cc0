/*
 * The pause screen shown mid-workout. It displays the elapsed time, the current action's title and
 * a progress line from TrainingState, and hosts the activity's pause ad in mNativeLayout. The
 * close and continue icons both go through the activity's onBackPressed, and this fragment's
 * handler posts an IndexValue of 1 on the event bus. When the fragment is destroyed, a dismissed
 * pause ad is reloaded and its flag reset.
 */
package abs.workout.coach.exercise.losebellyfat.training.fragment;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.BaseActionFragment;
import abs.workout.coach.exercise.losebellyfat.data.holder.EventBus;
import abs.workout.coach.exercise.losebellyfat.data.holder.IndexValue;
import abs.workout.coach.exercise.losebellyfat.data.model.SportsAction;
import abs.workout.coach.exercise.losebellyfat.training.ActionMainActivity;
import abs.workout.coach.exercise.losebellyfat.training.contract.ExtraViewContract;
import abs.workout.coach.exercise.losebellyfat.training.helper.TrainingState;
import abs.workout.coach.exercise.losebellyfat.training.helper.TrainingViewUtil;
import abs.workout.coach.exercise.losebellyfat.training.presenter.SummaryPresenter;
import abs.workout.coach.exercise.losebellyfat.training.widget.ProgressLine;
import abs.workout.coach.exercise.losebellyfat.util.CommonUtil;
import abs.workout.coach.exercise.losebellyfat.util.DateUtils;
import abs.workout.coach.exercise.losebellyfat.util.analytics.Analytics;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.backpress.guard.core.BackPressHandler;
import com.squareup.otto.Subscribe;

/**
 * 暂停页界面；
 */

public class ActionPauseFragment extends BaseActionFragment<SummaryPresenter> implements ExtraViewContract,
        BackPressHandler{

    @BindView(R.id.tv_workout_pause_time)
    TextView mPauseTimeTv;
    @BindView(R.id.tv_workout_title)
    TextView mTitleTv;
    @BindView(R.id.progressline)
    ProgressLine mProgressLine;
    @BindView(R.id.native_layout)
    FrameLayout mNativeLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_action_pause;
    }

    /**
     * Casts the host activity, so any host other than ActionMainActivity fails here.
     */
    @Override
    public Context getContext() {
        return (ActionMainActivity) getActivity();
    }

    @Override
    protected void initView() {
        SportsAction sportsAction = TrainingState.getInstance().currentAction;
        // Without a current action no text is set and no ad is requested.
        if (CommonUtil.isNotNull(sportsAction)) {
            mPauseTimeTv.setText(DateUtils.formatDuration(TrainingState.getInstance().elapsedSeconds));
            TrainingViewUtil.setActionText(mTitleTv, sportsAction.getActionId());
            // The progress line is drawn from roundIndex and actionTicks against the action's time.
            TrainingViewUtil.updateProgress(mProgressLine, TrainingState.getInstance().roundIndex,
                    TrainingState.getInstance().actionTicks,
                    sportsAction.getTime());
            ((ActionMainActivity) getActivity()).showPauseAd(mNativeLayout);
        }
    }

    @OnClick(R.id.ic_pause_close)
    public void onClose() {
        ((ActionMainActivity) getActivity()).onBackPressed();
    }

    /**
     * Takes the same back path as onClose, after logging a "click_pause_continue" analytics event.
     */
    @OnClick(R.id.ic_pause_restore)
    public void onPauseRestore() {
        Analytics.getInstance().logEvent("click_pause_continue");
        ((ActionMainActivity) getActivity()).onBackPressed();
    }

    @Override
    public boolean onBackPressed() {
        // Posts IndexValue(1) for bus subscribers before returning false.
        EventBus.post(new IndexValue(1));
        return false;
    }

    @Override
    protected SummaryPresenter createPresenter() {
        return new SummaryPresenter();
    }

    @Subscribe
    public void onShowNative(String s) {
        // Only the exact string "TYPE_SHOW_NATIVE" triggers the ad; other String events are
        // ignored.
        if (TextUtils.equals(s, "TYPE_SHOW_NATIVE")) {
            ((ActionMainActivity) getActivity()).showPauseAd(mNativeLayout);
        }
    }

    @Override
    public void onDestroy() {
        // super runs first, and the activity is still read afterwards through getActivity.
        super.onDestroy();
        ActionMainActivity activity = ((ActionMainActivity) getActivity());
        // Clearing the flag right after the reload means each dismissal triggers one reload.
        if (activity.pauseAdDismissed) {
            activity.pauseAd.reload();
            activity.pauseAdDismissed = false;
        }
    }

}
