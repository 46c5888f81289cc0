package abs.workout.coach.exercise.losebellyfat.comm;

import abs.workout.coach.exercise.losebellyfat.data.holder.EventBus;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the fragments. The presenter is created in onCreate and given this fragment as its view
 * (which creates its model). Once the view from getLayoutId exists, it is bound and the hooks run:
 * initData, initView, then the presenter's start; the fragment is then registered on the event
 * bus until its view is destroyed. onStart, onResume, onPause and onStop are passed on to the
 * presenter, and onDestroy destroys it. Subclasses implement their contract's MvpView.
 */
public abstract class BaseFragment<P extends MvpContract.MvpPresenter> extends Fragment {

    protected final String TAG = getClass().getSimpleName();

    protected P mPresenter;

    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract MvpContract.MvpPresenter createPresenter();

    /**
     * Runs before initView.
     */
    protected void initData() {
    }

    protected void initView() {
        initTitle();
    }

    protected void initTitle() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = (P) createPresenter();
        mPresenter.attachView((MvpContract.MvpView) this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        onViewCreatedHook();
    }

    /**
     * Runs the init hooks and starts the presenter once the views are bound.
     */
    protected void onViewCreatedHook() {
        initData();
        initView();
        mPresenter.start();
        EventBus.register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        mPresenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeHook();
    }

    /**
     * Passes onResume on to the presenter.
     */
    protected void onResumeHook() {
        mPresenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresenter.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.unregister(this);
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        mPresenter.destroy();
        super.onDestroy();
    }
}
