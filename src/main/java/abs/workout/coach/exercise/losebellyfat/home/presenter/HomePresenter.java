/*
 * Drives the home screen. onStart reads the guide page and categories, shows courses with
 * recommended apps, and may push a completed-course view once. It then starts checks for the first
 * open of the day, update state and a day-based rate prompt. Each check is a Flowable that reads
 * preferences or storage on the io scheduler, emits one value, and handles it on the main thread,
 * where it may call the view. Preference keys carry state between app runs. The Disposables are
 * kept in fields so onStop can pass them to TaskUtil.cancelSafely.
 */
package abs.workout.coach.exercise.losebellyfat.home.presenter;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import abs.workout.coach.exercise.losebellyfat.comm.BasePresenter;
import abs.workout.coach.exercise.losebellyfat.comm.MvpContract;
import abs.workout.coach.exercise.losebellyfat.data.local.gen.CourseRecordDao;
import abs.workout.coach.exercise.losebellyfat.data.model.CourseCategory;
import abs.workout.coach.exercise.losebellyfat.data.model.SportsCourse;
import abs.workout.coach.exercise.losebellyfat.data.network.model.UpdateModel;
import abs.workout.coach.exercise.losebellyfat.data.repository.CourseRecordRepository;
import abs.workout.coach.exercise.losebellyfat.home.contract.HomeContract;
import abs.workout.coach.exercise.losebellyfat.home.datasource.HomeDataSourceImpl;
import abs.workout.coach.exercise.losebellyfat.util.CommonUtil;
import abs.workout.coach.exercise.losebellyfat.util.DateUtils;
import abs.workout.coach.exercise.losebellyfat.util.Logger;
import abs.workout.coach.exercise.losebellyfat.util.PrefsManager;
import abs.workout.coach.exercise.losebellyfat.util.TaskUtil;

import java.util.Calendar;
import java.util.List;

public final class HomePresenter extends BasePresenter implements HomeContract.HomePresenterApi {
    /**
     * There is one field per Flowable chain. courseSubscription holds the day-based rate check
     * from onStart, and rateCheckSubscription holds the record-based one from checkRateDialog.
     */
    private Disposable updateSubscription;
    private Disposable firstOpenSubscription;
    private Disposable courseSubscription;
    private Disposable rateCheckSubscription;


    @Override
    public SportsCourse getCourse(int guideNum, int courseNum) {
        return ((HomeContract.HomeDataSource) model).getCourse(guideNum, courseNum);
    }


