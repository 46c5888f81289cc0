/*
 * Drives the profile tab. On every resume it asks a UserPresenter to load the profile, and
 * showUser then renders the growth score, the current and next level, their experience bounds and
 * a progress bar. Row clicks log an analytics event where one is defined and open the matching
 * screen; the growth record screen receives the last growth shown. A bus string "UPDATE_SHOW" or a
 * presenter call to showUpdateBadge reveals the "new" dot, and tapping that dot acts like the
 * settings row.
 */
package abs.workout.coach.exercise.losebellyfat.setting;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.BaseFragment;
import abs.workout.coach.exercise.losebellyfat.comm.MvpContract;
import abs.workout.coach.exercise.losebellyfat.comm.launcher.ActivityLauncher;
import abs.workout.coach.exercise.losebellyfat.data.model.FitnessUser;
import abs.workout.coach.exercise.losebellyfat.health.BIMActivity;
import abs.workout.coach.exercise.losebellyfat.setting.contract.ProfileContract;
import abs.workout.coach.exercise.losebellyfat.setting.presenter.UserPresenter;
import abs.workout.coach.exercise.losebellyfat.training.TrainRecordingActivity;
import abs.workout.coach.exercise.losebellyfat.util.ExperienceCurve;
import abs.workout.coach.exercise.losebellyfat.util.analytics.Analytics;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

public class ContourFragment extends BaseFragment implements ProfileContract.View {

    @BindView(R.id.tv_score)
    TextView mScore;
    @BindView(R.id.tv_low_level)
    TextView mLowLevel;
    @BindView(R.id.tv_hight_level)
    TextView mHighLevel;
    @BindView(R.id.tv_level_start)
    TextView mLevelStart;
    @BindView(R.id.tv_level_end)
    TextView mLevelEnd;
    @BindView(R.id.tv_level_lack)
    TextView mLevelLack;
    @BindView(R.id.pl_progress)
    ProgressBar mProgress;
    @BindView(R.id.textView)
    TextView mTitle;
    @BindView(R.id.rl_group)
    ViewGroup mGroup;

    @BindView(R.id.img_new_point)
    ImageView mPoint;
    /**
     * Last growth seen by showUser. It stays 0 until the first load and is passed to the
     * growth record screen.
     */
    private int growth;

    @Override
    public void showUser(FitnessUser user) {
        growth = user.getGrowth();
        // Values below 10000 are shown as they are. From 10000 to 999999 they are shown in whole
        // thousands, truncated, so 12345 becomes "12K" and 150000 "150K"; millions end in "M".
        String scoreText = growth < 10000 ? String.valueOf(growth) : growth < 1000000 ? String.valueOf(growth / 1000) + "K" : String.valueOf(growth / 1000000) + "M";
        mScore.setText(scoreText);
        // The same level template formats both labels, once with the user's level and once with
        // the next level.
        String levelDesc = FitApplication.getInstance().getString(R.string.sports_course_level_desc);
        mLowLevel.setText(String.format(levelDesc, user.getLevel()));
        mHighLevel.setText(String.format(levelDesc, user.getLevel() + 1));
        // The bar spans from the total experience of the current level to that of the next, and
        // both ends are also shown as plain numbers.
        int maxExp = ExperienceCurve.getTotalExp(user.getLevel() + 1);
        int curExp = ExperienceCurve.getTotalExp(user.getLevel());
        mLevelStart.setText(String.valueOf(curExp));
        mLevelEnd.setText(String.valueOf(maxExp));
        String lackDesc = FitApplication.getInstance().getString(R.string.lack_worse_upgrade);
        // The remaining amount is the next-level total minus growth, so growth is read here on the
        // same scale as the experience totals.
        mLevelLack.setText(String.format(lackDesc, maxExp - user.getGrowth()));

        mProgress.setMax((maxExp - curExp));
        // small progress values are lifted so the bar stays visible
        int lack = (int) ((maxExp - curExp) * 0.03);
        int progress = user.getGrowth() - curExp;
        mProgress.setProgress(progress < lack ? progress + lack : progress);
    }

    @Override
    public void showUpdateBadge(boolean newPoint) {
        mPoint.setVisibility(newPoint ? View.VISIBLE : View.GONE);
    }

    @Override
    public Context getContext() {
        // Returns the hosting activity, which is null while the fragment is detached.
        return getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initTitle() {
        mTitle.setText(R.string.profile);
    }

    @Override
    protected MvpContract.MvpPresenter createPresenter() {
        return new UserPresenter();
    }

    @OnClick({R.id.tv_workout_recording, R.id.tv_setting, R.id.tv_physical, R.id.tv_recoding, R.id.tv_reaminder, R.id.img_new_point})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_workout_recording:
                Analytics.getInstance().logEvent("click_profile_train_record");
                ActivityLauncher.launch(getActivity(), TrainRecordingActivity.class, null);

                break;
            case R.id.tv_physical:
                Analytics.getInstance().logEvent("click_profile_physical_data");
                ActivityLauncher.launch(getActivity(), BIMActivity.class, null);

                break;
            case R.id.tv_recoding:
                Analytics.getInstance().logEvent("click_vitality_record");
                Intent intent = new Intent(getActivity(), GrowthRecordingActivity.class);
                // Before the first showUser this sends 0.
                intent.putExtra("GROWTH_RECORD_VITALITY", growth);
                startActivity(intent);
                break;
            case R.id.tv_reaminder:
                ActivityLauncher.launch(getActivity(), WorkReminderActivity.class, null);
                break;

            // the "new" dot sits on the settings row, where the update is shown
            case R.id.img_new_point:
            case R.id.tv_setting:
                Analytics.getInstance().logEvent("click_setting");
                ActivityLauncher.launch(getActivity(), SettingActivity.class, null);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ProfileContract.Presenter) mPresenter).loadProfile();
    }

    @Subscribe
    public void receive(String message) {
        // TextUtils.equals accepts null, so a null message is ignored rather than throwing.
        if(TextUtils.equals(message,"UPDATE_SHOW")){
            // The badge is shown only once a presenter exists; otherwise the message is dropped,
            // not queued.
            if (mPresenter != null) {
                showUpdateBadge(true);
            }
        }
    }
}
