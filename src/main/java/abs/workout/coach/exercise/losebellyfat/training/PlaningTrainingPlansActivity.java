/*
 * Lets the user choose how many days a week to train and which day the week starts on. showPlan,
 * the WeekPlanContract view callback, stores startDay and trainingDays and writes their labels.
 * Tapping a label opens WeeksPicker or DaysPicker preset to the current value. Tapping save passes
 * both values to the presenter's setDayRange, posts "WEEK_PLAN_CHANGE" and closes the screen.
 */
package abs.workout.coach.exercise.losebellyfat.training;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.CommMvpActivity;
import abs.workout.coach.exercise.losebellyfat.comm.MvpContract;
import abs.workout.coach.exercise.losebellyfat.data.holder.EventBus;
import abs.workout.coach.exercise.losebellyfat.data.model.WeekPlan;
import abs.workout.coach.exercise.losebellyfat.training.contract.WeekPlanContract;
import abs.workout.coach.exercise.losebellyfat.training.presenter.CoursePresenter;
import abs.workout.coach.exercise.losebellyfat.training.widget.DaysPicker;
import abs.workout.coach.exercise.losebellyfat.training.widget.WeeksPicker;
import abs.workout.coach.exercise.losebellyfat.view.Toolbar;
import abs.workout.coach.exercise.losebellyfat.util.analytics.Analytics;
import abs.workout.coach.exercise.losebellyfat.data.holder.EmptySignal;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

/**
 * 每周训练天数、第一天设置
 */

public class PlaningTrainingPlansActivity extends CommMvpActivity implements WeekPlanContract.View {

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.tv_days)
    TextView mStartDays;
    @BindView(R.id.tv_week_days)
    TextView mTrainingDays;

    String[] weekNames;
    String dayFormat;

    /**
     * startDay indexes weekNames and trainingDays is a day count. Both stay 0 until showPlan runs.
     */
    int startDay, trainingDays;

    private WeeksPicker weeksPicker;
    private DaysPicker daysPicker;

    /**
     * Besides returning the layout, this sets up the status bar. From Lollipop on, content is
     * drawn under a transparent status bar; on KitKat the status bar is made translucent.
     */
    @Override
    protected int getLayoutId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets content extend under the status bar.
            // FLAG_TRANSLUCENT_STATUS is cleared and DRAWS_SYSTEM_BAR_BACKGROUNDS is set because
            // setStatusBarColor only takes effect under those flags.
            int flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            window.getDecorView().setSystemUiVisibility(flag);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            int flag = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.addFlags(flag);
        }
        return R.layout.activity_formulate_training_plans;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected MvpContract.MvpPresenter createPresenter() {
        return new CoursePresenter();
    }

    @Override
    protected void initView() {
        dayFormat = getResources().getString(R.string.common_num_day);
        weekNames = FitApplication.getInstance().getResources().getStringArray(R.array.week);

        mToolbar.setFinishListener(this::finish);
        mToolbar.setBackEnabled(true);
        mToolbar.setTitle(R.string.set_weekly_goal);

        weeksPicker = new WeeksPicker();
        // Each picker gets a listener object built around this activity.
        weeksPicker.listener = new WeeksPickerListener(this);
        daysPicker = new DaysPicker();
        daysPicker.listener = new DaysPickerListener(this);
    }

    @Override
    public void showPlan(WeekPlan weekPlan) {
        startDay = weekPlan.getStartDay();
        // startDay must be a valid index into the weekNames array.
        mStartDays.setText(weekNames[startDay]);
        trainingDays = weekPlan.getDays();
        // dayFormat takes one integer; e.g. trainingDays 4 fills it with 4.
        mTrainingDays.setText(String.format(dayFormat, trainingDays));
    }

    @OnClick({R.id.tv_save, R.id.tv_week_days, R.id.tv_days})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // Saves the startDay and trainingDays currently held in the fields, which are 0 if
                // showPlan never ran, then tells other screens through the bus and closes.
                Analytics.getInstance().logEvent("click_weeklygoal_save");
                ((WeekPlanContract.Presenter) mPresenter).setDayRange(startDay, trainingDays);
                EventBus.post("WEEK_PLAN_CHANGE");
                finish();
                break;
            case R.id.tv_week_days:
                Analytics.getInstance().logEvent("click_weeklygoal_days");
                // The days picker is zero-based; e.g. 3 training days preset it to 2.
                daysPicker.value = trainingDays - 1;
                daysPicker.show(getSupportFragmentManager(), "");
                break;
            case R.id.tv_days:
                Analytics.getInstance().logEvent("click_weeklygoal_startday");
                // The weeks picker takes startDay unchanged, the same index used for weekNames.
                weeksPicker.value = startDay;
                weeksPicker.show(getSupportFragmentManager(), "");
                break;
        }
    }

    /**
     * This finishes on EmptySignal, like the other training screens.
     */
    @Subscribe
    public void onFinishReceive(EmptySignal signal) {
        finish();
    }
}