    @Override
    public void onStart() {
        super.onStart();
        // guidePage defaults to 0 and is used below as an index into categories.
        final int guidePage = PrefsManager.getInstance().getInt("KEY_GUIDE_PAGE", 0);
        final List<CourseCategory> categories = ((HomeContract.HomeDataSource) model).getCategories();

        //show
        ((HomeContract.HomeView) getView()).showCoursesAndApps(categories, ((HomeContract.HomeDataSource) model).getRecommendedApps(), guidePage);
        //判断是否当天第一次打开app
        firstOpenSubscription = Flowable.create(new FlowableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(FlowableEmitter<Boolean> emitter) throws Exception {
                boolean isFirstOpen = false;
                // The stored value is midnight of the day it was written, so the gap passes 24h
                // only after the next midnight. Saved as 00:00, an open at 08:00 the next day is
                // 32h later and counts. A missing key reads as 0, so the very first open also
                // counts.
                long everyDayFirstOpenTimeKey = PrefsManager.getInstance().getLong("KEY_EVERY_DAY_FIRST_OPEN_TIME", 0L);
                if ((System.currentTimeMillis() - everyDayFirstOpenTimeKey) > 86400000L) {
                    isFirstOpen = true;
                }
                if (isFirstOpen){
                    // Storing the start of today rather than now ties the next check to midnight
                    // instead of to the time of this open.
                    final long start = DateUtils.getStartOfToday().getTime();
                    //记录当天第一次启动的时间
                    PrefsManager.getInstance().putLong("KEY_EVERY_DAY_FIRST_OPEN_TIME", start);
                }
                emitter.onNext(isFirstOpen);
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    // observeOn puts this callback on the main thread, which is where the view is
                    // called.
                    @Override
                    public void accept(Boolean isFirstOpen) throws Exception {
                        if (isFirstOpen) {
                            Logger.logWarn(tag, "每日首次启动");
                            ((HomeContract.HomeView) getView()).showFirstOpenWelcome();
                        }

                    }
                });

        //判断是否需要显示完成训练课程
        if (!PrefsManager.getInstance().getBoolean("HAS_FINISH_CHECKED_COURSE", false)) {
            // The flag is set before showCourses, so the view is pushed at most once across runs.
            // Any count other than 28 leaves the flag unset, and it is checked again on the next
            // start.
            if (categories.get(guidePage).completedDays == 28) {
                PrefsManager.getInstance().putBoolean("HAS_FINISH_CHECKED_COURSE", true);
                ((HomeContract.HomeView) getView()).showCourses(categories, guidePage);
            }
        }

        // With false this call can set the badge and dot or show a forced update, but it never
        // counts or calls showUpdate.
        checkUpdate(false);


        courseSubscription = Flowable.create(new FlowableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(FlowableEmitter<Boolean> emitter) throws Exception {
                boolean hasClicked = PrefsManager.getInstance().getBoolean("KEY_CLICK_RATE", false);
                int compressTime = PrefsManager.getInstance().getInt("KEY_RATE_SHOW_NUM", 0);
                boolean isShow = false;
                // Both rate checks use the same gate: they stop once KEY_CLICK_RATE is set or
                // KEY_RATE_SHOW_NUM reaches 5.
                if (!hasClicked && compressTime < 5) {
                    // The first-start time is cut to its midnight so offsetDays counts calendar
                    // days, not 24h spans.
                    final long real = PrefsManager.getInstance().getLong("KEY_FIRST_START_APP_LONG_TIME", -1L);
                    final long realStart = DateUtils.getStartOfDay(real).getTime();
                    final long lastTime = PrefsManager.getInstance().getLong("KEY_RATE_CLOSE_TIME", -1L);
                    boolean isAfterLastShow = false;
                    // This compares now with midnight of the day the dialog was last closed. A
                    // close yesterday at 15:00 gives midnight yesterday, so at 10:00 today the gap
                    // is 34h and passes. A close earlier today always gives less than 24h.
                    if (Math.abs(DateUtils.getStartOfDay(lastTime).getTime() - System.currentTimeMillis()) >= 86400000L) {
                        isAfterLastShow = true;
                    }
                    long now = System.currentTimeMillis();
                    Calendar calnow = Calendar.getInstance();
                    calnow.setTimeInMillis(now);

                    Calendar calreal = Calendar.getInstance();
                    calreal.setTimeInMillis(realStart);

                    int yearnow = calnow.get(Calendar.YEAR); //得到年
                    int yearreal = calreal.get(Calendar.YEAR);
                    int daynow = calnow.get(Calendar.DAY_OF_YEAR); //得到天数
                    int dayreal = calreal.get(Calendar.DAY_OF_YEAR);//得到天数
                    int offsetDays = 0;
                    if ((yearnow - yearreal) > 0) {
                        //上一年或者久远的年
                        offsetDays = daynow - dayreal;
                        // Across a year boundary, the length of each year from the first-start
                        // year up to, but not including, the current year is added. Day 365 of a
                        // 365-day year to day 1 of the next gives 1 - 365 + 365 = 1.
                        for (; calreal.get(Calendar.YEAR) < yearnow; calreal.add(Calendar.YEAR, 1)) {
                            offsetDays += calreal.getActualMaximum(Calendar.DAY_OF_YEAR);
                        }
                    } else if ((yearnow - yearreal) < 0) {
                        // When the stored first start lies in a later year than now, the result is
                        // at most -1, so it never matches the days checked below.
                        offsetDays = daynow - dayreal - calnow.getActualMaximum(Calendar.DAY_OF_YEAR);
                    } else {
                        offsetDays = daynow - dayreal;
                    }
                    Logger.logDebug("checkShowRateDialog", "offsetDay:" + offsetDays);
                    Logger.logDebug("checkShowRateDialog", "pastDay:" + isAfterLastShow);
                    // The prompt is offered only 1, 4 or 9 calendar days after the first start,
                    // and only if the last close was at least a day back.
                    if ((offsetDays == 1 || offsetDays == 4 || offsetDays == 9) && isAfterLastShow) {
                        isShow = true;
                    }
                }
                emitter.onNext(isShow);
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isShow) throws Exception {
                        if (isShow) {
                            ((HomeContract.HomeView) getView()).showRateDialog();
                        }
                    }
                });
    }

    @Override
    public void checkUpdate(final boolean isStartDialogCount) {
        //获取更新消息
        updateSubscription = Flowable.create(new FlowableOnSubscribe<UpdateModel>() {
            @Override
            public void subscribe(FlowableEmitter<UpdateModel> emitter) throws Exception {
                // The saved model is read on the io scheduler and handled in accept on the main
                // thread.
                emitter.onNext(((HomeContract.HomeDataSource) model).getUpdateConfig());
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UpdateModel>() {
                    @Override
                    public void accept(UpdateModel updateModel) throws Exception {
                        // Values above 3 take the forced path and skip the counter. The server may
                        // leave forceVersion out, empty or not numeric: that is no forced update.
                        boolean isForceUpdate;
                        try {
                            // Worked example: a forceVersion of "4" gives 3 < 4, which is forced,
                            // while "3" is not.
                            isForceUpdate = (3 < Integer.valueOf(updateModel.forceVersion));
                        } catch (NumberFormatException e) {
                            isForceUpdate = false;
                        }
                        // The forced path leaves the badge and menu dot untouched.
                        if (isForceUpdate) {
                            ((HomeContract.HomeView) getView()).showForcedUpdate(updateModel);
                        } else {
                            ((HomeContract.HomeView) getView()).setNewBadgeVisible(updateModel.isUpdateRequired());
                            ((HomeContract.HomeView) getView()).setMenuDotVisible(updateModel.isUpdateRequired());
                            // Counts only when asked, when showDialog is set, and while fewer than
                            // three have been counted. The model is saved before showUpdate so the
                            // stored count matches what the view gets.
                            if (isStartDialogCount && updateModel.showDialog && updateModel.countDialog < 3) {
                                // Worked example: with counting asked for and showDialog set, a
                                // countDialog of 2 becomes 3, is saved and is shown. The next
                                // counting call sees 3 and shows nothing.
                                updateModel.countDialog += 1;
                                ((HomeContract.HomeDataSource) model).saveUpdateConfig(updateModel);
                                ((HomeContract.HomeView) getView()).showUpdate(updateModel);
                            }
                        }
                    }
                });

    }

    @Override
    public void onStop() {
        super.onStop();
        // A field whose method never ran is still null when passed here, for example
        // rateCheckSubscription if checkRateDialog was never called.
        TaskUtil.cancelSafely(updateSubscription);
        TaskUtil.cancelSafely(firstOpenSubscription);
        TaskUtil.cancelSafely(courseSubscription);
        TaskUtil.cancelSafely(rateCheckSubscription);
    }

    @Override
    public MvpContract.MvpModel createModel() {
        // Every cast of model to HomeContract.HomeDataSource in this class needs the model to be a
        // HomeDataSource, which this returns.
        return new HomeDataSourceImpl();
    }

    @Override
    public void checkRateDialog() {
        rateCheckSubscription = Flowable.create(new FlowableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(FlowableEmitter<Boolean> emitter) throws Exception {
                boolean hasClicked = PrefsManager.getInstance().getBoolean("KEY_CLICK_RATE", false);
                int compressTime = PrefsManager.getInstance().getInt("KEY_RATE_SHOW_NUM", 0);
                boolean isShow = false;
                if (!hasClicked && compressTime < 5) {
                    // 查询已完成的训练记录
                    List courseRecordList = CourseRecordRepository.getDao().queryBuilder()
                            .where(CourseRecordDao.Properties.IsFinish.eq(Boolean.valueOf(true)))
                            .orderAsc(CourseRecordDao.Properties.Date)
                            .build().list();
                    // size is 0 when CommonUtil.isEmptyCollection reports the list empty.
                    final int size = CommonUtil.isEmptyCollection(courseRecordList) ? 0 : courseRecordList.size();
                    // Java's % keeps the sign, so a size of 0 gives -1 and no prompt. Sizes 1, 5,
                    // 9, 13 and so on give 0, so the prompt comes on the first finished workout
                    // and on every fourth one after it.
                    int count = (size - 1) % 4;
                    Logger.logDebug("checkTrainingShowRate", "finishAllTimes:" + size);
                    Logger.logDebug("checkTrainingShowRate", "count:" + count);

                    if (size == 1) {
                        isShow = true;
                    } else if (count == 0) {
                        isShow = true;
                    }

                }
                emitter.onNext(isShow);
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isShow) throws Exception {
                        // This is the same showRateDialog call the day-based check in onStart
                        // makes, so the two checks share one dialog.
                        if (isShow) {
                            ((HomeContract.HomeView) getView()).showRateDialog();
                        }
                    }
                });

    }
}
