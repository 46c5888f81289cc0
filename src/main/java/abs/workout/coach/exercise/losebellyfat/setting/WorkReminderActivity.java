package abs.workout.coach.exercise.losebellyfat.setting;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.CommMvpActivity;
import abs.workout.coach.exercise.losebellyfat.comm.MvpContract;
import abs.workout.coach.exercise.losebellyfat.data.model.ReminderClass;
import abs.workout.coach.exercise.losebellyfat.data.model.ReminderDetail;
import abs.workout.coach.exercise.losebellyfat.data.repository.ReminderClassRepository;
import abs.workout.coach.exercise.losebellyfat.setting.contract.ReminderDetailContract;
import abs.workout.coach.exercise.losebellyfat.setting.presenter.ReminderDetailPresenter;
import abs.workout.coach.exercise.losebellyfat.setting.wight.TimePickFragment;
import abs.workout.coach.exercise.losebellyfat.util.PrefsManager;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Reminder editor, opened with the long extra "KEY_REMINDER_ID" (-1, or no extra, for a new
 * reminder). The time is picked on TimePickFragment's wheels and the weekdays with one box per
 * ReminderDetail row (labels from week_str, Sunday first, as the rows' weekday counts). Save
 * stores the reminder and its weekday rows through ReminderDetailPresenter and closes the screen.
 */
public class WorkReminderActivity extends CommMvpActivity implements ReminderDetailContract.View {

    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_reminder_time)
    TextView mTime;
    @BindView(R.id.ll_week_days)
    LinearLayout mWeekDays;

    private long reminderId;
    /**
     * The stored reminder being edited, or a new one (enabled, for the chosen plan) when reminderId
     * is -1.
     */
    private ReminderClass reminder;
    private List<ReminderDetail> details = new ArrayList<>();
    private int hour;
    private int minute;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_reminder;
    }

    @Override
    protected void initParams() {
        reminderId = getIntent().getLongExtra("KEY_REMINDER_ID", -1L);
        reminder = reminderId < 0 ? null : ReminderClassRepository.findById(reminderId);
        if (reminder == null) {
            reminderId = -1L;
            reminder = new ReminderClass();
            reminder.setCourseId(PrefsManager.getInstance().getInt("KEY_GUIDE_PAGE", 0));
        }
        hour = reminder.getHour();
        minute = reminder.getMinute();
    }

    @Override
    protected void initView() {
        initToolbar(mToolbar, R.string.reminder_edit_title);
        setStatusBarColor(
                FitApplication.getInstance().getResources().getColor(R.color.common_state_bar_light), true);
    }

    @Override
    protected void loadData() {
        ((ReminderDetailContract.Presenter) mPresenter).loadDetails(reminderId);
    }

    /**
     * One box per row; a new reminder's rows come at the current time, which becomes its time.
     */
    @Override
    public void showDetails(List<ReminderDetail> list) {
        details = list;
        if (reminderId < 0 && !details.isEmpty()) {
            hour = details.get(0).getHour();
            minute = details.get(0).getMinute();
        }
        showTime();
        String[] weekNames = getResources().getStringArray(R.array.week_str);
        mWeekDays.removeAllViews();
        for (final ReminderDetail detail : details) {
            CheckBox box = (CheckBox) LayoutInflater.from(this)
                    .inflate(R.layout.item_week_day, mWeekDays, false);
            box.setText(weekNames[detail.getWeekday()]);
            box.setChecked(detail.getIsChecked());
            box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                    detail.setIsChecked(isChecked);
                }
            });
            mWeekDays.addView(box);
        }
    }

    private void showTime() {
        mTime.setText(String.format(Locale.US, "%02d:%02d", hour, minute));
    }

    @OnClick(R.id.ll_reminder_time)
    void onTimeClick() {
        TimePickFragment picker = new TimePickFragment();
        picker.selectedHour = hour;
        picker.selectedMinute = minute;
        picker.listener = new TimePickFragment.TimePickListener() {
            @Override
            public void onTimeSelected(String pickedHour, String pickedMinute) {
                hour = Integer.parseInt(pickedHour);
                minute = Integer.parseInt(pickedMinute);
                showTime();
            }
        };
        picker.show(getSupportFragmentManager());
    }

    /**
     * A new reminder is inserted first, so its rows can carry its id; a stored one is updated with
     * its rows.
     */
    @OnClick(R.id.tv_save)
    void onSaveClick() {
        ReminderDetailContract.Presenter presenter = (ReminderDetailContract.Presenter) mPresenter;
        reminder.setHour(hour);
        reminder.setMinute(minute);
        for (ReminderDetail detail : details) {
            detail.setHour(hour);
            detail.setMinute(minute);
        }
        if (reminderId < 0) {
            long id = presenter.insertReminder(reminder);
            for (ReminderDetail detail : details) {
                detail.setRemindId(id);
            }
            presenter.insertDetails(details);
        } else {
            presenter.saveReminder(reminder);
            presenter.saveDetails(details);
        }
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected MvpContract.MvpPresenter createPresenter() {
        return new ReminderDetailPresenter();
    }
}
