package abs.workout.coach.exercise.losebellyfat.comm;

import android.os.Bundle;

/**
 * Activity driven by a presenter. The presenter is created and given this activity as its view
 * (which creates its model) in init, so it exists before initData; its start runs after loadData,
 * when the views are set up. onStart, onResume, onPause and onStop are passed on, and onDestroy
 * destroys it. Subclasses must implement their contract's MvpView.
 */
public abstract class CommMvpActivity extends CommActivity {

    protected MvpContract.MvpPresenter mPresenter;

    protected abstract MvpContract.MvpPresenter createPresenter();

    @Override
    protected void init() {
        super.init();
        mPresenter = createPresenter();
        mPresenter.attachView((MvpContract.MvpView) this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter.start();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mPresenter.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mPresenter.onStop();
    }

    @Override
    protected void onDestroy() {
        mPresenter.destroy();
        super.onDestroy();
    }
}
