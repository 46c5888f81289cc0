/*
 * Shows two cyclic wheel pickers for hour and minute and reports the chosen pair as zero-padded
 * strings. The caller sets listener, selectedHour and selectedMinute before the view is created.
 * onViewCreated builds the label lists, fills the wheels and scrolls them to those positions. On
 * OK, the wheels' current positions index back into the same lists, so positions and labels stay
 * aligned.
 */
package abs.workout.coach.exercise.losebellyfat.setting.wight;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.BaseDialogFragment;
import abs.workout.coach.exercise.losebellyfat.util.DeviceUtils;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;

public class TimePickFragment extends BaseDialogFragment {

    /**
     * selectedHour and selectedMinute are wheel positions. Position i holds the label for value i,
     * so selectedHour 7 centres "07".
     */
    public TimePickListener listener;
    public int selectedHour;
    public int selectedMinute;
    private ArrayList<String> hours;
    private ArrayList<String> minutes;

    public interface TimePickListener {
        void onTimeSelected(String hour, String minute);
    }

    /**
     * Builds 60 labels in which each index equals its minute value. A single digit gets a leading
     * zero, so 5 becomes "05", while 42 stays "42".
     */
    private static ArrayList<String> createMinutes() {
        ArrayList<String> minutes = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i <= 9) {
                minutes.add("0".concat(String.valueOf(i)));
            } else {
                minutes.add(String.valueOf(i));
            }
        }
        return minutes;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_time_select;
    }

    /**
     * Both buttons share this handler. Only tv_ok reports a value, and every click, cancel
     * included, dismisses the dialog.
     */
    @OnClick({R.id.tv_ok, R.id.tv_cancel})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok:
                if (listener != null) {
                    // getCurrentItemPosition is an index into the data passed to setData, so it is
                    // read back through the same hours and minutes lists. With the hour wheel at 9
                    // and the minute wheel at 30, the listener receives "09" and "30".
                    final int hourIndex = hourPicker.getCurrentItemPosition();
                    final int minuteIndex = minutePicker.getCurrentItemPosition();
                    listener.onTimeSelected(hours.get(hourIndex), minutes.get(minuteIndex));
                }
                break;
        }
        this.dismiss();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies the same padding rule as createMinutes over 0..23, so 0 becomes "00" and 23
        // stays "23".
        ArrayList<String> hours = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if (i <= 9) {
                hours.add("0".concat(String.valueOf(i)));
            } else {
                hours.add(String.valueOf(i));
            }
        }
        this.hours = hours;
        minutes = createMinutes();

        hourPicker.setData(hours);
        //是否有指示器
        hourPicker.setIndicator(true);
        //设置可见item的条目数
        hourPicker.setVisibleItemCount(3);
        hourPicker.setAtmospheric(true);
        hourPicker.setCurved(true);
        //设置初始化时哪一个item显示在对话框中间
        hourPicker.setSelectedItemPosition(selectedHour);
        hourPicker.setIndicatorSize(DeviceUtils.dpToPx(1));
        hourPicker.setItemSpace(DeviceUtils.dpToPx(50));
        // Cyclic wheels wrap around, so scrolling past 23 returns to 00.
        hourPicker.setCyclic(true);


        minutePicker.setData(minutes);
        //是否有指示器
        minutePicker.setIndicator(true);
        //设置可见item的条目数
        minutePicker.setVisibleItemCount(3);
        minutePicker.setAtmospheric(true);
        minutePicker.setCurved(true);
        //设置初始化时哪一个item显示在对话框中间
        minutePicker.setSelectedItemPosition(selectedMinute);
        minutePicker.setIndicatorSize(DeviceUtils.dpToPx(1));
        minutePicker.setItemSpace(DeviceUtils.dpToPx(50));
        minutePicker.setCyclic(true);
    }

    @BindView(R.id.wheel_hour)
    WheelPicker hourPicker;

    @BindView(R.id.wheel_minute)
    WheelPicker minutePicker;
}
