/*
 * Runs the screen shown after a workout ends. initView leaves full-screen mode, stops the voice,
 * shows a loaded interstitial, moves the banner into this layout and speaks a completion line. It
 * then either finishes the host activity when no course is set, or fills the summary and opens a
 * week dialog or plays the enter animation. ReminderPresenter fills the screen through showPlan,
 * showExp and showReminderTime, and all figures come from the shared TrainingState singleton. Back
 * or the toolbar close button leads to onClose, which saves the reminder, opens
 * TrainRecordingActivity, clears the training state and finishes the host.
 */
package abs.workout.coach.exercise.losebellyfat.training.fragment;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.ads.InterstitialAdHolder;
import abs.workout.coach.exercise.losebellyfat.comm.BaseDialogFragment;
import abs.workout.coach.exercise.losebellyfat.comm.BaseActionFragment;
import abs.workout.coach.exercise.losebellyfat.comm.CommActivity;
import abs.workout.coach.exercise.losebellyfat.comm.MvpContract;
import abs.workout.coach.exercise.losebellyfat.data.holder.EventBus;
import abs.workout.coach.exercise.losebellyfat.data.repository.SportsCourseRepository;
import abs.workout.coach.exercise.losebellyfat.health.widget.AddWeightDiaLog;
import abs.workout.coach.exercise.losebellyfat.home.bean.HomeRange;
import abs.workout.coach.exercise.losebellyfat.training.ActionMainActivity;
import abs.workout.coach.exercise.losebellyfat.training.TrainRecordingActivity;
import abs.workout.coach.exercise.losebellyfat.training.contract.TrainingContract;
import abs.workout.coach.exercise.losebellyfat.training.helper.TrainingCourseHolder;
import abs.workout.coach.exercise.losebellyfat.training.helper.TrainingState;
import abs.workout.coach.exercise.losebellyfat.training.helper.TrainingStatsHelper;
import abs.workout.coach.exercise.losebellyfat.training.helper.TrainingViewUtil;
import abs.workout.coach.exercise.losebellyfat.training.model.TrainingSummary;
import abs.workout.coach.exercise.losebellyfat.training.presenter.ReminderPresenter;
import abs.workout.coach.exercise.losebellyfat.training.widget.WonderfulDialog;
import abs.workout.coach.exercise.losebellyfat.util.AnimationUtils;
import abs.workout.coach.exercise.losebellyfat.util.DateUtils;
import abs.workout.coach.exercise.losebellyfat.util.DeviceUtils;
import abs.workout.coach.exercise.losebellyfat.util.Logger;
import abs.workout.coach.exercise.losebellyfat.util.PrefsManager;
import abs.workout.coach.exercise.losebellyfat.util.ResourceUtil;
import abs.workout.coach.exercise.losebellyfat.util.ShareHelper;
import abs.workout.coach.exercise.losebellyfat.util.ShareImageUtil;
import abs.workout.coach.exercise.losebellyfat.util.TaskUtil;
import abs.workout.coach.exercise.losebellyfat.util.analytics.ActionAnalytics;
import abs.workout.coach.exercise.losebellyfat.util.analytics.Analytics;
import abs.workout.coach.exercise.losebellyfat.view.ShareCard;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.backpress.guard.core.BackPressHandler;
import com.squareup.otto.Subscribe;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * A simple {@link Fragment} subclass.
 */
