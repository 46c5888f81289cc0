/*
 * Shows the about screen: it fills in the version line and toolbar, opens the licence and privacy
 * pages, and sends the update row to the app store. The presenter is created as a ProfilePresenter
 * but is used through a UserContract.Presenter cast, and its update model supplies the store path.
 * The presenter can also switch the "new" badge through showUpdateBadge, and a FinishEvent on the
 * bus closes the screen.
 */
package abs.workout.coach.exercise.losebellyfat.setting;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.CommMvpActivity;
import abs.workout.coach.exercise.losebellyfat.comm.MvpContract;
import abs.workout.coach.exercise.losebellyfat.data.bus.event.FinishEvent;
import abs.workout.coach.exercise.losebellyfat.setting.contract.UserContract;
import abs.workout.coach.exercise.losebellyfat.setting.presenter.ProfilePresenter;
import abs.workout.coach.exercise.losebellyfat.util.FeedbackHelper;
import abs.workout.coach.exercise.losebellyfat.util.StoreUtils;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

/**
 * about app
 */
public class AboutAppActivity extends CommMvpActivity implements UserContract.View {
    @BindView(R.id.tv_offcial_version)
    TextView mVersionName;
    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.privacy_policy_tv)
    TextView mPrivacyTv;
    @BindView(R.id.iv_new)
    ImageView mNew;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_app;
    }

    @Override
    protected void initView() {
        super.initView();
    }


    /**
     * GONE rather than INVISIBLE, so a hidden badge also gives up its space in the row.
     */
    @Override
    public void showUpdateBadge(boolean show) {
       mNew.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {
        // The official-version resource is a format template, and the version name from
        // FeedbackHelper fills its placeholder.
        String versionString = FitApplication.getInstance().getString(R.string.offcial_version);
        String version = FeedbackHelper.getVersionName(this);
        mVersionName.setText(String.format(versionString, version));
        initToolbar(mToolbar, R.string.common_about);
        setStatusBarColor(FitApplication.getInstance().getResources().getColor(R.color.common_state_bar_light),true);
    }


    @OnClick(R.id.privacy_licence)
    public void clickLicence() {
        LicenceActivity.start(this);
    }

    @OnClick(R.id.privacy_policy_tv)
    public void clickPrivacy() {
        PrivacyActivity.start(this);
    }


    @OnClick(R.id.ll_update_version)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_update_version:
                // The path is read from the presenter's update model at click time, not cached
                // when the screen opens.
                String url = ((UserContract.Presenter) mPresenter).getUpdateModel().path;
                // A null or empty path becomes an empty string before openStore is called;
                // otherwise the path is passed as it is. Both branches pass the same package
                // string.
                if(TextUtils.isEmpty(url)){
                    StoreUtils.openStore("", "abs.workout.coach.exercise.losebellyfat");
                }else {StoreUtils.openStore(url, "abs.workout.coach.exercise.losebellyfat");}
                break;
        }

    }

    @Override
    protected void loadData() {
        super.loadData();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected MvpContract.MvpPresenter createPresenter() {
        return new ProfilePresenter();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Otto calls this for each FinishEvent posted while the activity is registered on the bus, so
     * this screen closes along with every other subscriber of that event.
     */
    @Subscribe
    public void onFinishReceive(FinishEvent event) {
        finish();
    }
}
