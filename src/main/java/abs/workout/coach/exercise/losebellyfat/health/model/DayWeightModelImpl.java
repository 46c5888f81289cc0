/*
 * Loads the device's user and all day weights on an IO thread, then hands each result to the view
 * on the main thread. It also builds the fixed one-row app list from resources, synchronously on
 * the caller's thread. Each load keeps its subscription in a field so onDestroy can cancel both.
 * Calling a load again replaces the field, so it always holds the most recent subscription.
 */
package abs.workout.coach.exercise.losebellyfat.health.model;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.data.model.DayWeight;
import abs.workout.coach.exercise.losebellyfat.data.model.FitnessUser;
import abs.workout.coach.exercise.losebellyfat.data.model.WeightRecord;
import abs.workout.coach.exercise.losebellyfat.data.repository.DayWeightRepository;
import abs.workout.coach.exercise.losebellyfat.data.repository.FitnessUserRepository;
import abs.workout.coach.exercise.losebellyfat.health.contract.DayWeightContract;
import abs.workout.coach.exercise.losebellyfat.util.DeviceUtils;
import abs.workout.coach.exercise.losebellyfat.util.TaskUtil;

import java.util.ArrayList;
import java.util.List;

public final class DayWeightModelImpl implements DayWeightContract.DayWeightModel {

    /**
     * Set by loadDayWeights and cancelled in onDestroy. It is null until the first load.
     */
    private Disposable dayWeightDisposable;
    /**
     * Set by loadUser and cancelled in onDestroy. It is null until the first load.
     */
    private Disposable userDisposable;

    @Override public final void onCreate() { }

    @Override
    public final void loadUser(final DayWeightContract.DayWeightView view) {

        userDisposable = Flowable.create(new FlowableOnSubscribe<FitnessUser>() {
            @Override
            public final void subscribe(FlowableEmitter<FitnessUser> emitter)
            throws Exception {
                // The user is looked up by a hash of the Android ID. RxJava 2 does not accept null
                // items, so a null lookup result becomes an error instead of a showUser(null)
                // call.
                emitter.onNext(
                        FitnessUserRepository.findByDeviceId(
                                DeviceUtils.getAndroidIdHash(FitApplication.getInstance())));
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FitnessUser>() {
                    @Override
                    public final void accept(FitnessUser value)
                    throws Exception {
                        // The null check lets a presenter without a view run the load without a
                        // NullPointerException.
                        if (view != null) {
                            view.showUser(value);
                        }
                    }
                });
    }

    @Override public final void onDestroy() {
        // Disposing stops the main-thread callbacks, so a view that is being torn down is not
        // updated by a load still in flight.
        TaskUtil.cancelSafely(userDisposable);
        TaskUtil.cancelSafely(dayWeightDisposable);
    }

    @Override
    public final void loadDayWeights(final DayWeightContract.DayWeightView view) {
        dayWeightDisposable = Flowable.create(new FlowableOnSubscribe<List<DayWeight>>() {
            @Override
            public final void subscribe(FlowableEmitter<List<DayWeight>> emitter)
            throws Exception {
                // The whole list is read on Schedulers.io and delivered as one item to
                // showDayWeights on the main thread.
                emitter.onNext(DayWeightRepository.loadAll());
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<DayWeight>>() {
                    @Override
                    public final void accept(List<DayWeight> value)
                    throws Exception {
                        if (view != null) {
                            view.showDayWeights(value);
                        }
                    }
                });
    }

    /**
     * Does no I/O, which is why the presenter can call it directly from start. It always returns
     * exactly one record, so the adapter shows one row. The left, center and right slots use the
     * f1, f2 and f4 resources.
     */
    @Override public final List<WeightRecord> getAppItems() {
        List<WeightRecord> items = new ArrayList<>();
        WeightRecord record = new WeightRecord();
        record.leftAppId = FitApplication
                .getInstance()
                .getString(R.string.app_id_f1);
        record.leftClickUrl = FitApplication
                .getInstance()
                .getString(R.string.click_url_f1);
        // Icon and color are stored as resource ids, not resolved drawables or color values.
        record.leftIcon = R.drawable.img_wealth_f1;
        record.leftColor = R.color.app_list_health_f1;
        record.centerAppId = FitApplication
                .getInstance()
                .getString(R.string.app_id_f2);
        record.centerClickUrl = FitApplication
                .getInstance()
                .getString(R.string.click_url_f2);
        record.centerIcon = R.drawable.img_wealth_f2;
        record.centerColor = R.color.app_list_health_f2;
        record.rightAppId = FitApplication
                .getInstance()
                .getString(R.string.app_id_f4);
        record.rightClickUrl = FitApplication
                .getInstance()
                .getString(R.string.click_url_f4);
        record.rightIcon = R.drawable.img_wealth_f4;
        record.rightColor = R.color.app_list_health_f4;
        items.add(record);
        return items;
    }
}