public class ActionCompleteFragment extends BaseActionFragment implements InterstitialAdHolder.InterstitialAdListener, BaseDialogFragment.DialogListener,
        TrainingContract.View, BackPressHandler {


    /**
     * Copied from plan.todayFirst in showPlan, and passed on as START_WITH_ANIMATION only when
     * onClose finds the course day completed.
     */
    private boolean startWithAnimation;
    @BindView(R.id.txt_time)
    TextView mCompleteTimeTv;
    @BindView(R.id.txt_group)
    TextView mCompleteGroupTv;
    @BindView(R.id.txt_kcal)
    TextView mCompleteKcalTv;
    @BindView(R.id.reminder_layout)
    RelativeLayout mReminderLayout;
    @BindView(R.id.reminder_time)
    TextView mReminderTime;
    @BindView(R.id.complete_reminder_switch)
    SwitchCompat mCompleteReminderSwitch;
    @BindView(R.id.complete_type_tet)
    TextView mCompleteTypeTet;
    @BindView(R.id.complete_day_tet)
    TextView mCompleteDayTet;
    @BindView(R.id.ivLight)
    RadioButton mIvLight;
    @BindView(R.id.ivModerate)
    RadioButton mIvModerate;
    @BindView(R.id.ivHard)
    RadioButton mIvHard;
    @BindView(R.id.complete_motion_woman)
    ImageView mCompleteMotionWoman;
    @BindView(R.id.banner_layout)
    FrameLayout mBannerLayout;
    @BindView(R.id.share_card)
    ShareCard mShareCard;
    /**
     * A new sheet is created on each toolbar share click, and each share method dismisses
     * whichever one is stored here.
     */
    private BottomSheetDialog shareDialog;

    /**
     * The 0-to-1 animator from playEnterAnimation; a running one is cancelled before a new one
     * starts and again in onDestroyView.
     */
    private ValueAnimator progressAnimator;

    /**
     * Set from plan.totalDays in showPlan; it stays 0 when that text is null or empty, and
     * parseInt throws if the text is not a number.
     */
    private int parsedReminderValue = 0;

    /**
     * Shown in the kcal field and on the share card. It stays "0" until showPlan fills it with the
     * calories.
     */
    private String kcalText = "0";
    /**
     * The 3-second share-card save timer from showPlan, handed to TaskUtil.cancelSafely in
     * onDestroyView.
     */
    private Disposable completeSubscription;

    /**
     * The localized label of the last feel button tapped; it is null until a tap and is logged
     * once in onDestroyView.
     */
    private String difficultyChoice;
    /**
     * Set to the current action's name in showPlan; updateSummaryViews declares a local of the
     * same name, which hides this field there.
     */
    private String courseName = "";

    /**
     * The count of finished records in plan.courseRecords; showPlan compares it with plan.weekDays
     * to set weekGoalReached.
     */
    private int weekFinishedDays = 0;

    /**
     * workoutExp keeps only the latest value given to showExp, while totalExp sums every value
     * received.
     */
    private int workoutExp = 0;
    private int totalExp = 0;

    /**
     * Cancels and detaches any animation on the view, so the next startAnimation begins from the
     * start; a view with no animation is left alone.
     */
    private static void cancelViewAnimation(View v) {
        final Animation animation = v.getAnimation();
        if (animation != null) {
            animation.cancel();
            v.setAnimation(null);
        }
    }

    @Override
    protected final void onViewCreatedHook() {
        super.onViewCreatedHook();
    }

    @Override
    protected final void initView() {
        // The host must be ActionMainActivity, or this cast throws ClassCastException.
        CommActivity activity = (ActionMainActivity) getActivity();
        WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        // Clearing the FULLSCREEN bit in place keeps every other window flag, and NO_LIMITS is
        // then cleared so the layout stays inside the system bars again.
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().setAttributes(attrs);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        ((ActionMainActivity) getActivity()).stopVoice();
        ((ActionMainActivity) getActivity()).setVoiceEnabled(false);
        ActionMainActivity interstitialActivity = ((ActionMainActivity) getActivity());
        // The ad is shown only if it has already loaded, and this fragment is set as its listener
        // before show so it gets the ad's callbacks.
        if (interstitialActivity.interstitialAd != null && interstitialActivity.interstitialAd.isLoaded()) {
            interstitialActivity.interstitialAd.listener = this;
            interstitialActivity.interstitialAd.show();
        }
        if (((ActionMainActivity) getActivity()).isBannerReady()) {
            ActionMainActivity bannerActivity = ((ActionMainActivity) getActivity());
            FrameLayout bannerLayout = mBannerLayout;
            // The primary and secondary containers are emptied first, then banner_layout becomes
            // tertiaryLayout and the banner is shown there.
            if (bannerActivity.primaryLayout != null) {
                bannerActivity.primaryLayout.removeAllViews();
            }
            if (bannerActivity.secondaryLayout != null) {
                bannerActivity.secondaryLayout.removeAllViews();
            }
            bannerActivity.tertiaryLayout = bannerLayout;
            bannerActivity.tertiaryLayout.setVisibility(View.VISIBLE);
            bannerActivity.bannerAd.show(bannerActivity.tertiaryLayout);
        }
        String text = getResources().getString(R.string.tts_action_complete);
        FitApplication.getInstance().speak(text);
        // With no course every later read of currentCourse would fail, so the host is closed
        // without drawing the summary.
        if (TrainingState.getInstance().currentCourse == null) {
            ((ActionMainActivity) getActivity()).finish();
        } else {
            updateSummaryViews();
            // courseId is zero-based, so a dialog appears on days 7, 14, 21, 28 and so on.
            // courseId 13 gives days 14 and weeks 2, reduced against 4 to "1/2"; courseId 20 gives
            // 3, which does not divide 4, so "3/4"; courseId 27 gives 4 of 4, shown as common_all;
            // courseId 6 gives 1, which is not above 1, so "1/4".
            int days = TrainingState.getInstance().currentCourse.getCourseId() + 1;
            if (days % 7 == 0) {
                int weeks = days / 7;
                // The course length is fixed at four weeks here.
                int sumWeek = 4;
                if (weeks > 1 && sumWeek % weeks == 0) {
                    // 约分已完成周数与总周数
                    int greatest = sumWeek / weeks;
                    weeks = weeks / greatest;
                    sumWeek = sumWeek / greatest;
                }
                String weekText;
                if (weeks == sumWeek) {
                    weekText = getString(R.string.common_all);
                } else {
                    weekText = String.valueOf(weeks) + "/" + String.valueOf(sumWeek);
                }
                // Only one of the two runs: the week dialog or the enter animation played
                // directly.
                WonderfulDialog wonderfulDialog = new WonderfulDialog();
                wonderfulDialog.content = getString(R.string.wonderful_content, weekText);
                wonderfulDialog.listener = this;
                wonderfulDialog.show(getFragmentManager());
            } else {
                playEnterAnimation();
            }
            // A state other than 0 means no reminder of this course is on. The switch is turned
            // on and the reminder time is set to now.
            if (((TrainingContract.Presenter) mPresenter).checkReminderState() != 0) {
                mCompleteReminderSwitch.setChecked(true);
                ((TrainingContract.Presenter) mPresenter).useCurrentTime();
            }
        }
    }

    @Override
    protected final void onResumeHook() {
        // If the base resume step throws, the host activity is closed instead.
        try {
            super.onResumeHook();
        } catch (Exception e) {
            ((ActionMainActivity) getActivity()).finish();
        }
    }

    @Override
    public final boolean isReminderOn() {
        return mCompleteReminderSwitch.isChecked();
    }

    @Override
    public final void showReminderTime(int hour, int minute) {
        // Pads each single-digit part with a leading zero, so hour 7 and minute 5 show "07:05";
        // values of two or more digits are left as they are.
        String sHour = String.valueOf(hour);
        String sMin = String.valueOf(minute);
        if (sHour.length() < 2) {
            sHour = "0" + sHour;
        }
        if (sMin.length() < 2) {
            sMin = "0" + sMin;
        }
        mReminderTime.setText(sHour + ":" + sMin);
    }

    @Override
    public final void setReminderPromptVisibility(int visibility) {
        mReminderLayout.setVisibility(visibility);
    }

    @Override
    public final void onStartCountdown() {

    }

    /**
     * Pausing and finishing the countdown both replay the enter animation; starting and resuming
     * it do nothing.
     */
    @Override
    public final void onPauseCountdown() {
        playEnterAnimation();
    }

    @Override
    public final void onResumeCountdown() {

    }

    @Override
    public final void onFinishCountdown() {
        playEnterAnimation();
    }

    @Override
    public final Context getContext() {
        // Toasts here take this value, which is null while the fragment is not attached.
        return getActivity();
    }

    /**
     * Returns layout resource ID.
     */
    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_action_complete;
    }

    @Override
    protected final MvpContract.MvpPresenter createPresenter() {
        return new ReminderPresenter();
    }

    @Override
    public final void showPlan(TrainingSummary plan) {
        // A null plan is ignored, so kcal keeps "0" and no analytics or experience step runs.
        if (plan == null) {
            return;
        }

        startWithAnimation = plan.todayFirst;

        String days = plan.totalDays;
        if (!TextUtils.isEmpty(days)) {
            parsedReminderValue = Integer.parseInt(days);
        }

        // The flag defaults to true and is stored as false right away, so USER_CLICK_FIRST is true
        // only until this method first runs.
        boolean firstClick = PrefsManager.getInstance().getBoolean("KEY_FIRST_START_WORKOUT_COMPLETE", true);
        if (firstClick) {
            PrefsManager.getInstance().putBoolean("KEY_FIRST_START_WORKOUT_COMPLETE", false);
        }
        // Unlike initView, this path does not check currentCourse for null.
        int courseType = TrainingState.getInstance().currentCourse.getCourseType();
        int courseId = TrainingState.getInstance().currentCourse.getCourseId();
        Map<String, Object> para = new HashMap<>();
        para.put("COURSE_TYPE", courseType);
        para.put("COURSE_NAME", SportsCourseRepository.getCourseName(courseType));
        para.put("COURSE_ID", courseId);
        para.put("USER_CLICK_FIRST", firstClick);
        ActionAnalytics.logEvent("page_complete", para);


        // The calories are read as they stand, and the summary is redrawn so the kcal field and
        // share card pick them up.
        kcalText = String.valueOf(TrainingState.getInstance().calories);
        weekFinishedDays = TrainingViewUtil.countFinished(plan.courseRecords);
        courseName = TrainingState.getInstance().currentAction.getName();
        updateSummaryViews();

        // Unlike totalDays, continuousDays is parsed with no empty check, so a null, empty or
        // non-numeric value throws here.
        TrainingState.getInstance().continuousDays = Integer.parseInt(plan.continuousDays);
        // The weekly goal counts as met only when the finished count equals plan.weekDays exactly.
        TrainingState.getInstance().weekGoalReached = (weekFinishedDays == plan.weekDays);
        ((TrainingContract.Presenter) mPresenter).awardExp();

        // After 3000 ms the share card image is saved in accept, which runs on the main thread
        // because of observeOn.
        completeSubscription = Observable.timer(3000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer() {
                    @Override
                    public final void accept(Object o) throws Exception {
                        ShareImageUtil.saveShareCardImage(mShareCard);
                    }
                });

        Logger.log(TAG, plan);
    }

    @Override
    public final void showExp(int exp) {
        // totalExp accumulates across calls, so each repeated showExp adds again.
        workoutExp = exp;
        totalExp += workoutExp;
        updateSummaryViews();
    }

    /**
     * 更新Summary结果
     */
    private void updateSummaryViews() {
        // Writes the final totals at once, with no count-up, and needs currentCourse to be
        // non-null.
        mCompleteTimeTv.setText(DateUtils.formatDuration(TrainingState.getInstance().elapsedSeconds));
        mCompleteGroupTv.setText(String.valueOf(TrainingState.getInstance().finishedActions));
        mCompleteKcalTv.setText(kcalText);
        int courseType = TrainingState.getInstance().currentCourse.getCourseType();
        String courseName = SportsCourseRepository.getCourseName(courseType);
        mCompleteTypeTet.setText(courseName);
        String progressText = TrainingStatsHelper.getProgressText(TrainingState.getInstance().currentCourse.getCourseId());
        mCompleteDayTet.setText(progressText);
        // Redrawing the summary also refreshes the share card, so both always show the same time
        // and kcal.
        updateShareCard();
    }

    private void playEnterAnimation() {
        // A count-up still running is cancelled first, so two of them do not write the same views
        // at once.
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
        ImageView target = mCompleteMotionWoman;
        AnimatorSet animatorSet = new AnimatorSet();
        // The figure shrinks from 1.4 to 1.0 times its size on both axes over 3000 ms, the same
        // length as the count-up.
        ObjectAnimator enterX = ObjectAnimator.ofFloat(target, "scaleX", 1.4f, 1.0f);
        ObjectAnimator enterY = ObjectAnimator.ofFloat(target, "scaleY", 1.4f, 1.0f);
        animatorSet.setDuration(3000);
        animatorSet.play(enterX).with(enterY);
        animatorSet.start();
        progressAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        mCompleteMotionWoman.setImageResource(R.drawable.run_woman);
        ((AnimationDrawable) mCompleteMotionWoman.getDrawable()).start();
        // Each frame of the 0-to-1 value goes to ActionCompleteAnimatorListener, and the linear
        // interpolator keeps the pace even.
        progressAnimator.addUpdateListener(new ActionCompleteAnimatorListener(this));
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.setDuration(3000);
        progressAnimator.start();
    }


    @Override
    public final boolean onBackPressed() {
        // Back is always consumed, and onClose then finishes the host.
        onClose();
        return true;
    }

    /**
     * Saves the share image and sends it to the Facebook app with the share text if that package
     * is installed, or shows a toast if not. The sheet is dismissed either way, and the Instagram
     * and Twitter methods follow the same steps with their own package and error text.
     */
    final void shareToFacebook() {
        Analytics.getInstance().logEvent("click_share_fb");
        String imagePath = ShareImageUtil.saveShareImage(((ActionMainActivity) getActivity())).getAbsolutePath();
        String text = FitApplication.getInstance().getString(R.string.share_content_des);
        if (DeviceUtils.isPackageInstalled(((ActionMainActivity) getActivity()), "com.facebook.katana")) {
            ShareHelper.shareImage(((ActionMainActivity) getActivity()), "com.facebook.katana", imagePath, text);
        } else {
            Toast.makeText(getContext(), R.string.presenter_facebook_share_error, Toast.LENGTH_SHORT).show();
        }
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
    }

    final void shareToInstagram() {
        Analytics.getInstance().logEvent("click_share_ins");
        String imagePath = ShareImageUtil.saveShareImage(((ActionMainActivity) getActivity())).getAbsolutePath();
        String text = FitApplication.getInstance().getString(R.string.share_content_des);
        if (DeviceUtils.isPackageInstalled(((ActionMainActivity) getActivity()), "com.instagram.android")) {
            ShareHelper.shareImage(((ActionMainActivity) getActivity()), "com.instagram.android", imagePath, text);
        } else {
            Toast.makeText(getContext(), R.string.presenter_instagram_share_error, Toast.LENGTH_SHORT).show();
        }
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
    }

    final void shareToTwitter() {
        Analytics.getInstance().logEvent("click_share_tw");
        String imagePath = ShareImageUtil.saveShareImage(((ActionMainActivity) getActivity())).getAbsolutePath();
        String text = FitApplication.getInstance().getString(R.string.share_content_des);
        if (DeviceUtils.isPackageInstalled(((ActionMainActivity) getActivity()), "com.twitter.android")) {
            ShareHelper.shareImage(((ActionMainActivity) getActivity()), "com.twitter.android", imagePath, text);
        } else {
            Toast.makeText(getContext(), R.string.presenter_twitter_share_error, Toast.LENGTH_SHORT).show();
        }
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
    }

    @OnClick(R.id.complete_current_layout)
    public void onClickCurrentLayout() {
        // A saved weight is reported back as an UPDATE_WEIGHT_DIALOG event to onReceive.
        new AddWeightDiaLog().show(getFragmentManager(), "");
        Analytics.getInstance().logEvent("CLICK_COMPLETE_WEIGHT");
    }

    @OnClick(R.id.iv_toolbar_share)
    public void onClickShare() {
        // Each click builds a new sheet and replaces the stored one, so the share methods dismiss
        // the latest sheet.
        shareDialog = new BottomSheetDialog(((ActionMainActivity) getActivity()));
        View shareView = View.inflate(((ActionMainActivity) getActivity()), R.layout.dialog_share_bottom, null);
        shareView.findViewById(R.id.iv_success_facebook).setOnClickListener(new ShareFacebookClickListener(this));
        shareView.findViewById(R.id.ic_success_inc).setOnClickListener(new ShareInstagramClickListener(this));
        shareView.findViewById(R.id.ic_success_twitter).setOnClickListener(new ShareTwitterClickListener(this));
        shareDialog.setContentView(shareView);
        shareDialog.show();
    }

    @OnClick({R.id.layout_success_twitter, R.id.layout_success_inc, R.id.layout_success_facebook})
    public void onClickShare(View view) {
        // The share rows in the layout call the same three methods; any other id is ignored.
        switch (view.getId()) {
            case R.id.layout_success_facebook:
                shareToFacebook();
                break;
            case R.id.layout_success_inc:
                shareToInstagram();
                break;
            case R.id.layout_success_twitter:
                shareToTwitter();
                break;
            default:
        }
    }

    @OnClick(R.id.iv_toolbar_back)
    public void onClose() {
        ((TrainingContract.Presenter) mPresenter).saveReminder();
        int courseType = TrainingState.getInstance().currentCourse.getCourseType();
        int continuousDays = SportsCourseRepository.getContinuousDays(courseType);
        int currentDay = TrainingState.getInstance().currentCourse.getCourseId();
        Intent intent = new Intent(((ActionMainActivity) getActivity()), TrainRecordingActivity.class);
        // courseId is zero-based. onResume has just raised the stored days to at least
        // courseId + 1, so this holds whenever this day is the furthest reached, and the health
        // page and home then move on to the next day. HomeRange carries the course type in start
        // and the day count in end.
        if (continuousDays == currentDay + 1) { //完成该课程
            intent.putExtra("START_WITH_ANIMATION", startWithAnimation);
            HomeRange homeRange = new HomeRange();
            homeRange.end = continuousDays;
            homeRange.start = courseType;
            intent.putExtra("GO_HEALTH_PAGE", true);
            intent.putExtra("COMPLETE_COURSE", homeRange);
        }
        // This extra is always false, whichever branch ran above.
        intent.putExtra("EXTRA_IS_TOP", false);
        startActivity(intent);

        TrainingCourseHolder.getInstance().clearActions();
        TrainingState.getInstance().reset();

        ((ActionMainActivity) getActivity()).finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The save timer is cancelled here, so the share card is not saved after the views are
        // released.
        TaskUtil.cancelSafely(completeSubscription);
        // A count-up still running would go on updating the released views.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        // Only the last feel picked is logged, once, and nothing is logged if no button was
        // tapped.
        if (!TextUtils.isEmpty(difficultyChoice)) {
            String choice = difficultyChoice;
            Map<String, Object> para = new HashMap<>();
            para.put("USER_CLICK_DIFFICULTY", choice);
            ActionAnalytics.logEvent("select_difficulty", para);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private boolean weightUpdated = false;

    @Subscribe
    public void onReceive(String txt) {
        if (TextUtils.equals(txt, "UPDATE_WEIGHT_DIALOG")) {
            // Set when a weight is saved, together with a success toast.
            weightUpdated = true;
            Toast.makeText(getContext(), R.string.common_success, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.ivLight, R.id.ivModerate, R.id.ivHard})
    public void onViewClicked(View view) {
        // All three pulses are cancelled first, so only the tapped button animates, and the last
        // tap decides difficultyChoice.
        cancelViewAnimation(mIvLight);
        cancelViewAnimation(mIvModerate);
        cancelViewAnimation(mIvHard);
        switch (view.getId()) {
            case R.id.ivLight:
                difficultyChoice = getString(R.string.action_feel_light);
                mIvLight.startAnimation(AnimationUtils.createScaleAnimation());
                break;
            case R.id.ivModerate:
                difficultyChoice = getString(R.string.action_feel_moderate);
                mIvModerate.startAnimation(AnimationUtils.createScaleAnimation());
                break;
            case R.id.ivHard:
                difficultyChoice = getString(R.string.action_feel_hard);
                mIvHard.startAnimation(AnimationUtils.createScaleAnimation());
                break;
            default:
        }
    }

    private void updateShareCard() {
        ShareCard shareCard = mShareCard;
        // The title shows the one-based day, so courseId 0 reads as day 1; the kcal line shows "0"
        // until showPlan sets kcalText.
        String dayText = String.valueOf(TrainingState.getInstance().currentCourse.getCourseId() + 1);
        shareCard.mShareTitleTv.setText(ResourceUtil.getStringRes(R.string.share_card_title, dayText));
        String timeText = DateUtils.formatDuration(TrainingState.getInstance().elapsedSeconds);
        shareCard.mShareTimeTv.setText(timeText);
        shareCard.mShareKcalTv.setText(ResourceUtil.getStringRes(R.string.share_unit_kcalc, kcalText));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Each stop silences TTS and posts two String events for subscribers, including when the
        // app only goes to the background.
        FitApplication.getInstance().stopTts();
        EventBus.post("WEEK_PLAN_CHANGE");
        EventBus.post("PARTICIPATE_COURSE");
    }
}
