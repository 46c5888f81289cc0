/*
 * Loads training history for a view on background threads and hands each result to the view on the
 * Android main thread. It builds three results: a week summary from the stored current and longest
 * streaks, pages of finished course records grouped by day with per-day duration and calorie
 * totals, and a map of records keyed by formatted date. Every subscription goes into one
 * CompositeDisposable, and onDestroy clears it, which disposes them so later results no longer
 * reach the view. Paging keeps its state in loading, page and firstLoad. loadNextPage is ignored
 * while a page is in flight, and page moves forward only when a non-empty page is delivered.
 */
package abs.workout.coach.exercise.losebellyfat.training.interactor;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import abs.workout.coach.exercise.losebellyfat.comm.ErrorSubscriber;
import abs.workout.coach.exercise.losebellyfat.comm.SubscriptionConsumer;
import abs.workout.coach.exercise.losebellyfat.data.local.gen.CourseRecordDao;
import abs.workout.coach.exercise.losebellyfat.data.model.CourseRecord;
import abs.workout.coach.exercise.losebellyfat.data.repository.CourseRecordRepository;
import abs.workout.coach.exercise.losebellyfat.training.contract.CourseRecordContract;
import abs.workout.coach.exercise.losebellyfat.training.helper.TrainingStatsHelper;
import abs.workout.coach.exercise.losebellyfat.training.model.RecordListItem;
import abs.workout.coach.exercise.losebellyfat.training.model.TrainingSummary;
import abs.workout.coach.exercise.losebellyfat.util.CommonUtil;
import abs.workout.coach.exercise.losebellyfat.util.DateUtils;
import abs.workout.coach.exercise.losebellyfat.util.Logger;
import abs.workout.coach.exercise.losebellyfat.util.PrefsManager;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class CourseHistoryInteractor implements CourseRecordContract.Model {
    /**
     * Holds each Rx subscription started here; clear disposes them all but leaves the container
     * usable for later adds.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Set when a page request starts and reset by its completion or error handler; while true,
     * loadNextPage returns without doing anything.
     */
    boolean loading = false;
    /**
     * Zero-based index of the next page to fetch; with 20 rows per page, page 2 reads rows 40 to
     * 59.
     */
    int page = 0;
    /**
     * Lets the very first request skip both the loading indicator and the 500 ms delay.
     */
    private boolean firstLoad = true;

    @Override
    public final void onCreate() {
        // When no record was finished yesterday but loadFinishedToday finds some, the stored
        // current streak is reset to 0. With no records in range it stays as it is.
        if (!CourseRecordRepository.hasFinishedYesterday()) {
            boolean hasCR = CommonUtil.isNotNull(CourseRecordRepository.loadFinishedToday());
            if (hasCR) {
                PrefsManager.getInstance().putInt("KEY_CURRENT_CONTINUE_DAY", 0);
            }
        }
    }

    /**
     * Builds the week summary off the main thread from the stored current and longest streaks,
     * each defaulting to 0, and passes it to the view.
     */
    @Override
    public final void loadSummary(final CourseRecordContract.View view) {

        Disposable TrainingEntryInfoDis = Flowable.just("").map(new Function() {
            @Override
            public final Object apply(Object o) throws Exception {
                return TrainingStatsHelper.buildWeekStats(PrefsManager.getInstance().getInt("KEY_CURRENT_CONTINUE_DAY", 0),
                        PrefsManager.getInstance().getInt("KEY_MAX_CONTINUE_DAY", 0));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public final void accept(Object o) throws Exception {
                TrainingSummary tp = (TrainingSummary) o;
                // A null view drops the summary silently.
                if (view != null)
                    view.setPlanItem(tp);
            }
        }, new ErrorSubscriber());
        disposables.add(TrainingEntryInfoDis);
    }

    @Override
    public final void onDestroy() {
        disposables.clear();
    }

    /**
     * Fetches the next page of finished records, turns them into list rows carrying day totals,
     * and reports to the view; nothing happens for a null view or while a request is running.
     */
    @Override
    public final void loadNextPage(final CourseRecordContract.View view) {
        if (view != null && !loading) {
            loading = true;

            // Later pages show the loading indicator and hold their result back by 500 ms, while
            // the first page is delivered without delay.
            long delayTime = 500;
            if (!firstLoad) {
                view.setLoading(true);
            } else {
                delayTime = 0;
                firstLoad = false;
            }

            Disposable courseHistoryDis = Flowable.create(new FlowableOnSubscribe<List<RecordListItem>>() {
                @Override
                public final void subscribe(FlowableEmitter<List<RecordListItem>> e) throws Exception {
                    // Page size; the success handler below compares against the same literal 20.
                    final int MAX_RECORD = 20;
                    // The page is read when the query runs, not when loadNextPage was called.
                    int page = CourseHistoryInteractor.this.page;

                    // Finished records, newest date first, skipping whole pages; for page 1 this
                    // skips 20 rows and takes up to 20.
                    List list = CourseRecordRepository.getDao().queryBuilder()
                            .where(CourseRecordDao.Properties.IsFinish.eq(true))
                            .orderDesc(CourseRecordDao.Properties.Date).offset(page * MAX_RECORD).limit(MAX_RECORD).build().list();

                    final List<RecordListItem> items = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        CourseRecord cr = (CourseRecord) list.get(i);
                        if (cr.getIsFinish()) {

                            // The formatted date is the grouping tag, so records that format to
                            // the same day share one set of totals.
                            String date = DateUtils.formatDate(cr.getDate());
                            RecordListItem item = new RecordListItem();
                            item.date = cr.getDate();
                            item.tag = date;
                            item.course = cr;

                            items.add(item);
                        }
                    }

                    //计算显示数据
                    Map<String, Long> durationMap = new HashMap<>();
                    // Totals are summed per tag over this page only, so a day split across two
                    // pages gets separate partial totals on each. For example, two records of one
                    // day with 300000 and 600000 ms and 40 and 60 calories give 900000 ms and 100.
                    Map<String, Integer> calorieMap = new HashMap<>();
                    for (int i = 0; i < items.size(); i++) {
                        RecordListItem rr = items.get(i);
                        String key = rr.tag;
                        int calorie = rr.course.getCalories();
                        long duration = rr.course.getTime();

                        Long sumDurations = durationMap.get(key);
                        Integer sumCalories = calorieMap.get(key);
                        if (sumDurations != null) {
                            durationMap.put(key, duration + sumDurations);
                        } else {
                            durationMap.put(key, duration);
                        }
                        if (sumCalories != null) {
                            calorieMap.put(key, sumCalories + calorie);
                        } else {
                            calorieMap.put(key, calorie);
                        }
                    }

                    // Every record of a date carries that date's totals, but only the first gets
                    // firstOfDay = true. This relies on records of one date being adjacent in the
                    // date-ordered list.
                    for (int i = 0; i < items.size(); i++) {
                        String tag = items.get(i).tag;
                        //日期与前一条记录不同，则是该日期的第一条
                        boolean firstOfDay;
                        if (i == 0) {
                            firstOfDay = true;
                        } else {
                            String previousTag = items.get(i - 1).tag;
                            if (!TextUtils.equals(previousTag, tag))
                                firstOfDay = true;
                            else firstOfDay = false;
                        }
                        items.get(i).firstOfDay = firstOfDay;
                        // count receives the day's calorie total, not a number of records.
                        items.get(i).durationMillis = durationMap.get(tag);
                        items.get(i).count = calorieMap.get(tag);
                    }

                    // The list is emitted once and the stream completes, and the completion is
                    // what clears loading.
                    e.onNext(items);
                    e.onComplete();
                }
            }, BackpressureStrategy.BUFFER).delay(delayTime, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer() {
                        @Override
                        public final void accept(Object o) throws Exception {
                            List list = (List) o;

                            if (view != null) {
                                view.setLoading(false);

                                // A first page under 20 rows still calls markNoMore before its
                                // rows are added. An empty later page calls markNoMore, then
                                // showNoMore.
                                if (page == 0 && list.size() == 0) {//直接显示没有数据图
                                    view.markNoMore();
                                } else if (list.size() > 0) {
                                    if (page == 0 && list.size() < 20)
                                        view.markNoMore();
                                    view.setDayRecords(list);
                                    // This reads the field at delivery time, and it advances only
                                    // for a non-empty page, so an empty or failed fetch asks for
                                    // the same page again next time.
                                    page++;
                                } else {
                                    view.markNoMore();
                                    view.showNoMore();
                                }
                            }
                        }
                    }, new ErrorSubscriber() {

                        @Override
                        public final void accept(Throwable e) {
                            super.accept(e);
                            Logger.logDebug("loadMore", "============getParticipateCourse=========>>>1:" + e);
                            if (view != null) {
                                // loading is reset here as well as on completion, so a failed
                                // query does not block later refreshes. showNoMore is skipped on
                                // the first page.
                                if (page != 0) {
                                    view.showNoMore();
                                }
                                view.markNoMore();
                                view.setLoading(false);
                                loading = false;
                            }
                        }
                    }, new Action() {
                        @Override
                        public final void run() throws Exception {
                            // Runs after onNext has been handled, so the next page can be
                            // requested only once this page's rows are in the view.
                            loading = false;
                        }
                    }, new SubscriptionConsumer());
            disposables.add(courseHistoryDis);
        }
    }

    /**
     * Maps each formatted date to a record across all stored records; when several share a date,
     * the later one in the loaded list overwrites the earlier, leaving one record per day.
     */
    @Override
    public final void loadRecordMap(final CourseRecordContract.View view) {
        Disposable recordMapDis = Flowable.just("").map(new Function() {
            @Override
            public final Object apply(Object o) throws Exception {
                List records = CourseRecordRepository.loadAll();
                HashMap<String, CourseRecord> map = new HashMap<>();
                for (int i = 0; i < records.size(); i++) {
                    map.put(DateUtils.formatDate(((CourseRecord) records.get(i)).getDate()), (CourseRecord) records.get(i));
                }
                return map;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public final void accept(Object o) throws Exception {
                HashMap map = (HashMap) o;
                // A null view drops the map silently.
                if (view != null)
                    view.setRecordMap(map);
            }
        }, new ErrorSubscriber());
        disposables.add(recordMapDis);
    }
}
