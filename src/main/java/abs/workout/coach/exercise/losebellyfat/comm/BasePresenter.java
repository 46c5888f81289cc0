package abs.workout.coach.exercise.losebellyfat.comm;

import abs.workout.coach.exercise.losebellyfat.data.holder.EventBus;

import android.content.Context;

/**
 * Base of the presenters. attachView keeps the view, creates the model through createModel,
 * calling its onCreate, and registers the presenter on the event bus (DayWeightPresenter
 * subscribes); destroy unregisters it, calls the model's onDestroy and drops both, so getView()
 * and model are null afterwards. The lifecycle methods do nothing here: subclasses override the
 * ones they need and call super.
 *
 * It does not implement MvpContract.MvpPresenter itself: the subclasses extend it raw and
 * implement their contract's MvpPresenter&lt;View&gt;, whose methods these public ones fulfil.
 */
public abstract class BasePresenter<V extends MvpContract.MvpView, M extends MvpContract.MvpModel> {

    protected final String tag = getClass().getSimpleName();

    protected M model;

    private V view;

    public abstract MvpContract.MvpModel createModel();

    @SuppressWarnings("unchecked")
    public void attachView(MvpContract.MvpView view) {
        this.view = (V) view;
        model = (M) createModel();
        model.onCreate();
        EventBus.register(this);
    }

    public void start() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void destroy() {
        EventBus.unregister(this);
        if (model != null) {
            model.onDestroy();
            model = null;
        }
        view = null;
    }

    public V getView() {
        return view;
    }

    public Context getContext() {
        return view.getContext();
    }
}
