/*
 * Loads vitality records into the view twenty at a time, newest date first, reading the database
 * on an io thread and delivering rows on the main thread. The loading flag admits one load at a
 * time: loadNextPage sets it, and the completion or error handler clears it. page counts the pages
 * already shown and advances only when a page returns rows, so the next call reads the following
 * offset. firstLoad makes only the first call skip the load-more indicator and the delay.
 */
package abs.workout.coach.exercise.losebellyfat.setting.model;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import abs.workout.coach.exercise.losebellyfat.data.local.gen.VitalityRecordDao;
import abs.workout.coach.exercise.losebellyfat.data.model.VitalityRecord;
import abs.workout.coach.exercise.losebellyfat.data.repository.VitalityRecordRepository;
import abs.workout.coach.exercise.losebellyfat.setting.contract.VitalityContract;
import abs.workout.coach.exercise.losebellyfat.util.Logger;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 加载成长记录的model层
 */
public final class VitalityRecordPager implements VitalityContract.Model {

    /**
     * Collects every load started by loadNextPage so onDestroy() can act on all of them at once.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    boolean loading = false;
    private boolean firstLoad = true;
    // 页面
    int page = 0;

    @Override
    public final void onCreate() {
    }

    @Override
    public final void loadNextPage(final VitalityContract.View view) {
        // A call made while a load is running, or with no view, returns without changing any
        // state.
        if (view == null || loading)
            return;
        loading = true;
        // The first load runs at once and without the load-more indicator. Later loads show the
        // indicator; their query runs at once and its rows reach the view 500 ms late.
        long delay = 500;
        if (!firstLoad)
            view.showLoadMore(true);
        else {
            delay = 0;
            firstLoad = false;
        }
        // 读取数据库
        Disposable disposable = Flowable.create(new FlowableOnSubscribe<List<VitalityRecord>>() {
            @Override
            public final void subscribe(FlowableEmitter<List<VitalityRecord>> emitter) throws Exception {
                // page is read when the query runs on the io thread; with page 2, the query skips
                // 40 rows and returns rows 41 to 60.
                final int currentPage = page;
                emitter.onNext(VitalityRecordRepository.getDao().queryBuilder()
                        .orderDesc(VitalityRecordDao.Properties.Date)
                        .offset(currentPage * 20)
                        .limit(20)
                        .build()
                        .list());
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).delay(delay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public final void accept(Object o) throws Exception {
                // The only value emitted is the query's result list.
                List<VitalityRecord> vitalityRecords = (List<VitalityRecord>) o;
                if (view != null) {
                    view.showLoadMore(false);
                    // An empty first page means there are no records at all, so the empty state
                    // replaces the list.
                    if (page == 0 && vitalityRecords.size() == 0) {
                        view.hideRefresh();
                        view.showEmpty(true);
                        view.showRecordList(false);
                    } else if (vitalityRecords.size() > 0) {
                        // A first page with fewer than 20 rows holds all the data, so refresh is
                        // hidden at once; with exactly 20 rows it is left showing here.
                        if (page == 0 && vitalityRecords.size() < 20) {
                            view.hideRefresh();
                        }
                        view.showEmpty(false);
                        view.showRecordList(true);
                        view.showRecords(vitalityRecords);
                        // Advances only on a non-empty page, so after an empty later page the next
                        // call asks for the same offset again.
                        page++;
                    } else {
                        // An empty page after the first one means the end of the records was
                        // reached.
                        view.hideRefresh();
                        view.showLoadMoreEnd();
                    }
                }
            }
        }, new Consumer() {
            @Override
            public final void accept(Object o) throws Exception {
                Throwable throwable = (Throwable) o;
                Logger.logDebug("loadMore", "============getGrowthRecording=========>>>1:" + throwable);
                if (view != null) {
                    // A failure on the first page shows the empty state; a later failure only
                    // marks the list as ended, and rows already shown stay.
                    if (page == 0) {
                        view.showEmpty(true);
                        view.showRecordList(false);
                    } else {
                        view.showLoadMoreEnd();
                    }
                    view.hideRefresh();
                    view.showLoadMore(false);
                    loading = false;
                }
            }
        }, new Action() {
            @Override
            public final void run() throws Exception {
                // Normal completion path that allows the next loadNextPage.
                loading = false;
            }
        });

        compositeDisposable.add(disposable);
    }

    @Override
    public final void onDestroy() {
        // Disposes every load still in flight, so none of their callbacks touches the view after
        // this.
        compositeDisposable.clear();
    }
}
