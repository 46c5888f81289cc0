/*
 * Shows a selected workout course before it starts. The course comes from TrainingCourseHolder,
 * its actions are fetched from the presenter and listed, and tapping an action or the start button
 * hands the course and actions on through shared holders. initView relies on initData having read
 * the course: the list, title and banner are built only when one was found, and with none the page
 * finishes. Back presses never close the page directly but open ActionBackWindow, whose buttons
 * end the page through exitWorkout. Starting the workout, exiting and a FinishEvent each clear the
 * holder's course.
 */
package abs.workout.coach.exercise.losebellyfat.training;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.ads.BannerAdHolder;
import abs.workout.coach.exercise.losebellyfat.comm.CommMvpActivity;
import abs.workout.coach.exercise.losebellyfat.comm.MvpContract;
import abs.workout.coach.exercise.losebellyfat.comm.launcher.ActivityLauncher;
import abs.workout.coach.exercise.losebellyfat.comm.recyclerview.listener.ItemClickListener;
import abs.workout.coach.exercise.losebellyfat.data.bus.event.FinishEvent;
import abs.workout.coach.exercise.losebellyfat.data.local.gen.CourseRecordDao;
import abs.workout.coach.exercise.losebellyfat.data.model.SportsAction;
import abs.workout.coach.exercise.losebellyfat.data.model.SportsCourse;
import abs.workout.coach.exercise.losebellyfat.data.network.model.AdsConfigModel;
import abs.workout.coach.exercise.losebellyfat.data.repository.CourseRecordRepository;
import abs.workout.coach.exercise.losebellyfat.data.repository.ReminderClassRepository;
import abs.workout.coach.exercise.losebellyfat.data.repository.SportsCourseRepository;
import abs.workout.coach.exercise.losebellyfat.training.adapter.ListDividerDecoration;
import abs.workout.coach.exercise.losebellyfat.training.adapter.WorkoutActionAdapter;
import abs.workout.coach.exercise.losebellyfat.training.contract.CourseActionContract;
import abs.workout.coach.exercise.losebellyfat.training.helper.TrainingCourseHolder;
import abs.workout.coach.exercise.losebellyfat.training.helper.TrainingState;
import abs.workout.coach.exercise.losebellyfat.training.helper.TrainingStatsHelper;
import abs.workout.coach.exercise.losebellyfat.training.presenter.ActionListPresenter;
import abs.workout.coach.exercise.losebellyfat.training.widget.ActionBackWindow;
import abs.workout.coach.exercise.losebellyfat.util.ActionPositionExtra;
import abs.workout.coach.exercise.losebellyfat.util.CommonUtil;
import abs.workout.coach.exercise.losebellyfat.util.Logger;
import abs.workout.coach.exercise.losebellyfat.util.PrefsManager;
import abs.workout.coach.exercise.losebellyfat.util.ResourceUtil;
import abs.workout.coach.exercise.losebellyfat.util.analytics.ActionAnalytics;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkoutDetailsActivity extends CommMvpActivity implements CourseActionContract.View {
    private WorkoutActionAdapter actionAdapter;
    private SportsCourse course;
    /**
     * This is the action list from the presenter. It is stored in TrainingCourseHolder before
     * another screen is opened, so those screens see this course's actions.
     */
    private ArrayList<SportsAction> actions;
    private LinearLayoutManager layoutManager;
    ItemClickListener actionClickListener = new ItemClickListener() {
        @Override
        public final void onItemClick(int position) {
            // ignore clicks that follow the previous one within 400 ms
            long now = System.currentTimeMillis();
            boolean fastClick;
            // The window starts at the last accepted click, because ignored clicks leave
            // lastClickTime alone. With it at 1000, a click at 1300 is dropped, and a click at
            // 1500 is accepted and becomes the new start. A stored time that is not earlier than
            // now counts as no recent click. The field is static on CommonUtil, so any other code
            // that uses it shares this window.
            if (CommonUtil.lastClickTime < now && now - CommonUtil.lastClickTime < 400L) {
                fastClick = true;
            } else {
                CommonUtil.lastClickTime = now;
                fastClick = false;
            }
            if (!fastClick) {
                // The actions go into the holder before the launch, and only the tapped position
                // travels in the extra.
                TrainingCourseHolder.getInstance().setActions(actions);
                ActivityLauncher.launch(WorkoutDetailsActivity.this, ActionDetailsActivity.class,
                        new ActionPositionExtra(position));
            }
        }
    };
    @BindView(R.id.recycler_action)
    RecyclerView mActionRecycler;
    @BindView(R.id.training_program_title)
    TextView mTitle;
    @BindView(R.id.training_program_back)
    ImageView mBack;
    @BindView(R.id.button_start)
    FrameLayout mStartView;
    @BindView(R.id.banner_layout)
    FrameLayout mBannerLayout;

    /**
     * This is read from the launching intent and only reported in the start-button analytics
     * event; it is null when the extra is absent.
     */
    private String startType;

    private ActionBackWindow exitDialog;
    private boolean firstLaunch;
    private int courseRecordCount = 0;
    private BannerAdHolder bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_workout_details;
    }

    @Override
    protected void initData() {
        super.initData();
        // Holds back the enter transition, which the course list may start with shared elements.
        supportPostponeEnterTransition();
        if (CommonUtil.isNotNull(getIntent())) {
            startType = getIntent().getStringExtra("EXTRA_WORKOUT_DETAILS_START_TYPE");
            firstLaunch = getIntent().getBooleanExtra("EXTRA_IS_FIRST", false);
        }

        // The course is read from the shared holder, not from the intent, and a null course ends
        // the page.
        course = TrainingCourseHolder.getInstance().course;

        if (CommonUtil.isNotNull(course)) {

            Logger.logWarn(TAG, course.toString());

            // Seeds TrainingState with this course's calories and time, with the time narrowed to
            // int.
            TrainingState.getInstance().courseCalories = course.getCalories();
            TrainingState.getInstance().courseTime = (int) course.getCourseTime();
            // The presenter is created as ActionListPresenter and must implement
            // CourseActionContract.Presenter, or this cast fails.
            actions = ((CourseActionContract.Presenter) mPresenter).getActions(course);

            long recordCourseId = course.getCourseId();
            // Counts only the records with this course id that are marked finished; an empty
            // result gives 0.
            List allRecords = CourseRecordRepository.getDao().queryBuilder()
                    .where(CourseRecordDao.Properties.CourseId.eq(recordCourseId), CourseRecordDao.Properties.IsFinish.eq(true)).build().list();
            courseRecordCount = CommonUtil.isEmptyCollection(allRecords) ? 0 : allRecords.size();

            //event_page_coursedetail
            boolean firstStart = PrefsManager.getInstance().getBoolean("KEY_FIRST_START_WORKOUT_DETAILS", true);
            // The flag defaults to true and is cleared on first read, so USER_CLICK_FIRST is true
            // only the very first time this page opens and false afterwards.
            if (firstStart) {
                PrefsManager.getInstance().putBoolean("KEY_FIRST_START_WORKOUT_DETAILS", false);
            }
            int courseType = course.getCourseType();
            int courseId = course.getCourseId();
            Map<String, Object> params = new HashMap<>();
            params.put("COURSE_TYPE", courseType);
            params.put("COURSE_NAME", SportsCourseRepository.getCourseName(courseType));
            params.put("COURSE_ID", courseId);
            params.put("USER_CLICK_FIRST", firstStart);
            ActionAnalytics.logEvent("page_coursedetail", params);
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected MvpContract.MvpPresenter createPresenter() {
        return new ActionListPresenter();
    }

    @Override
    protected void initView() {
        setStatusBarColor(FitApplication.getInstance().getResources().getColor(R.color.common_state_bar), false);
        // The exit dialog is built once here and reused by every back press;
        // RestRemindDialogListener handles its button clicks.
        exitDialog = new ActionBackWindow();
        exitDialog.listener = new RestRemindDialogListener(this);
        if (CommonUtil.isNotNull(course)) {
            mTitle.setText(TrainingStatsHelper.getProgressText(course.getCourseId()));
            layoutManager = new LinearLayoutManager(FitApplication.getInstance());
            mActionRecycler.setLayoutManager(layoutManager);
            actionAdapter = new WorkoutActionAdapter(this);
            mActionRecycler.setItemAnimator(new DefaultItemAnimator());
            // The divider height is 11 dp converted to pixels with the screen density, for example
            // 33 px at density 3.
            mActionRecycler.addItemDecoration(new ListDividerDecoration(this, (int) (11 * ResourceUtil.getDensity()), FitApplication.getInstance().getResources().getColor(R.color.common_main_color)));
            mActionRecycler.addOnItemTouchListener(actionClickListener);
            if (CommonUtil.isNotEmptyCollection(actions)) {
                actionAdapter.setItems(actions);
            }
            mActionRecycler.setAdapter(actionAdapter);

            // A banner is created only when isWithinChance accepts this page's configured
            // frequency; otherwise the banner area is left untouched.
            if (AdsConfigModel.isWithinChance(FitApplication.getAdsConfig().bannerTrainDetailsFrequency)) {
                bannerView = new BannerAdHolder(this, getResources().getStringArray(R.array.all_banner));
                bannerView.setListener(new BannerAdHolder.BannerAdListener() {
                    @Override
                    public void onLoaded() {
                        mBannerLayout.setVisibility(View.VISIBLE);
                        bannerView.show(mBannerLayout);
                        // This is posted so the banner has been laid out and has its real height.
                        // The list and the start button are then bottom-padded by that height so
                        // their content stays clear of the banner.
                        mBannerLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                mActionRecycler.setPadding(0, 0, 0, mBannerLayout.getHeight());
                                mStartView.setPadding(0, 0, 0, mBannerLayout.getHeight());
                            }
                        });
                    }

                    @Override
                    public void onLoadFailed() {
                        mBannerLayout.setVisibility(View.GONE);
                    }
                });
            }
        }

        //开始锻炼的背景按钮，放大缩小
        FrameLayout workoutsGoBackground = mStartView;
        // Scales the start button from 1 to 1.3 and back in 1200 ms passes, repeating without end;
        // REVERSE mode plays every other pass backwards.
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animX = ObjectAnimator.ofFloat(workoutsGoBackground, "scaleX",
                1f, 1.3f);
        animX.setRepeatMode(ObjectAnimator.REVERSE);
        animX.setRepeatCount(ObjectAnimator.INFINITE);
        ObjectAnimator animY = ObjectAnimator.ofFloat(workoutsGoBackground, "scaleY",
                1f, 1.3f);
        animY.setRepeatMode(ObjectAnimator.REVERSE);
        animY.setRepeatCount(ObjectAnimator.INFINITE);
        animatorSet.setDuration(1200);
        animatorSet.play(animX).with(animY);
        animatorSet.start();
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Expects course to be non-null, as set in initData. The first-click flag works like the one
     * there, under its own key, and startType from the intent is added to the event.
     */
    @OnClick(R.id.button_start)
    public void gotoWorkout() {
        //event_click_coursedetail_start
        boolean firstClickGo = PrefsManager.getInstance().getBoolean("KEY_FIRST_START_WORKOUT_DETAILS_CLICK_GO", true);
        if (firstClickGo) {
            PrefsManager.getInstance().putBoolean("KEY_FIRST_START_WORKOUT_DETAILS_CLICK_GO", false);
        }
        int courseType = course.getCourseType();
        int courseId = course.getCourseId();
        Map<String, Object> params = new HashMap<>();
        params.put("COURSE_TYPE", courseType);
        params.put("COURSE_NAME", SportsCourseRepository.getCourseName(courseType));
        params.put("COURSE_ID", courseId);
        params.put("USER_CLICK_WORKOUT_DETAILS_START", startType);
        params.put("USER_CLICK_FIRST", firstClickGo);
        ActionAnalytics.logEvent("click_coursedetail_start", params);

        ((CourseActionContract.Presenter) mPresenter).onCourseSelected(course);
        // The next screen's inputs are stored before it is launched: the actions go in the holder
        // and the course goes in TrainingState.currentCourse.
        TrainingCourseHolder.getInstance().setActions(actions);
        TrainingState.getInstance().currentCourse = course;
        ActivityLauncher.launch(this, ActionMainActivity.class, null);

        // The holder's course is cleared after the launch and the page closes, so the course stays
        // reachable through TrainingState but not through the holder.
        TrainingCourseHolder.getInstance().course = null;
        finish();
    }

    /**
     * Does not call super, so back never closes the page itself. It shows the exit dialog instead,
     * whose top text names the next reminder time when one is pending and otherwise uses the
     * one-button text.
     */
    @Override
    public void onBackPressed() {
        if (ReminderClassRepository.isNextReminderPending()) {
            String text = ResourceUtil.getStringRes(R.string.action_back_dialog_two_btn, ReminderClassRepository.getLatestTimeText());
            exitDialog.setAboveText(text);
        } else {
            exitDialog.setAboveText(FitApplication.getInstance().getString(R.string.action_back_dialog_one_btn));
        }
        exitDialog.setContent(FitApplication.getInstance().getString(R.string.action_back_dialog_content));
        exitDialog.show(getSupportFragmentManager());
    }

    @Override
    protected void onDestroy() {
        // Releases the banner ad, if one was created, when the page is destroyed.
        super.onDestroy();
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
    }

    /**
     * The toolbar back icon goes through the same exit dialog as the system back key.
     */
    @OnClick(R.id.training_program_back)
    public void onClose() {
        onBackPressed();
    }

    /**
     * Called from the exit dialog's buttons: clears the shared course, marks the application ready
     * and closes the page.
     */
    final void exitWorkout() {
        TrainingCourseHolder.getInstance().course = null;
        FitApplication.setReady(true);
        finish();
    }

    /**
     * Otto bus subscriber: a FinishEvent closes this page and clears the shared course.
     */
    @Subscribe
    public void onFinishReceive(FinishEvent finishEvent) {
        finish();
        TrainingCourseHolder.getInstance().course = null;
    }


}
