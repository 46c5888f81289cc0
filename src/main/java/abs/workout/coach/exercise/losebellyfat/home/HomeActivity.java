/*
 * Drives the home screen as the view half of HomePresenter. The presenter calls showCoursesAndApps
 * to build four banner pages: three stage lists of 28 days each, then an app list. Other HomeView
 * calls raise the update, congratulation and rate dialogs. Each stage page pairs with the
 * StageAdapter and LinearLayoutManager at the same index, and the banner's current item decides
 * which pair clicks and resume checks read. Day taps, the go button and dialog buttons all pass
 * through handleStartClick, which opens WorkoutDetailsActivity. Otto events move pages and refresh
 * headers, and the back key steps through the effect, the drawer and the dialogs.
 */
package abs.workout.coach.exercise.losebellyfat.home;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.ads.BannerAdHolder;
import abs.workout.coach.exercise.losebellyfat.ads.InterstitialAdHolder;
import abs.workout.coach.exercise.losebellyfat.comm.CommMvpActivity;
import abs.workout.coach.exercise.losebellyfat.comm.MvpContract;
import abs.workout.coach.exercise.losebellyfat.comm.launcher.ActivityLauncher;
import abs.workout.coach.exercise.losebellyfat.data.holder.EventBus;
import abs.workout.coach.exercise.losebellyfat.data.bus.event.FinishEvent;
import abs.workout.coach.exercise.losebellyfat.data.local.gen.CourseRecordDao;
import abs.workout.coach.exercise.losebellyfat.data.model.AppItem;
import abs.workout.coach.exercise.losebellyfat.data.model.CourseCategory;
import abs.workout.coach.exercise.losebellyfat.data.model.CourseRecord;
import abs.workout.coach.exercise.losebellyfat.data.model.SportsCourse;
import abs.workout.coach.exercise.losebellyfat.data.network.model.UpdateModel;
import abs.workout.coach.exercise.losebellyfat.data.repository.CourseRecordRepository;
import abs.workout.coach.exercise.losebellyfat.data.repository.ReminderClassRepository;
import abs.workout.coach.exercise.losebellyfat.data.repository.SportsCourseRepository;
import abs.workout.coach.exercise.losebellyfat.home.bean.HomeRange;
import abs.workout.coach.exercise.losebellyfat.home.contract.HomeContract;
import abs.workout.coach.exercise.losebellyfat.home.presenter.HomePresenter;
import abs.workout.coach.exercise.losebellyfat.home.stage.AppListAdapter;
import abs.workout.coach.exercise.losebellyfat.home.stage.StageAdapter;
import abs.workout.coach.exercise.losebellyfat.home.stage.SpacingDecoration;
import abs.workout.coach.exercise.losebellyfat.home.stage.StagePageTransformer;
import abs.workout.coach.exercise.losebellyfat.home.widget.ResetDialog;
import abs.workout.coach.exercise.losebellyfat.home.widget.StageView;
import abs.workout.coach.exercise.losebellyfat.setting.AboutAppActivity;
import abs.workout.coach.exercise.losebellyfat.setting.ContourFragment;
import abs.workout.coach.exercise.losebellyfat.setting.SoundSelectActivity;
import abs.workout.coach.exercise.losebellyfat.training.TrainFragment;
import abs.workout.coach.exercise.losebellyfat.training.TrainRecordingActivity;
import abs.workout.coach.exercise.losebellyfat.training.WorkoutDetailsActivity;
import abs.workout.coach.exercise.losebellyfat.training.dialog.RateDialog;
import abs.workout.coach.exercise.losebellyfat.training.dialog.UpdateDialog;
import abs.workout.coach.exercise.losebellyfat.training.helper.TrainingCourseHolder;
import abs.workout.coach.exercise.losebellyfat.training.widget.ActionBackWindow;
import abs.workout.coach.exercise.losebellyfat.util.DateUtils;
import abs.workout.coach.exercise.losebellyfat.util.DeviceUtils;
import abs.workout.coach.exercise.losebellyfat.util.FeedbackHelper;
import abs.workout.coach.exercise.losebellyfat.util.Logger;
import abs.workout.coach.exercise.losebellyfat.util.NotificationHelper;
import abs.workout.coach.exercise.losebellyfat.util.PrefsManager;
import abs.workout.coach.exercise.losebellyfat.util.ResourceUtil;
import abs.workout.coach.exercise.losebellyfat.util.StartIntentInitializer;
import abs.workout.coach.exercise.losebellyfat.util.StoreUtils;
import abs.workout.coach.exercise.losebellyfat.util.analytics.ActionAnalytics;
import abs.workout.coach.exercise.losebellyfat.util.analytics.Analytics;
import abs.workout.coach.exercise.losebellyfat.view.AppBackDialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.opensource.svgaplayer.SVGAImageView;
import com.squareup.otto.Subscribe;

import org.greenrobot.greendao.query.QueryBuilder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Home screen: a banner of three 28-day stage pages, each with its own StageAdapter
 * and LinearLayoutManager at the same index, plus the side drawer, ad slots and back-key prompts.
 * Index 0..2 is the stage index throughout; banner positions of 3 or more are treated as non-stage
 * pages.
 */
