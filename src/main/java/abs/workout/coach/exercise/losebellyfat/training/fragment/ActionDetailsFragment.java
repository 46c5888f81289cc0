/*
 * Shows the details of the exercise in progress: its title, description, position in the round and
 * a looping frame animation. initData copies the round index, action count and current action from
 * the TrainingState singleton, and initView renders them only when an action is present. Back
 * navigation posts an IndexValue of 2 on the event bus. The host activity's banner goes into
 * mBannerLayout, either right away if it is ready or on a "TYPE_SHOW_BANNER" string event. The
 * host is cast to ActionMainActivity throughout, so the fragment works only inside that activity.
 */
package abs.workout.coach.exercise.losebellyfat.training.fragment;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.BaseActionFragment;
import abs.workout.coach.exercise.losebellyfat.data.holder.EventBus;
import abs.workout.coach.exercise.losebellyfat.data.holder.IndexValue;
import abs.workout.coach.exercise.losebellyfat.data.model.SportsAction;
import abs.workout.coach.exercise.losebellyfat.training.ActionMainActivity;
import abs.workout.coach.exercise.losebellyfat.training.contract.ViewContract;
import abs.workout.coach.exercise.losebellyfat.training.helper.TrainingState;
import abs.workout.coach.exercise.losebellyfat.training.helper.TrainingViewUtil;
import abs.workout.coach.exercise.losebellyfat.training.presenter.RestPresenter;
import abs.workout.coach.exercise.losebellyfat.util.CommonUtil;
import abs.workout.coach.exercise.losebellyfat.util.FrameAnimations;
import abs.workout.coach.exercise.losebellyfat.util.Logger;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.backpress.guard.core.BackPressHandler;
import com.squareup.otto.Subscribe;

/**
 * 详情信息显示页面；
 */

public class ActionDetailsFragment extends BaseActionFragment<RestPresenter> implements ViewContract,
        BackPressHandler{

    @BindView(R.id.txt_action_title)
    TextView mActionTitleTv;
    @BindView(R.id.txt_action_count)
    TextView mActionCountTv;
    @BindView(R.id.txt_action_desc)
    TextView mActionDescTv;
    @BindView(R.id.image_animation)
    ImageView mActionAnimIv;
    @BindView(R.id.btn_action_switch_last)
    View mLastView;
    @BindView(R.id.btn_action_switch_next)
    View mNextView;
    @BindView(R.id.banner_layout)
    FrameLayout mBannerLayout;
    private SportsAction mSportsAction;
    /**
     * Index within the round, taken from TrainingState; it stays 0 until initData runs.
     */
    private int mCurrentIndex = 0;
    private AnimationDrawable mAnimDrawable;
    /**
     * Number of actions, taken from TrainingState and used with mCurrentIndex for the count text.
     */
    private int mTotalCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_action_details;
    }

    /**
     * Returns the host activity as the context, which is null once the fragment is detached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    protected void initData() {
        // Reads TrainingState after super.initData; initView relies on these three fields.
        super.initData();
        mCurrentIndex = TrainingState.getInstance().roundIndex;
        mTotalCount = TrainingState.getInstance().actionCount;
        mSportsAction = TrainingState.getInstance().currentAction;
    }

    @Override
    protected void initView() {
        // With no current action the screen keeps its inflated state and no animation starts.
        if (CommonUtil.isNotNull(mSportsAction)) {
            Logger.log(TAG, mSportsAction);
            // The image is hidden while the texts are filled and shown again just before the
            // animation is attached.
            mActionAnimIv.setVisibility(View.INVISIBLE);
            TrainingViewUtil.setActionText(mActionTitleTv, mSportsAction.getActionId());
            TrainingViewUtil.setParagraphText(mActionDescTv, mSportsAction.getActionId());
            TrainingViewUtil.setActionCount(mActionCountTv, mCurrentIndex, mTotalCount);
            TrainingViewUtil.toggleButtons(mLastView, mNextView, mCurrentIndex, mTotalCount);
            // Whatever toggleButtons set, both switch buttons end up gone on this screen.
            mLastView.setVisibility(View.GONE);
            mNextView.setVisibility(View.GONE);
            // Shows the banner now if it is already loaded; otherwise onShowBanner does it when
            // the event arrives.
            if (getActivity() != null
                    && ((ActionMainActivity) getActivity()).isBannerReady()) {
                ((ActionMainActivity) getActivity()).showSecondaryLayout(mBannerLayout);
            }
            // start the frame animation of the current action
            mActionAnimIv.setVisibility(View.VISIBLE);
            // The drawable is kept in a field so onDestroy can stop it.
            mAnimDrawable = FrameAnimations.loadAnimation(mSportsAction);
            mActionAnimIv.setImageDrawable(mAnimDrawable);
            mAnimDrawable.start();
        }
    }

    @OnClick(R.id.iv_toolbar_back)
    public void onClose() {
        ((ActionMainActivity) getActivity()).onBackPressed();
    }

    @Override
    public boolean onBackPressed() {
        // Posts IndexValue(2) for bus subscribers before returning false.
        EventBus.post(new IndexValue(2));
        return false;
    }

    @Override
    public void onDestroy() {
        // The animation is stopped before super.onDestroy; a null drawable (no action) or one that
        // has already stopped is skipped.
        if (CommonUtil.isNotNull(mAnimDrawable)
                && mAnimDrawable.isRunning()) {
            mAnimDrawable.stop();
        }
        super.onDestroy();
    }

    @Override
    protected RestPresenter createPresenter() {
        return new RestPresenter();
    }

    /**
     * Otto delivers posted String events here; only the exact text "TYPE_SHOW_BANNER" has an
     * effect.
     */
    @Subscribe
    public void onShowBanner(String s) {
        if (TextUtils.equals(s, "TYPE_SHOW_BANNER")) {
            ((ActionMainActivity) getActivity()).showSecondaryLayout(mBannerLayout);
        }
    }}
