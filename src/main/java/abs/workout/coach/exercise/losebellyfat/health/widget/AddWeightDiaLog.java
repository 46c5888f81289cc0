/*
 * Records a body weight for a chosen day. A horizontal strip shows the days of the displayed
 * month, with month arrows, a kg/lb choice and a text field that is range-checked on every edit.
 * OK stores the value in kilograms as the DayWeight for that day's key, inserting or updating. If
 * the day is today, it also updates the device's FitnessUser and posts that user, then dismisses
 * and posts an update event. The calendar field and the adapter's displayMonth are one object, so
 * month arrows move the strip directly. Touches outside any EditText hide the soft keyboard.
 */
package abs.workout.coach.exercise.losebellyfat.health.widget;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.BaseDialogFragment;
import abs.workout.coach.exercise.losebellyfat.data.holder.EventBus;
import abs.workout.coach.exercise.losebellyfat.data.local.gen.DayWeightDao;
import abs.workout.coach.exercise.losebellyfat.data.model.DayWeight;
import abs.workout.coach.exercise.losebellyfat.data.model.FitnessUser;
import abs.workout.coach.exercise.losebellyfat.data.repository.DayWeightRepository;
import abs.workout.coach.exercise.losebellyfat.data.repository.FitnessUserRepository;
import abs.workout.coach.exercise.losebellyfat.health.util.UnitConverter;
import abs.workout.coach.exercise.losebellyfat.util.DateUtils;
import abs.workout.coach.exercise.losebellyfat.util.DeviceUtils;
import abs.workout.coach.exercise.losebellyfat.util.analytics.Analytics;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class AddWeightDiaLog extends BaseDialogFragment {

    /**
     * Set in onViewCreated. The container's touch listener uses it to hide the keyboard.
     */
    InputMethodManager inputMethod;
    /**
     * Created in onViewCreated. OK reads its selectedDate and the month arrows change its
     * displayMonth.
     */
    CalendarAdapter calendarAdapter;
    @BindView(R.id.ll_container)
    public ViewGroup mContainer;

    @BindView(R.id.rg_weight)
    RadioGroup mWeightGroup;
    @BindView(R.id.rb_kg)
    RadioButton mkg;
    @BindView(R.id.et_weight)
    EditText mWeight;
    @BindView(R.id.rv_week)
    RecyclerView mWeekView;
    @BindView(R.id.tv_month)
    TextView mMonth;
    @BindView(R.id.tv_weight_error)
    TextView weightError;
    /**
     * Built on the first touch and then reused. Screen rectangles taken at that moment are not
     * refreshed if the layout later moves.
     */
    private HashMap<View, RectF> viewBounds;
    /**
     * The same Calendar as calendarAdapter.displayMonth (assigned in onViewCreated). Binding items
     * also changes its day field.
     */
    private Calendar calendar;
    /**
     * At save, 0 means kilograms. Any other value is treated as pounds and converted with lbToKg.
     */
    int weightUnit = 0;

    /**
     * Returns every view below view, depth first: each child comes right before its own
     * descendants. A non-ViewGroup gives an empty list.
     */
    private List<View> getDescendants(View view) {
        List<View> descendants = new ArrayList<>();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                descendants.add(child);
                descendants.addAll(getDescendants(child));
            }
        }
        return descendants;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_add_weight;
    }

    @OnClick({R.id.tv_ok, R.id.tv_cancel, R.id.fl_next_month, R.id.fl_pre_month})
    void onClick(
            View v
    ) {
        switch (v.getId()) {
            case R.id.fl_pre_month:
                // Calendar.add keeps the month right even when the held day does not exist in the
                // target month. For example, 31 March minus one month becomes the last day of
                // February.
                calendar.add(Calendar.MONTH, -1);
                mMonth.setText(DateUtils.formatDate(calendar.getTime(), "yyyy/MM"));
                calendarAdapter.displayMonth = calendar;
                // The rebind takes the item count from the new month, such as 30 for April.
                calendarAdapter.notifyDataSetChanged();
                break;
            case R.id.fl_next_month:
                calendar.add(Calendar.MONTH, 1);
                mMonth.setText(DateUtils.formatDate(calendar.getTime(), "yyyy/MM"));
                calendarAdapter.displayMonth = calendar;
                calendarAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                // A non-empty error label means the last edit failed validation. Before any typing
                // the label is empty, so an empty field passes here and is caught by the emptiness
                // check below.
                if (!TextUtils.isEmpty(weightError.getText().toString())) {
                    Toast.makeText(getContext(), R.string.heath_data_data_error, Toast.LENGTH_SHORT).show();
                    return;
                }
                Analytics.getInstance().logEvent("click_weight_chart_ok");
                if (!TextUtils.isEmpty(mWeight.getText().toString())) {

                    // The day comes from the adapter's selection, which setSelectedDate keeps at
                    // today or earlier.
                    int year = this.calendarAdapter.selectedDate.get(Calendar.YEAR);
                    int month = this.calendarAdapter.selectedDate.get(Calendar.MONTH);
                    int day = this.calendarAdapter.selectedDate.get(Calendar.DATE);

                    // This local Calendar shadows the month field, so saving does not disturb the
                    // strip's month.
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(year, month, day, 0, 0, 0);
                    // time is used both as the lookup key and as the stored DateTime. A later save
                    // for the same day therefore finds and updates this record instead of adding
                    // another.
                    long dateLong = DateUtils.parseDateToMillis(DateUtils.formatDate(calendar.getTime()));
                    Date date = new Date(dateLong);
                    long time = date.getTime();


                    // greenDAO's unique() returns null when no row matches and throws when more
                    // than one does.
                    DayWeight dayWeight = DayWeightRepository.getDao().queryBuilder().
                            where(DayWeightDao.Properties.DateTime.eq(time)).build().unique();
                    Float weight = Float.valueOf(mWeight.getText().toString());
                    if (dayWeight == null) {
                        dayWeight = new DayWeight();
                        // The stored weight is always in kilograms, whatever unit was typed.
                        dayWeight.setWeight(weightUnit == 0 ? weight : UnitConverter.lbToKg(weight));
                        dayWeight.setDate(date);
                        dayWeight.setDateTime(date.getTime());
                        DayWeightRepository.insert(dayWeight);
                    } else {
                        dayWeight.setWeight(weightUnit == 0 ? weight : UnitConverter.lbToKg(weight));
                        dayWeight.setDate(date);
                        dayWeight.setDateTime(date.getTime());
                        DayWeightRepository.save(dayWeight);
                    }


                    // Day equality is tested on formatted date strings, so a record for any
                    // earlier day skips the user update.
                    String s1 = DateUtils.formatDate(date);
                    String s2 = DateUtils.formatDate(new Date());
                    // today's entry also updates the user's current weight
                    if (TextUtils.equals(s1, s2)) {
                        // The user is keyed by the hashed Android id. The weight is stored as a
                        // kilogram string, while weightUnit records the unit that was chosen.
                        FitnessUser user = FitnessUserRepository.findByDeviceId(DeviceUtils.getAndroidIdHash(FitApplication.getInstance()));
                        if (user == null) {
                            user = new FitnessUser();
                            user.setWeight(String.valueOf(weightUnit == 0 ? weight : UnitConverter.lbToKg(weight)));
                            user.setDeviceId(DeviceUtils.getAndroidIdHash(FitApplication.getInstance()));
                            user.setWeightUnit(weightUnit);
                            FitnessUserRepository.insert(user);
                        } else {
                            user.setWeight(String.valueOf(weightUnit == 0 ? weight : UnitConverter.lbToKg(weight)));
                            user.setWeightUnit(weightUnit);
                            FitnessUserRepository.save(user);
                        }
                        // Listeners receive the updated user object itself.
                        EventBus.post(user);
                    }

                    dismiss();
                    // Posted after dismiss, and on every successful save, whether or not the day
                    // is today.
                    EventBus.post("UPDATE_WEIGHT_DIALOG");
                } else {
                    // Empty field: the dialog stays open and nothing is saved.
                    Toast.makeText(this.getContext(), FitApplication.getInstance().getString(R.string.please_input_weight_text), Toast.LENGTH_SHORT).show();
                    return;
                }
                break;

        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        inputMethod = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getDialog() != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            Window window = getDialog().getWindow();
            // Zero decor padding lets the content fill the full width set below.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            // The width is 77% of the screen, e.g. 1080 px gives 831 px.
            lp.width = ((int) (dm.widthPixels * 0.77));
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            // A ColorDrawable with no color is transparent, so only the layout's own background
            // shows.
            window.setBackgroundDrawable(new ColorDrawable());
        }
        // Must run before any access to mWeekView, mMonth, mWeight or the other bound fields.
        ButterKnife.bind(this, view);
        mWeekView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        calendarAdapter = new CalendarAdapter();
        mWeekView.setAdapter(calendarAdapter);
        // Shares the adapter's Calendar rather than copying it. Month arrow changes need no
        // handoff.
        calendar = calendarAdapter.displayMonth;
        calendarAdapter.onItemClickListener = new DateSelectListener(this);
        mMonth.setText(DateUtils.formatDate(this.calendar.getTime(), "yyyy/MM"));
        // Item n shows day n+1, and items are a sixth of the width. Today, the 10th, scrolls to
        // position 6, putting day 7 first and today fourth. Days 1 to 4 clamp to position 0.
        mWeekView.scrollToPosition(Math.max(calendar.get(Calendar.DAY_OF_MONTH) - 4, 0));
        // This instance is created a moment after the adapter's today, so it is later in time.
        // setSelectedDate still accepts it because year, month and day all match.
        calendarAdapter.setSelectedDate(Calendar.getInstance());
        mWeightGroup.setOnCheckedChangeListener(new UnitCheckedChangeListener(this));
        mWeight.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public final void afterTextChanged(Editable paramEditable) {
                super.afterTextChanged(paramEditable);
                // An empty field or a lone "." cannot be parsed, so it is marked as an error here
                // before parseFloat runs.
                if ((TextUtils.isEmpty(paramEditable.toString())) || (TextUtils.equals(paramEditable.toString(), "."))) {
                    weightError.setText(R.string.heath_data_data_error);
                    return;
                }
                float weightCount = Float.parseFloat(paramEditable.toString());
                if (mWeightGroup.getCheckedRadioButtonId() == R.id.rb_kg) {
                    // The accepted range is 20 to 365 in kilograms and 44.09 to 804.7 in pounds
                    // (the kg limits as kgToLb gives them). Limits are inclusive.
                    if ((weightCount < 20.0F) || (weightCount > 365.0F)) {
                        weightError.setText(R.string.heath_data_data_error);
                        return;
                    }
                    weightError.setText(null);
                    return;
                }
                if ((weightCount < 44.09D) || (weightCount > 804.7F)) {
                    weightError.setText(R.string.heath_data_data_error);
                    return;
                }
                weightError.setText(null);
            }
        });
        // Runs after both listeners are attached, so any change this check makes reaches the unit
        // listener.
        mkg.setChecked(true);
        // Posting defers the task until the view's message queue runs it, after the current setup
        // pass.
        mMonth.post(new ShowKeyboardTask(this));
        // hides the soft keyboard when a touch does not land on an EditText
        mContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
                // The flag resets on each view that does not contain the point and stops the loop
                // once an EditText contains it. The result is true exactly when some EditText's
                // rectangle holds the touch, whatever the HashMap's order.
                boolean isClickEditText = false;
                // Rectangles use getLocationOnScreen to match the event's raw screen coordinates.
                if (AddWeightDiaLog.this.viewBounds == null) {
                    List<View> childrenList = AddWeightDiaLog.this.getDescendants(paramView);
                    AddWeightDiaLog.this.viewBounds = new HashMap<>();
                    for (int i = 0; i < childrenList.size(); i++) {
                        View view = childrenList.get(i);
                        int[] arrayOfInt = new int[2];
                        view.getLocationOnScreen(arrayOfInt);
                        RectF vRectF = new RectF(arrayOfInt[0], arrayOfInt[1], arrayOfInt[0] + view.getWidth(), arrayOfInt[1] + view.getHeight());

                        AddWeightDiaLog.this.viewBounds.put(view, vRectF);
                    }
                }
                Iterator iterator = AddWeightDiaLog.this.viewBounds.keySet().iterator();
                while (iterator.hasNext()) {
                    View key = (View) iterator.next();
                    if ((AddWeightDiaLog.this.viewBounds.get(key)).contains(paramMotionEvent.getRawX(), paramMotionEvent.getRawY())) {
                        if ((key instanceof EditText)) {
                            isClickEditText = true;
                        }
                    } else {
                        isClickEditText = false;
                    }

                    if (isClickEditText) {
                        break;
                    }


                }
                if (!isClickEditText) {
                    inputMethod.hideSoftInputFromWindow(paramView.getApplicationWindowToken(), 0);
                }
                // Returning true consumes every touch on the container.
                return true;
            }
        });
    }
}