public class HomeActivity extends CommMvpActivity
        implements HomeContract.HomeView,
        StageView.StageClickListener,
        ViewPager.OnPageChangeListener,
        DrawerLayout.DrawerListener,
        View.OnClickListener {
    @BindView(R.id.main_drawer_layout)
    public DrawerLayout mSlideMenu;

    /**
     * Particle overlay shown while an interstitial loads; its start and stop steps only act when
     * its background drawable is Animatable.
     */
    @BindView(R.id.animated_particle_effects)
    ImageView mAnimatedParticleEffects;

    @BindView(R.id.windmill_ad_svg_img)
    SVGAImageView mWindMillImg;

    @BindView(R.id.v_shadow)
    View mShadow;

    /**
     * Kept in step by onDrawerOpened and onDrawerClosed; onKeyUp reads it so that back closes an
     * open drawer instead of going on to the exit logic.
     */
    private boolean drawerOpen;

    /**
     * Filled in initView. bindStage and the scroll helpers read these by stage index, so they
     * must exist before showCoursesAndApps runs.
     */
    private ArrayList<StageAdapter> stageAdapters;

    /**
     * Parallel to stageAdapters by stage index. bindStage swaps in a new manager for each freshly
     * inflated list, and scrollToStage and onReceiveCompleteCourseInfo ask it for visible or
     * laid-out rows.
     */
    private ArrayList<LinearLayoutManager> stageLayoutManagers;

    /**
     * The banner page view of the first stage.
     */
    View stagePage0;
    /**
     * The second and third stage pages, and the app list page at banner position 3. All are
     * inflated in showCoursesAndApps and are read by getStageList and RestartResetListener.
     */
    View stagePage1;
    View stagePage2;
    View appListView;

    /**
     * 110/360 of the screen width in pixels. For example, a 1080 px wide screen gives 110 * 1080 /
     * 360 = 330. Multiplying before dividing keeps the integer result close to the exact fraction.
     */
    private int bannerItemWidth;

    @BindView(R.id.iv_point)
    ImageView mPointImg;
    @BindView(R.id.banner_layout)
    FrameLayout mBannerLayout;
    @BindView(R.id.iv_new)
    ImageView mNewImg;
    @BindView(R.id.home_banner)
    BGABanner mHomeBanner;
    @BindView(R.id.home_bottom_layout)
    LinearLayout mBottomLayout;

    /**
     * Created lazily on the windmill tap and destroyed by releaseShuffleDialog on back or in
     * onDestroy, after which the next tap builds a fresh one.
     */
    private InterstitialAdHolder shuffleDialog;
    /**
     * Built in initView from the all_banner id array; its listener shows or hides mBannerLayout,
     * and onDestroy clears it.
     */
    private BannerAdHolder bannerAdController;
    /**
     * Set by the "SHOW_RATE" bus event and consumed once in checkCourseState, so the presenter's
     * rate check waits for the next resume.
     */
    private boolean showRateOnResume;
    int pendingPosition;

    private ActionBackWindow exitDialog;
    private AppBackDialog launchDialog;
    /**
     * The update, reset, second update and rate dialogs are each created and added to the fragment
     * manager only the first time they are needed. Later calls change their fields and call
     * showDialog again.
     */
    private UpdateDialog updateDialog;
    private ResetDialog resetDialog;
    private UpdateDialog secondUpdateDialog;
    private RateDialog rateDialog;

    /**
     * 是否曾经展示过exit dialog。因为每一次back按钮按下去，都会调用到 onKeyUp，如果已经展示过了还是会展示，会导致出现两个
     * exit dialog，所以需要标志一下
     */
    boolean exitDialogShown = false;

    /**
     * 是否第一次被加载
     */
    private boolean firstLoad = true;

    /**
     * 刷新指定stage的列表
     *
     * @param pageIndex page index, 0-based
     */
    private void refreshStageAdapter(int pageIndex) {
        stageAdapters.get(pageIndex).notifyDataSetChanged();
    }

    /**
     * 滚动到对应的位置
     * @param completed the target item position
     */
    private void scrollToStage(int completed, int pageIndex) {
        RecyclerView stageRecycler = getStageList(pageIndex);
        // completed is a week row index from 0 to 3, since callers pass min(completedDays / 7, 3);
        // row 0 simply jumps to the top.
        if (completed == 0) {
            stageRecycler.scrollToPosition(0);
        } else {
            LinearLayoutManager layoutManager = stageLayoutManagers.get(pageIndex);
            int firstIndex = layoutManager.findFirstVisibleItemPosition();
            int lastIndex = layoutManager.findLastVisibleItemPosition();
            /* (first, last] Visible */
            if (completed > firstIndex && completed <= lastIndex) {
                /* child index in recycler view */
                int cIndex = completed - firstIndex;
                // A row already on screen is moved by exactly its child's top offset, which puts
                // it at the list's top edge. cIndex is at least 1 because completed > firstIndex.
                // Example: with rows 0 to 2 visible and completed 2, child 2 is scrolled up by its
                // top.
                stageRecycler.scrollBy(0, stageRecycler.getChildAt(cIndex).getTop());
            } else {
                // Rows off screen are brought into view with scrollToPosition, which does not
                // align them to the top the way the branch above does.
                stageRecycler.scrollToPosition(completed);
            }
        }
    }

    /**
     * Rewrites only the header texts and progress bar of an already bound page and records the new
     * completed count on its adapter. Unlike bindStage, it keeps the adapter, stage object and
     * layout manager.
     */
    private void bindStageHeader(View itemView, int completedDay, int stageIndex) {
        // set the course's course information, such as finish schedule
        TextView courseSchedule = itemView.findViewById(R.id.tv_dat_left);
        TextView courseProgress = itemView.findViewById(R.id.tv_progress);
        courseSchedule.setText(ResourceUtil.getStringRes(R.string.days_left,
                28 - completedDay));
        // 仅仅保留两位小数
        BigDecimal decimal = new BigDecimal(completedDay / 28.0F
                * 100).setScale(2, BigDecimal.ROUND_HALF_UP);
        // Example: 10 completed days give 10 / 28 * 100 = 35.714…, rounded half up to 35.71. The
        // text shows "35.71%" and the bar, whose max is 100, gets the truncated 35.
        double progress = decimal.doubleValue();
        ProgressBar progressBar = itemView.findViewById(R.id.pb_progress);
        progressBar.setMax(100);
        courseProgress.setText(String.valueOf(progress).concat("%"));
        progressBar.setProgress((int) progress);
        StageAdapter adapter = stageAdapters.get(stageIndex);
        // Edits the adapter's stage object in place, so it needs bindStage to have set
        // adapter.stage first; the list shows the new count on its next refresh.
        adapter.stage.completedDays = completedDay;
        adapter.stageIndex = stageIndex;
    }

    /**
     * Fully binds one stage page: background image, header, and the page's list wired to the
     * adapter at the same index.
     */
    private void bindStage(View itemView, CourseCategory category, int stageIndex) {
        itemView.findViewById(R.id.stage_bg).setBackgroundResource(category.bannerImage);
        // set the course's course information, such as finish schedule
        TextView courseSchedule = itemView.findViewById(R.id.tv_dat_left);
        TextView courseProgress = itemView.findViewById(R.id.tv_progress);
        courseSchedule.setText(ResourceUtil.getStringRes(R.string.days_left,
                28 - category.completedDays));
        // 仅仅保留两位小数
        BigDecimal decimal = new BigDecimal(category.completedDays / 28.0F
                * 100).setScale(2, BigDecimal.ROUND_HALF_UP);
        double progress = decimal.doubleValue();
        ProgressBar progressBar = itemView.findViewById(R.id.pb_progress);
        progressBar.setMax(100);
        courseProgress.setText(String.valueOf(progress).concat("%"));
        progressBar.setProgress((int) progress);
        RecyclerView stageRecyclerView = itemView.findViewById(R.id.stage_list);
        StageAdapter adapter = stageAdapters.get(stageIndex);
        // The adapter object is reused across rebuilds; only its stage data is replaced by the
        // category passed in.
        adapter.stage = category;
        adapter.stageIndex = stageIndex;
        stageRecyclerView.setAdapter(adapter);
        // A layout manager serves one list: the pages are rebuilt on every start, so each new
        // list gets a new one.
        stageLayoutManagers.set(stageIndex, new LinearLayoutManager(this));
        stageRecyclerView.setLayoutManager(stageLayoutManagers.get(stageIndex));
    }

    /**
     * 单个stage选择项的点击事件，点击以后去workout
     * @param stageType stage内部的周序号
     * @param position 周内的天序号，7 不处理
     * @param cat course category
     */
    @Override
    public final void onStageItemClick(int stageType, int position, CourseCategory cat) {
        if (position != 7) {
            int completedDays = cat.completedDays;
            // Example: week row 1, day 3 is course 10. With 9 completed days, 10 > 9, so it is
            // locked and the dialog points to day 10. With 10 completed it is the next course and
            // opens.
            int courseIndex = stageType * 7 + position; /* global index of course */
            if (courseIndex > completedDays) {
                // 弹出dialog，请先完成前面的课程,这里定位到已完成的下一节课
                String btnContent = ResourceUtil.getStringRes(R.string.app_back_dialog_btn_text,
                        String.valueOf(cat.completedDays + 1));
                launchDialog.setActionText(btnContent);
                // 重置content
                String content = launchDialog.content =
                        FitApplication.getInstance().getString(R.string.please_finish_previous);
                // The text is stored on the field and, once the dialog's view exists, also set on
                // that view, so it is right both before and after the dialog is first created.
                if (launchDialog.contentView != null) {
                    launchDialog.contentView.setText(content);
                }
                launchDialog.show(getSupportFragmentManager(), "");
            } else { // 已解锁，直接进入锻炼详情
                handleStartClick("item", courseIndex);
            }
        }
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public final void showForcedUpdate(UpdateModel model) {
        // Created and added once; later calls only refresh the content and URL and show it again.
        if (updateDialog == null) {
            updateDialog = new UpdateDialog();
            updateDialog.show(getSupportFragmentManager());
        }
        updateDialog.content = model.content;
        updateDialog.updateUrl = model.path;
        // This variant is forced and cannot be cancelled. showUpdate uses a separate, non-forced
        // dialog.
        updateDialog.forceUpdate = true;
        // The dialog returned by disableCancel carries the click listener and is the one shown.
        UpdateDialog dialog = updateDialog.disableCancel();
        dialog.clickListener = v -> {
        };
        dialog.showDialog();
    }

    @Override
    public final void showCourses(List<CourseCategory> courses, int pendingStage) {
        // do not update if it is showing
        if (updateDialog != null && updateDialog.isShowing()) {
            // Returns early so the congratulation dialog never stacks on a visible forced update.
            return;
        }
        // 找到流程上需要改变的位置
        int i = 0;
        // Finds the next stage to suggest. Indices up to pendingStage and any stage with all 28
        // days done are skipped, and the first remaining index stops the loop. Example:
        // pendingStage 0 with completed days [28, 28, 3] skips 0 and 1 and stops at 2; with [28,
        // 28, 28] nothing remains and i ends at courses.size().
        for (; i < courses.size(); i++) {
            CourseCategory category = courses.get(i);
            int completed = category.completedDays;
            if (pendingStage == i || completed == 28 || i <= pendingStage) {
                continue; // 跳过当前课程、已完全完成的课程以及之前的课程
            }
            break;
        }
        // -1 marks that no later unfinished stage exists, and then no dialog is shown.
        if (i == courses.size()) {
            i = -1;
        }
        //  现在的值就是需要调到的地方
        if (i != -1) {
            String nextCourse = courses.get(i).name;
            // pendingStage must also be a valid index, since that stage's name fills the first
            // placeholder.
            String hint = ResourceUtil.getStringRes(R.string.completed_course,
                    courses.get(pendingStage).name, nextCourse);
            if (!TextUtils.isEmpty(hint)) {
                //当前完成的课程类型打点
                ActionAnalytics.logCourseCompleted(pendingStage, SportsCourseRepository.getCourseName(pendingStage));
                if (resetDialog == null) {
                    resetDialog = new ResetDialog();
                    resetDialog.show(getSupportFragmentManager());
                }
                resetDialog.hintText = hint;
                resetDialog.titleText = getString(R.string.congratulations_des);
                resetDialog.cancelText = getString(R.string.common_dialog_negative_btn_text);
                resetDialog.okText = getString(R.string.common_dialog_positive_btn_text);
                final int position = i; // 将下一个计划制定成一个一直不变的值
                resetDialog.resultListener = new ResetDialog.ResetResultListener() {
                    @Override
                    public void onResult(boolean restart) {
                        if (restart) {
                            Analytics.getInstance().logEvent("click_planguide_yes");
                            // Saving the chosen index as KEY_GUIDE_PAGE makes checkCourseState and
                            // the EVENT_SELECT_PLAN handler treat that stage as the current plan;
                            // the banner then animates to it.
                            PrefsManager.getInstance().putInt("KEY_GUIDE_PAGE", position);
                            PrefsManager.getInstance().putBoolean("HAS_FINISH_CHECKED_COURSE", false);
                            mHomeBanner.getViewPager().setCurrentItem(position, true);
                        }
                    }
                };
                resetDialog.showDialog();
            }
        }
    }

    @Override
    public final void showCoursesAndApps(List<CourseCategory> courses, List<AppItem> apps, int pendingStage) {
        // stage list
        LayoutInflater inflater = LayoutInflater.from(this);
        // Pages are inflated fresh on every call. courses must hold at least three entries, one
        // per stage page.
        stagePage0 = inflater.inflate(R.layout.item_layout, null);
        // Posted so StageHeightUpdater runs later on the UI thread instead of during inflation.
        stagePage0.post(new StageHeightUpdater(this));
        // All three page taps pass 0, but for "banner" handleStartClick replaces the index with
        // the current stage's completed day count.
        stagePage0.setOnClickListener(v -> handleStartClick("banner", 0));
        bindStage(stagePage0, courses.get(0), 0);
        stagePage1 = inflater.inflate(R.layout.item_layout, null);
        stagePage1.setOnClickListener(v -> handleStartClick("banner", 0));
        bindStage(stagePage1, courses.get(1), 1);
        stagePage2 = inflater.inflate(R.layout.item_layout, null);
        stagePage2.setOnClickListener(v -> handleStartClick("banner", 0));
        bindStage(stagePage2, courses.get(2), 2);
        // app list
        appListView = inflater.inflate(R.layout.item_applist_layout, null);
        RecyclerView appListRecycler = appListView.findViewById(R.id.stage_app_list);
        AppListAdapter appListAdapter = new AppListAdapter();
        appListAdapter.items = apps;
        appListRecycler.setAdapter(appListAdapter);
        SpacingDecoration decoration = new SpacingDecoration(10.0F, 1);
        appListRecycler.addItemDecoration(decoration);
        appListRecycler.setLayoutManager(new LinearLayoutManager(this));
        // 刷新三个stage的列表
        refreshStageAdapter(0);
        refreshStageAdapter(1);
        refreshStageAdapter(2);
        CourseCategory category = courses.get(pendingStage);
        int completedDay = category.completedDays;
        // scroll the page to specified item
        scrollToStage(Math.min(completedDay / 7, 3), pendingStage);
        List<View> mBannerList = new ArrayList<>();
        mBannerList.add(stagePage0);
        mBannerList.add(stagePage1);
        mBannerList.add(stagePage2);
        mBannerList.add(appListView);
        // The order of this list sets the banner positions: 0 to 2 are stages and 3 is the app
        // list, which every < 3 check in this class relies on.
        mHomeBanner.setData(mBannerList);

        mHomeBanner.setClipChildren(false);
        // The pager is 30 dp narrower than the screen and centred; with clipping off, neighbouring
        // pages show at its sides.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DeviceUtils.
                getScreenWidth(this) - DeviceUtils.dpToPx(30), ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        mHomeBanner.updateViewLayout(mHomeBanner.getViewPager(), params);
        mHomeBanner.getViewPager().setClipChildren(false);
        mHomeBanner.setPageTransformer(new StagePageTransformer());
        // A limit of 3 keeps all four pages attached, so stage lists and their layout managers are
        // not torn down when swiped away.
        mHomeBanner.getViewPager().setOffscreenPageLimit(3);
        // Position 0 is the banner's default, so only later stages need an explicit jump.
        if (pendingStage > 0) {
            mHomeBanner.setCurrentItem(pendingStage);
        }
        mHomeBanner.setAutoPlayAble(false);
        mHomeBanner.setOnPageChangeListener(this);
        // Home exposure is logged once per activity instance. USER_CLICK_FIRST is true only on the
        // very first run, since the preference is cleared right after it is read.
        if (firstLoad) {
            firstLoad = false;
            boolean firstOpen = PrefsManager.getInstance().getBoolean("KEY_FIRST_START_HOME", true);
            if (firstOpen) {
                PrefsManager.getInstance().putBoolean("KEY_FIRST_START_HOME", false);
            }
            //Home页曝光次数(附带参数：课程类型)
            int type = category.completedDays;
            Map<String, Object> params0 = new HashMap<>();
            params0.put("COURSE_TYPE", pendingStage);
            params0.put("COURSE_NAME", SportsCourseRepository.getCourseName(pendingStage));
            // COURSE_ID is derived from the pending stage's completed day count.
            params0.put("COURSE_ID", SportsCourseRepository.toIndex(type));
            params0.put("USER_CLICK_FIRST", firstOpen);
            ActionAnalytics.logEvent("page_home", params0);
        }
    }

    @Override
    protected final void initData() {
        super.initData();
    }

    @Override
    public final void showUpdate(UpdateModel model) {
        // The non-forced dialog stays back while the forced update or the congratulation dialog is
        // showing.
        if (updateDialog != null && updateDialog.isShowing()) {
            return;
        }
        if (resetDialog != null && resetDialog.isShowing()) {
            return;
        }
        if (secondUpdateDialog == null) {
            secondUpdateDialog = new UpdateDialog();
            secondUpdateDialog.show(getSupportFragmentManager());
        }
        secondUpdateDialog.content = model.content;
        secondUpdateDialog.updateUrl = model.path;
        secondUpdateDialog.forceUpdate = false;
        secondUpdateDialog.clickListener = v -> {
        };
        secondUpdateDialog.showDialog();
    }

    @Override
    public final void setNewBadgeVisible(boolean visible) {
        mNewImg.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected final void initView() {
        mSlideMenu.addDrawerListener(this);
        bannerItemWidth = 110 * DeviceUtils.getScreenWidth(getApplicationContext()) /
                360;

        exitDialog = new ActionBackWindow();
        // ExitDialogListener receives this activity so the exit dialog's buttons can act on it.
        exitDialog.listener = new ExitDialogListener(this);

        launchDialog = new AppBackDialog();
        // The action button starts the current stage's next course, because "back" falls into
        // handleStartClick's default branch. Dismissing the dialog clears the first-install flag,
        // so onKeyUp stops offering it.
        launchDialog.actionClickListener = view -> handleStartClick("back", 0);
        launchDialog.dismissListener = () -> PrefsManager.getInstance().putBoolean("KEY_IS_FIRST_OPEN_INSTALL", false);

        // 为每一个stage都设置一个专有的adapter
        stageAdapters = new ArrayList<>(3);
        stageAdapters.add(createStageAdapter());
        stageAdapters.add(createStageAdapter());
        stageAdapters.add(createStageAdapter());

        // These managers stand in until bindStage replaces each one with a manager for its new
        // list.
        stageLayoutManagers = new ArrayList<>(3);
        stageLayoutManagers.add(new LinearLayoutManager(this));
        stageLayoutManagers.add(new LinearLayoutManager(this));
        stageLayoutManagers.add(new LinearLayoutManager(this));
        // 创建Banner Controller
        String[] banners = getResources().getStringArray(R.array.all_banner);
        bannerAdController = new BannerAdHolder(this, banners);
        // A loaded banner is shown in its container, and a failed load hides the container.
        bannerAdController.setListener(new BannerAdHolder.BannerAdListener() {
            @Override
            public void onLoaded() {
                mBannerLayout.setVisibility(View.VISIBLE);
                bannerAdController.show(mBannerLayout);
            }

            @Override
            public void onLoadFailed() {
                mBannerLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public final void setMenuDotVisible(boolean visible) {
        mPointImg.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    protected final MvpContract.MvpPresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public final void showFirstOpenWelcome() {
        // Posts the config update key on the shared bus; no dialog is shown here.
        EventBus.post("KEY_UPDATE_CONFIG");
    }

    @Override
    public final void showRateDialog() {
        // 如果当前已经有其他的弹出窗口处在显示状态，则直接禁掉Rate窗口
        if (updateDialog != null && updateDialog.isShowing()) {
            return;
        }
        if (resetDialog != null && resetDialog.isShowing()) {
            return;
        }
        if (secondUpdateDialog != null && secondUpdateDialog.isShowing()) {
            return;
        }
        if (rateDialog == null) {
            rateDialog = new RateDialog();
            // Added to the fragment manager only on first use; afterwards showDialog alone
            // redisplays it.
            rateDialog.show(getSupportFragmentManager());
        }
        rateDialog.clickListener = v -> {};
        rateDialog.showDialog();
    }

    /**
     * 当前stage已完成且为引导页时，提示切换到下一个计划
     */
    @Override
    public final void checkCourseState() {
        // Guarded by isFinishing because onResume calls this. The rate check runs first, at most
        // once per SHOW_RATE event.
        if (!isFinishing()) {
            if (showRateOnResume) {
                ((HomeContract.HomePresenterApi) mPresenter).checkRateDialog();
                showRateOnResume = false;
            }
            // Only stage pages 0 to 2 are checked; the app list at position 3 is skipped.
            int stageType = mHomeBanner.getCurrentItem();
            if (stageType < 3) {
                StageAdapter adapter = getStageAdapter(stageType);
                int stageIndex = adapter.stageIndex;
                // The congratulation prompt returns only for a fully completed stage that is still
                // the saved guide page. Once the user confirms, KEY_GUIDE_PAGE moves to the next
                // stage and this stops firing.
                if (adapter.stage.completedDays == 28
                        && stageIndex == PrefsManager.getInstance().getInt("KEY_GUIDE_PAGE", -1)) {
                    // Rebuilds the course list from the three adapters' stage data in stage order,
                    // the shape showCourses expects.
                    List<CourseCategory> courses = new ArrayList<>();
                    courses.add(stageAdapters.get(0).stage);
                    courses.add(stageAdapters.get(1).stage);
                    courses.add(stageAdapters.get(2).stage);
                    showCourses(courses, stageIndex);
                }
            }
        }
    }

    private void handleStartClick(String from, int courseIndex) {
        boolean isFirst = false;
        // The start always follows the stage on screen; on the app list page (position 3) the
        // click does nothing.
        int stageType = HomeActivity.this.mHomeBanner.getCurrentItem();
        if (stageType < 3) {
            StageAdapter adapter = getStageAdapter(stageType);
            int stageIndex = adapter.stageIndex; // 0～2
            int start = adapter.stage.completedDays;
            // For "go" and any source other than "item", the course is the stage's next one, its
            // completed day count; only "item" keeps the tapped index. The first-click flags for
            // go and item are each recorded once.
            if (TextUtils.equals("go", from)) {
                isFirst = PrefsManager.getInstance().getBoolean("KEY_FIRST_START_HOME_CLICK_GO", true);
                if (isFirst) {
                    PrefsManager.getInstance().putBoolean("KEY_FIRST_START_HOME_CLICK_GO", false);
                }
                courseIndex = start;
            } else if (TextUtils.equals("item", from)) {
                isFirst = PrefsManager.getInstance().getBoolean("KEY_FIRST_START_HOME_CLICK_ITEM", true);
                if (isFirst) {
                    PrefsManager.getInstance().putBoolean("KEY_FIRST_START_HOME_CLICK_ITEM", false);
                }
            } else {
                courseIndex = start;
            }
            // The index is capped at 27, the last of the 28 days, so a stage with 28 completed
            // days asks for course 27.
            SportsCourse course = ((HomeContract.HomePresenterApi) mPresenter).getCourse(Math.min(courseIndex,
                    27), stageIndex);
            Logger.logDebug("TAG", "============clickGo=========>>>1:" + course.toString());
            Logger.logDebug("TAG", "============clickGo=========>>>2:" + from);
            Map<String, Object> params = new HashMap<>();
            params.put("COURSE_TYPE", stageIndex);
            params.put("COURSE_NAME", SportsCourseRepository.getCourseName(stageIndex));
            params.put("COURSE_ID", SportsCourseRepository.toIndex(courseIndex));
            params.put("USER_CLICK_HOME_COURSE_START", from);
            params.put("USER_CLICK_FIRST", isFirst);
            ActionAnalytics.logEvent("click_home_start", params);
            StartIntentInitializer init = new StartIntentInitializer(from);
            // The chosen course is passed on through the shared TrainingCourseHolder; the intent
            // initializer is built only from the source label.
            TrainingCourseHolder h = TrainingCourseHolder.getInstance();
            h.course = course;
            ActivityLauncher.launch(HomeActivity.this, WorkoutDetailsActivity.class, init);
        }
    }

    private StageAdapter getStageAdapter(int stageIndex) {
        return stageAdapters.get(stageIndex);
    }

    /**
     * Get the {@link RecyclerView} responsible for a specified course stage, with
     * a specified stage index.
     *
     * @param stageIndex the index of stage
     * @return the stage list, or null for any other index
     */
    RecyclerView getStageList(final int stageIndex) {
        // Needs showCoursesAndApps to have inflated the pages, and callers use the result without
        // a null check, so pass only 0 to 2 after that.
        RecyclerView rv = null;
        switch (stageIndex) {
            case 0:
                rv = stagePage0.findViewById(R.id.stage_list);
                break;
            case 1:
                rv = stagePage1.findViewById(R.id.stage_list);
                break;
            case 2:
                rv = stagePage2.findViewById(R.id.stage_list);
                break;
        }
        return rv;
    }

    @Override
    @OnClick({R.id.tv_setting, R.id.windmill_ad_svg_img, R.id.iv_sliding_bar_layout, R.id.tv_go, R.id.bottom_layout,
            R.id.tv_workout_record, R.id.tv_physical_date, R.id.tv_select_plan, R.id.tv_facebook,
            R.id.tv_rate_us, R.id.tv_about_us, R.id.tv_workouts, R.id.tv_profile})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_setting:
                ActivityLauncher.launch(HomeActivity.this, SoundSelectActivity.class, null);
                toggleDrawer();
                break;
            case R.id.windmill_ad_svg_img:
                // The windmill tap shows the particle overlay and restarts its animation from the
                // start, stopping it first if it is already running.
                mAnimatedParticleEffects.setVisibility(View.VISIBLE);
                Drawable background = mAnimatedParticleEffects.getBackground();
                if (background instanceof Animatable) {
                    Animatable mFrameAnimation = (Animatable) background;
                    if (mFrameAnimation.isRunning()) {
                        mFrameAnimation.stop();
                    }
                    mFrameAnimation.start();
                }
                if (shuffleDialog == null) {
                    String[] shuffles = getResources().getStringArray(R.array.shuffle_inter);
                    shuffleDialog = new InterstitialAdHolder(this, shuffles);
                }
                // A new listener is set on every tap. The effect ends when the ad loads, fails or
                // closes, so it covers only the wait for the ad.
                shuffleDialog.setListener(new InterstitialAdHolder.InterstitialAdListener() {
                    @Override
                    public void onLoaded() {
                        shuffleDialog.show();
                        stopParticleEffect();
                    }

                    @Override
                    public void onLoadFailed() {
                        stopParticleEffect();
                    }

                    @Override
                    public void onClosed() {
                        stopParticleEffect();
                    }
                });
                break;
            case R.id.iv_sliding_bar_layout:
                toggleDrawer();
                break;
            case R.id.tv_go:
                handleStartClick("go", 0);
                break;
            case R.id.bottom_layout:
                // Position 3 is the app list page.
                mHomeBanner.setCurrentItem(3);
                toggleDrawer();
                break;
            case R.id.tv_workout_record:
                ActivityLauncher.launch(HomeActivity.this, TrainRecordingActivity.class, null);
                toggleDrawer();
                break;
            case R.id.tv_physical_date:
                ActivityLauncher.launch(HomeActivity.this, PhysicalActivity.class, null);
                toggleDrawer();
                break;
            case R.id.tv_select_plan:
                ActivityLauncher.launch(HomeActivity.this, SelectPlanActivity.class, null);
                toggleDrawer();
                break;
            case R.id.tv_workouts:
                ActivityLauncher.launch(HomeActivity.this, PhysicalActivity.class, intent -> intent
                        .putExtra("FRAGMENT", TrainFragment.class.getName()).putExtra("FRAGMENT_TITLE", R.string.menu_workouts));
                toggleDrawer();
                break;
            case R.id.tv_profile:
                ActivityLauncher.launch(HomeActivity.this, PhysicalActivity.class, intent -> intent
                        .putExtra("FRAGMENT", ContourFragment.class.getName()).putExtra("FRAGMENT_TITLE", R.string.profile));
                toggleDrawer();
                break;
            case R.id.tv_facebook:
                Analytics.getInstance().logEvent("click_feedback");
                toggleDrawer();
                FeedbackHelper.openFeedback();
                break;
            case R.id.tv_rate_us:
                Analytics.getInstance().logEvent("click_rate");
                toggleDrawer();
                // Opens the store listing for this app's package id.
                StoreUtils.openStore("", "abs.workout.coach.exercise.losebellyfat");
                break;
            case R.id.tv_about_us:
                ActivityLauncher.launch(HomeActivity.this, AboutAppActivity.class, null);
                toggleDrawer();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the first-install flag here means the launch dialog in onKeyUp is offered at
        // most during the first session.
        PrefsManager.getInstance().putBoolean("KEY_IS_FIRST_OPEN_INSTALL", false);
        releaseShuffleDialog();
        if (bannerAdController != null) {
            // Drops the listener, which references this activity's views, before the holder is
            // destroyed.
            bannerAdController.listener = null;
            bannerAdController.destroy();
            bannerAdController = null;
        }
        NotificationHelper.cancelNotification(this);
        // Clears the app-wide ready flag that onKeyUp reads to decide whether any back dialog is
        // shown.
        FitApplication.setReady(false);
    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {
        drawerOpen = false;
    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {
        drawerOpen = true;
    }

    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    /**
     * 如果接收到这个消息，那么就应该立即关闭
     */
    @Subscribe
    public void onFinishReceive(FinishEvent event) {
        finish();
    }

    /**
     * 手动处理所有的back按键逻辑
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed step by step: first it stops a visible particle effect and drops
            // the interstitial holder, then it closes an open drawer, and only then does it
            // consider dialogs or leaving.
            if (mAnimatedParticleEffects.getVisibility() == View.VISIBLE) {
                releaseShuffleDialog();
                stopParticleEffect();
                return true;
            } else if (drawerOpen) {
                toggleDrawer();
                return true;
            }
            // 检查今天是否已有完成的课程
            List<CourseRecord> records = QueryBuilder.internalCreate(CourseRecordRepository.getDao())
                    .where(CourseRecordDao.Properties.Date.between(DateUtils.getStartOfToday(), DateUtils.getEndOfToday()))
                    .build().list();
            // Any course record dated between the start and end of today counts as a session
            // finished today.
            boolean todayHasFinished = records != null && records.size() != 0;
            boolean notificationReady = FitApplication.isReady();
            Logger.logWarn("onKeyUp", String.valueOf(notificationReady));
            List<CourseRecord> recentRecords = CourseRecordRepository.loadFinishedToday();
            // The launch dialog is offered only while the first-install flag is set, nothing was
            // finished today, no exit dialog has been shown and the app is not marked ready. Its
            // button always names day 1.
            if (PrefsManager.getInstance().getBoolean("KEY_IS_FIRST_OPEN_INSTALL", true) &&
                    !launchDialog.isDetached() && !todayHasFinished && (!exitDialogShown) && !notificationReady) {
                launchDialog.show(getSupportFragmentManager(), "");
                String daysText = ResourceUtil.getStringRes(R.string.app_back_dialog_btn_text, "1");
                launchDialog.setActionText(daysText);
            } else if (!exitDialogShown && !notificationReady && (recentRecords == null || recentRecords.size() == 0)) {
                exitDialog.show(getSupportFragmentManager(), "");
                exitDialogShown = true;
                int[] content = ReminderClassRepository.getLatestTime();
                if (content == null) {
                    // 说明没有设置闹钟
                    finish();
                } else {
                    Calendar cal = Calendar.getInstance();
                    int hour = cal.get(Calendar.HOUR_OF_DAY);
                    int minute = cal.get(Calendar.MINUTE);
                    String days = ReminderClassRepository.getLatestTimeText();
                    String duration = ResourceUtil.getStringRes(R.string.action_back_dialog_two_btn, days);
                    // content holds the reminder hour and minute. At or after that time today the
                    // one-button text is used; before it, the two-button text naming the days.
                    // Example: a 19:30 reminder gives the one-button text at 20:05 or 19:30, and
                    // the two-button text at 19:10.
                    if (hour > content[0]) {
                        duration = FitApplication.getInstance().getString(R.string.action_back_dialog_one_btn);
                    } else if (hour == content[0] && minute >= content[1]) {
                        duration = FitApplication.getInstance().getString(R.string.action_back_dialog_one_btn);
                    }
                    exitDialog.setAboveText(duration);
                    exitDialog.setContent(FitApplication.getInstance().getString(R.string.action_back_dialog_content));
                }
            } else {
                finish();
            }
            // Back is always consumed in this branch; the activity closes only through an explicit
            // finish.
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls return it instead of the one that first
        // started the activity.
        setIntent(intent);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Scroll the recycler to the specified course according to the position of page selected.
     *
     * @param position the index of current selected page
     */
    @Override
    public void onPageSelected(int position) {
        Logger.logDebug("TAG", "=========onPageSelected=========>>>1:" + position);
        // Stage pages show the bottom bar and realign their list to the current week row, for
        // example 16 completed days give row 16 / 7 = 2. The app list page hides the bar.
        if (position < 3) {
            mBottomLayout.setVisibility(View.VISIBLE);
            StageAdapter adapter = getStageAdapter(position);
            int completedDay = adapter.stage.completedDays;
            // Refreshed before scrolling so the rows reflect stage data that changed while the
            // page was off screen.
            adapter.notifyDataSetChanged();
            scrollToStage(Math.min(completedDay / 7, 3), position);
        } else {
            mBottomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 创建stage的adapter
     *
     * @return the new stage adapter
     */
    private StageAdapter createStageAdapter() {
        // Each stage adapter reports item clicks back to this activity. Its reset listener is
        // bound to that adapter.
        StageAdapter adapter = new StageAdapter();
        adapter.stageClickListener = this;
        adapter.resetConfirmListener = new ResetConfirmListener(this, adapter);
        return adapter;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Subscribe
    public void onReceive(String now) {
        // String events arrive on the Otto bus; values other than these three are ignored.
        if (TextUtils.equals(now, "SHOW_RATE")) {
            showRateOnResume = true;
        } else if (TextUtils.equals(now, "UPDATE_SHOW")) {
            ((HomeContract.HomePresenterApi) mPresenter).checkUpdate(true);
        } else if (TextUtils.equals(now, "EVENT_SELECT_PLAN")) {
            // 切换到选定的计划
            if (mHomeBanner != null) {
                // Falls back to the first stage when no guide page has been saved.
                int guidePage = PrefsManager.getInstance().getInt("KEY_GUIDE_PAGE", 0);
                mHomeBanner.setCurrentItem(guidePage);
            }
        }
    }

    @Subscribe
    public void onReceiveCompleteCourseInfo(HomeRange range) {
        // range.start is used as the stage index and range.end as that stage's new completed day
        // count.
        int end = range.end;
        int start = range.start;
        // Animates to that stage's page before its header is rewritten.
        mHomeBanner.getViewPager().setCurrentItem(start, true);
        // 强刷header的信息
        switch (start) {
            case 0:
                bindStageHeader(stagePage0, end, 0);
                break;

            case 1:
                bindStageHeader(stagePage1, end, 1);
                break;

            case 2:
                bindStageHeader(stagePage2, end, 2);
                break;
        }
        // 将指定取出的view，highlight执行 step 动画
        int pos = 0;
        // Picks the week row holding the last completed day: 1 to 7 give row 0, 8 to 14 row 1, 15
        // to 21 row 2, and above 21 row 3. For example, 15 gives row 2. Ends of 0 or below also
        // land in row 0.
        if (end <= 7) {
            pos = 0;
        } else if (end <= 14) {
            pos = 1;
        } else if (end <= 21) {
            pos = 2;
        } else {
            pos = 3;
        }
        RecyclerView rv = getStageList(start);
        rv.scrollToPosition(pos);
        // findViewByPosition returns null when the row is not laid out yet after the scroll, and
        // then no animation plays.
        View v = stageLayoutManagers.get(start).findViewByPosition(pos);
        if (v != null) {
            StageView sv = v.findViewById(R.id.sv_stage_info);
            if (sv != null) {
                // The step type from StageView.getStageType selects which of the seven step views
                // and labels becomes current and gets the highlight animation.
                sv.stageType = StageView.getStageType(end);
                switch (sv.stageType) {
                    case 1:
                        sv.currentStepView = sv.stepView1;
                        sv.currentStepLabel = sv.stepLabel1;
                        break;
                    case 2:
                        sv.currentStepView = sv.stepView2;
                        sv.currentStepLabel = sv.stepLabel2;
                        break;
                    case 3:
                        sv.currentStepView = sv.stepView3;
                        sv.currentStepLabel = sv.stepLabel3;
                        break;
                    case 4:
                        sv.currentStepView = sv.stepView4;
                        sv.currentStepLabel = sv.stepLabel4;
                        break;
                    case 5:
                        sv.currentStepView = sv.stepView5;
                        sv.currentStepLabel = sv.stepLabel5;
                        break;
                    case 6:
                        sv.currentStepView = sv.stepView6;
                        sv.currentStepLabel = sv.stepLabel6;
                        break;
                    case 7:
                        sv.currentStepView = sv.stepView7;
                        sv.currentStepLabel = sv.stepLabel7;
                        break;
                }
                sv.currentStepView.startAnimation(sv.stepAnimation);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The rate and congratulation checks run on every resume.
        checkCourseState();
        // An overlay left visible is stopped and hidden here only when its background is
        // Animatable; otherwise it stays on screen.
        if (mAnimatedParticleEffects.getVisibility() != View.VISIBLE) {
            return;
        }
        Drawable background = mAnimatedParticleEffects.getBackground();
        if (background instanceof Animatable) {
            Animatable mFrameAnimation = (Animatable) background;
            if (mFrameAnimation.isRunning()) {
                mFrameAnimation.stop();
            }
            mAnimatedParticleEffects.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Dialogs still attached from an earlier visit are dismissed whenever the activity starts
        // again.
        if (exitDialog != null && exitDialog.isAdded()) {
            exitDialog.dismiss();
        }
        if (launchDialog != null && launchDialog.isAdded()) {
            launchDialog.dismiss();
        }
    }


    /**
     * Unlike the onResume path, this hides the overlay even when its background is not Animatable.
     */
    private void stopParticleEffect() {
        Drawable background = mAnimatedParticleEffects.getBackground();
        if (background instanceof Animatable) {
            Animatable mFrameAnimation = (Animatable) background;
            if (mFrameAnimation.isRunning()) {
                mFrameAnimation.stop();
            }
        }
        mAnimatedParticleEffects.setVisibility(View.GONE);
    }

    /**
     * Nulling the field makes the next windmill tap build a new holder.
     */
    private void releaseShuffleDialog() {
        if (shuffleDialog != null) {
            shuffleDialog.destroy();
            shuffleDialog = null;
        }
    }

    /**
     * Open or close the drawer.
     */
    private void toggleDrawer() {
        // Only the left drawer is toggled.
        if (mSlideMenu.isDrawerOpen(Gravity.LEFT)) {
            mSlideMenu.closeDrawer(Gravity.LEFT);
        } else {
            mSlideMenu.openDrawer(Gravity.LEFT);
        }
    }
}
