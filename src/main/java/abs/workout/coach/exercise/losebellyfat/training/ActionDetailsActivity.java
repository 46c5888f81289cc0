/*
 * Shows one exercise at a time from a copy of the shared course's action list: its frame
 * animation, title, description, a position counter and previous/next buttons. initData reads the
 * starting position from the intent and copies the actions from TrainingCourseHolder. initView
 * closes the screen when that copy is empty; otherwise it renders the action and sets up a banner
 * ad. Both switch handlers move currentIndex through TrainingViewUtil.nextIndex and re-render. Bus
 * events can close the screen or reload the animation, the screen is kept on only while resumed,
 * and onDestroy stops the animation and tears down the banner.
 */
package abs.workout.coach.exercise.losebellyfat.training;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.ads.BannerAdHolder;
import abs.workout.coach.exercise.losebellyfat.comm.CommActivity;
import abs.workout.coach.exercise.losebellyfat.data.holder.ModeConstants;
import abs.workout.coach.exercise.losebellyfat.data.holder.EmptySignal;
import abs.workout.coach.exercise.losebellyfat.data.model.SportsAction;
import abs.workout.coach.exercise.losebellyfat.training.helper.TrainingCourseHolder;
import abs.workout.coach.exercise.losebellyfat.training.helper.TrainingViewUtil;
import abs.workout.coach.exercise.losebellyfat.util.CommonUtil;
import abs.workout.coach.exercise.losebellyfat.util.FrameAnimations;
import abs.workout.coach.exercise.losebellyfat.util.Logger;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;

/**
 * 动作详情
 */

public class ActionDetailsActivity extends CommActivity {

    @BindView(R.id.image_animation)
    ImageView mActionAnimIv;
    @BindView(R.id.txt_action_count)
    TextView mActionCountTv;
    @BindView(R.id.txt_action_title)
    TextView mActionTitleTv;
    @BindView(R.id.txt_action_desc)
    TextView mActionDescTv;
    @BindView(R.id.btn_action_switch_last)
    View mLastView;
    @BindView(R.id.btn_action_switch_next)
    View mNextView;
    @BindView(R.id.banner_layout)
    FrameLayout mBannerLayout;

    /**
     * Filled once in initData with the actions of the shared course; currentIndex always points
     * into this list.
     */
    private ArrayList<SportsAction> actionList = new ArrayList<>();
    /**
     * Zero-based position in actionList, which defaults to 0 when the intent has no extra.
     */
    private int currentIndex = 0;
    /**
     * One-based position shown to the user, always set to currentIndex + 1 before rendering; e.g.
     * index 0 is shown as 1 of the list size.
     */
    private int displayIndex = 0;
    private BannerAdHolder bannerAd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_action_details;
    }

    @Override
    protected void initData() {
        if (CommonUtil.isNotNull(getIntent())) {
            currentIndex = getIntent().getIntExtra("EXTRA_ACTION_DETAILS_POSITION", 0);
        }
        displayIndex = currentIndex + 1;

        actionList.addAll(TrainingCourseHolder.getInstance().actions);
    }

    @Override
    protected void initView() {
        // An empty list leaves nothing to show, so the screen closes before rendering anything or
        // creating the banner.
        if (CommonUtil.isEmptyCollection(actionList)) {
            finish();
            return;
        }

        showCurrentAction();
        initStatusBar(true);

        // The banner container becomes visible only after a load succeeds and is hidden again if
        // loading fails.
        bannerAd = new BannerAdHolder(this, this.getResources().getStringArray(R.array.all_banner));
        bannerAd.setListener(new BannerAdHolder.BannerAdListener() {
            @Override
            public void onLoaded() {
                mBannerLayout.setVisibility(View.VISIBLE);
                bannerAd.show(mBannerLayout);
            }

            @Override
            public void onLoadFailed() {
                mBannerLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initListeners() {

    }

    @OnClick(R.id.iv_toolbar_back)
    public void onClose() {
        onBackPressed();
    }

    @OnClick(R.id.btn_action_switch_last)
    public void onLastAction() {
        // isFastClick(200L) drops taps that arrive too soon after the previous one; onNextAction
        // uses the same guard.
        if (isFastClick(200L)) {
            return;
        }

        if (CommonUtil.isEmptyCollection(actionList)) {
            return;
        }

        // nextIndex gets 0 here and 1 in onNextAction, with the list size as bound. displayIndex
        // is recomputed before rendering because the counter and the button state read it.
        currentIndex = TrainingViewUtil.nextIndex(0, currentIndex, actionList.size());
        displayIndex = currentIndex + 1;
        showCurrentAction();
    }

    @OnClick(R.id.btn_action_switch_next)
    public void onNextAction() {
        if (isFastClick(200L)) {
            return;
        }

        if (CommonUtil.isEmptyCollection(actionList)) {
            return;
        }

        currentIndex = TrainingViewUtil.nextIndex(1, currentIndex, actionList.size());
        displayIndex = currentIndex + 1;
        showCurrentAction();
    }

    /**
     * The animation currently on screen, kept so onDestroy can stop it if it is still running.
     */
    private AnimationDrawable animationDrawable;

    /**
     * Renders actionList[currentIndex]. The counter and button state take displayIndex and the
     * list size, so callers must update both indexes before calling.
     */
    private void showCurrentAction() {
        if (CommonUtil.isNotEmptyCollection(actionList)) {
            SportsAction sportsAction = actionList.get(currentIndex);
            if (CommonUtil.isNotNull(sportsAction)) {
                Logger.logWarn(TAG, sportsAction.toString());
                showAction(sportsAction);
                TrainingViewUtil.setActionText(mActionTitleTv, sportsAction.getActionId());
                TrainingViewUtil.setParagraphText(mActionDescTv, sportsAction.getActionId());
                TrainingViewUtil.setActionCount(mActionCountTv, displayIndex, actionList.size());
                TrainingViewUtil.toggleButtons(mLastView, mNextView, displayIndex, actionList.size());
            }
        }
    }

    private void showAction(SportsAction sportsAction) {
        mActionAnimIv.setVisibility(View.VISIBLE);
        // A new drawable is loaded on every call and replaces the previous one as the image, then
        // starts at once.
        animationDrawable = FrameAnimations.loadAnimation(sportsAction);
        mActionAnimIv.setImageDrawable(animationDrawable);
        animationDrawable.start();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * EmptySignal on the bus closes this screen.
     */
    @Subscribe
    public void onFinishReceive(EmptySignal signal) {
        finish();
    }

    @Subscribe
    public void onNetWorkEvent(ModeConstants modeConstants) {
        // Only a ModeConstants event whose index is VALUE_TWO reloads the animation for the
        // current action; other values are ignored.
        if (modeConstants.index == ModeConstants.VALUE_TWO) {
            showAction(actionList.get(currentIndex));
        }
    }

    @Override
    protected void onDestroy() {
        // The running animation is stopped before the activity is torn down.
        if (CommonUtil.isNotNull(animationDrawable)) {
            if (animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
        }

        super.onDestroy();

        if (bannerAd != null) {
            // Clearing the listener first removes the holder's reference to the anonymous callback
            // that points back at this activity.
            bannerAd.listener = null;
            bannerAd.destroy();
            bannerAd = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The keep-screen-on flag is set on each resume and cleared in onPause, so it holds only
        // while the screen is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
