/*
 * Shows the user's body data and a weight-history chart on one health screen. The presenter from
 * createPresenter pushes data back through two methods. showUser fills the weight, height, BMI
 * gauge and healthy-weight range. showDayWeights recomputes the lowest, highest and current weight
 * and rebuilds the chart. initView must run first: it builds the three-set chart that
 * showDayWeights reads by index, seeds the shared dates list that formatXLabel indexes into, and
 * creates the adapter.
 */
package abs.workout.coach.exercise.losebellyfat.health;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.BaseFragment;
import abs.workout.coach.exercise.losebellyfat.comm.MvpContract;
import abs.workout.coach.exercise.losebellyfat.comm.launcher.ActivityLauncher;
import abs.workout.coach.exercise.losebellyfat.data.holder.EventBus;
import abs.workout.coach.exercise.losebellyfat.data.model.DayWeight;
import abs.workout.coach.exercise.losebellyfat.data.model.FitnessUser;
import abs.workout.coach.exercise.losebellyfat.data.model.WeightRecord;
import abs.workout.coach.exercise.losebellyfat.health.adapter.AppListAdapter;
import abs.workout.coach.exercise.losebellyfat.health.contract.DayWeightContract;
import abs.workout.coach.exercise.losebellyfat.health.presenter.DayWeightPresenter;
import abs.workout.coach.exercise.losebellyfat.health.util.UnitConverter;
import abs.workout.coach.exercise.losebellyfat.health.widget.AddWeightDiaLog;
import abs.workout.coach.exercise.losebellyfat.health.widget.GradientProgress;
import abs.workout.coach.exercise.losebellyfat.health.widget.chart.AxisValueFormatter;
import abs.workout.coach.exercise.losebellyfat.health.widget.chart.ChartData;
import abs.workout.coach.exercise.losebellyfat.health.widget.chart.ChartUtils;
import abs.workout.coach.exercise.losebellyfat.health.widget.chart.Entry;
import abs.workout.coach.exercise.losebellyfat.health.widget.chart.LineChart;
import abs.workout.coach.exercise.losebellyfat.health.widget.chart.LineDataSet;
import abs.workout.coach.exercise.losebellyfat.health.widget.chart.XAxis;
import abs.workout.coach.exercise.losebellyfat.home.bean.HomeRange;
import abs.workout.coach.exercise.losebellyfat.home.stage.SpacingDecoration;
import abs.workout.coach.exercise.losebellyfat.util.Logger;
import abs.workout.coach.exercise.losebellyfat.util.ResourceUtil;
import abs.workout.coach.exercise.losebellyfat.util.analytics.Analytics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.backpress.guard.core.BackPressHandler;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as the chart's own x-axis formatter, so x labels come from formatXLabel and the shared
 * dates list.
 */
public class HealthFragment extends BaseFragment implements DayWeightContract.DayWeightView, AxisValueFormatter, BackPressHandler {
    @BindView(R.id.app_list_recycler)
    RecyclerView mRecyclerView;
    /**
     * Receives the lowest recorded weight from showDayWeights.
     */
    @BindView(R.id.tv_hightest)
    TextView mLightest;
    @BindView(R.id.tv_health_range)
    TextView mHealthRange;
    @BindView(R.id.tv_current_weight)
    TextView mCurrentWeight;
    /**
     * Receives the highest recorded weight; its text width also positions the chart unit label.
     */
    @BindView(R.id.tv_heavies)
    TextView mheavies;
    @BindView(R.id.progress)
    GradientProgress mProgress;
    @BindView(R.id.line_chart)
    LineChart mChart;
    @BindView(R.id.iv_gender)
    ImageView mGender;
    @BindView(R.id.tv_weight)
    TextView mWeight;
    @BindView(R.id.tv_height)
    TextView mHeight;
    @BindView(R.id.tv_weight_unit)
    TextView mWeightUnit;
    @BindView(R.id.tv_height_unit)
    TextView mHeightUnit;
    @BindView(R.id.tv_char_unit)
    TextView mChartUnit;
    @BindView(R.id.tv_height_child)
    TextView mChildHeight;
    @BindView(R.id.tv_height_child_unit)
    TextView mChildHeigtUnit;

    private AppListAdapter adapter;
    @SuppressLint("SimpleDateFormat")
    SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd");
    /**
     * X-axis dates indexed by entry x. initView seeds seven days, and showDayWeights replaces them
     * with record dates padded to at least seven.
     */
    ArrayList<Date> dates = new ArrayList<>();
    private LinearLayoutManager layoutManager;

    /**
     * Measures text with a fresh Paint at text size 20 px, not the views' actual style; callers
     * use only the width to offset the chart unit label.
     */
    private static Rect measureTextWidth(String text) {
        Paint paint = new Paint();
        paint.setTextSize(20);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds;
    }

    @Override
    public String formatXLabel(float value) {
        // The chart passes x as a float and truncation gives the index, so x must lie within
        // 0..dates.size()-1 or get throws IndexOutOfBoundsException.
        return dateFormat.format(dates.get((int) value));
    }

    @Override
    public void showUser(FitnessUser fitnessUser) {
        // Gender 0 picks image level 3 and gender 1 picks level 2; any other value leaves the
        // current level.
        if (fitnessUser.getGender() == 0) {
            mGender.setImageLevel(3);
        }
        if (fitnessUser.getGender() == 1) {
            mGender.setImageLevel(2);
        }

        // The gauge spans BMI 15 to 40, split at the 18.5, 24 and 30 band edges tested below.
        ArrayList<Float> points = new ArrayList<>();
        points.add(18.5f);
        points.add(24.0f);
        points.add(30.0f);
        mProgress.setMaxProgress(40.0f);

        mProgress.setStartProgress(15.0f);
        mProgress.setSplitPoint(points);

        // Fills the weight label even when height is missing. The stored weight is treated as
        // kilograms and converted with kgToLb for any unit other than 0. A non-numeric string
        // makes the BigDecimal constructor throw NumberFormatException.
        if (!TextUtils.isEmpty(fitnessUser.getWeight())) {

            if (fitnessUser.getWeightUnit() == 0) {
                double weight = new BigDecimal(fitnessUser.getWeight()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                mWeight.setText(String.valueOf(weight));
                mWeightUnit.setText(R.string.common_weight_unit);
            } else {
                double weight = new BigDecimal(UnitConverter.kgToLb(Float.parseFloat(fitnessUser.getWeight()))).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                mWeight.setText(String.valueOf(weight));
                mWeightUnit.setText(R.string.common_lb);
            }
        }

        if (!TextUtils.isEmpty(fitnessUser.getHeight()) && !TextUtils.isEmpty(fitnessUser.getWeight())) {
            float weight = Float.parseFloat(fitnessUser.getWeight());
            // Height is stored in centimetres; dividing by 100 gives metres for BMI = kg / m².
            // Example: 70 kg and 175 cm give 70 / 3.0625 ≈ 22.86, which is in the healthy band.
            float height = Float.parseFloat(fitnessUser.getHeight()) / 100;
            float bim;
            // A zero height yields BMI 0, which falls in the light band, instead of dividing by
            // zero.
            if (Math.pow(height, 2) == 0) {
                bim = 0;
            } else {
                bim = (float) (weight / Math.pow(height, 2));
            }
            // Bands are half-open: exactly 18.5 is healthy, 24.0 is overweight and 30 is obese.
            if (bim < 18.5) {
                mProgress.setDes(FitApplication.getInstance().getString(R.string.light));
            } else if (bim < 24.0f) {
                mProgress.setDes(FitApplication.getInstance().getString(R.string.healthy));

            } else if (bim < 30f) {
                mProgress.setDes(FitApplication.getInstance().getString(R.string.overweight));
            } else {
                mProgress.setDes(FitApplication.getInstance().getString(R.string.obese));
            }
            mProgress.setProgress(bim);


            if (fitnessUser.getWeightUnit() == 0) {
                double weightDb = new BigDecimal(fitnessUser.getWeight()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                mWeight.setText(String.valueOf(weightDb));
                mWeightUnit.setText(R.string.common_weight_unit);
            } else {
                double weightDb = new BigDecimal(UnitConverter.kgToLb(Float.parseFloat(fitnessUser.getWeight()))).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                mWeight.setText(String.valueOf(weightDb));
                mWeightUnit.setText(R.string.common_lb);
            }

            // Unit 0 shows centimetres with two decimals and hides the secondary inch fields.
            if (fitnessUser.getHeightUnit() == 0) {
                double heightDb = new BigDecimal(fitnessUser.getHeight()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                mHeight.setVisibility(View.VISIBLE);
                mHeightUnit.setVisibility(View.VISIBLE);
                mChildHeight.setVisibility(View.GONE);
                mChildHeigtUnit.setVisibility(View.GONE);
                mHeight.setText(String.valueOf(heightDb));
                mHeightUnit.setText(R.string.common_height_unit);
            } else {
                // Other units show feet and inches: the height is converted to inches and rounded
                // to one decimal, and the whole twelves become feet. If cmToInch gives 68.9, this
                // shows 5.
                double height1 = new BigDecimal(UnitConverter.cmToInch(Float.parseFloat(fitnessUser.getHeight()))).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                mHeight.setVisibility(View.VISIBLE);
                mHeightUnit.setVisibility(View.VISIBLE);
                mChildHeight.setVisibility(View.VISIBLE);
                mChildHeigtUnit.setVisibility(View.VISIBLE);
                mHeight.setText(String.valueOf((int) (height1 / 12)));
                mHeightUnit.setText(R.string.common_fit);
                // The remainder is re-rounded to one decimal because double % leaves error: 68.9 %
                // 12 is 8.900000000000006 and is shown as 8.9.
                BigDecimal feetB = new BigDecimal(height1 % 12);
                mChildHeight.setText(String.valueOf(feetB.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue()));
                mChildHeigtUnit.setText(R.string.common_in_);
            }

            // The healthy range is the weight at BMI 18.5 and at BMI 24 for this height. For 175
            // cm, 18.5 × 3.0625 ≈ 56.66 and 24 × 3.0625 = 73.5; each number is followed by the
            // unit string and the two are joined by a hyphen.
            if (fitnessUser.getWeightUnit() == 0) {
                double fityMinWeight = new BigDecimal(18.5f * (Math.pow(Float.parseFloat(fitnessUser.getHeight())/100, 2))).
                        setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                double fityMaxWeight = new BigDecimal(24.0f * (Math.pow(Float.parseFloat(fitnessUser.getHeight())/100, 2))).
                        setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                String unit = FitApplication.getInstance().getString(R.string.common_weight_unit);
                mHealthRange.setText(String.valueOf(fityMinWeight).concat(unit).concat("-").concat(String.valueOf(fityMaxWeight)).concat(unit));
            } else {
                // Computes the same bounds in kilograms, then converts them with kgToLb before
                // rounding.
                double fityMinWeight = new BigDecimal(UnitConverter.kgToLb((float) (18.5f * (Math.pow(Float.parseFloat(fitnessUser.getHeight())/100, 2))))).
                        setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                double fityMaxWeight = new BigDecimal(UnitConverter.kgToLb((float) (24.0f * (Math.pow(Float.parseFloat(fitnessUser.getHeight())/100, 2))))).
                        setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                String unit = FitApplication.getInstance().getString(R.string.common_lb);
                mHealthRange.setText(String.valueOf(fityMinWeight).concat(unit).concat("-").concat(String.valueOf(fityMaxWeight)).concat(unit));
            }


        }


    }

    /**
     * Needs adapter, which initView creates, so it must run after initView.
     */
    @Override
    public void showAppItems(List<WeightRecord> weightRecords) {
        adapter.items = weightRecords;
    }

    @OnClick({R.id.iv_add, R.id.tv_bim})
    void add(View view) {
        // Both bound ids share this handler, and each branch logs its analytics event before
        // opening its screen.
        switch (view.getId()) {
            case R.id.tv_bim:
                Analytics.getInstance().logEvent("click_health_physical_data");
                ActivityLauncher.launch(getActivity(), BIMActivity.class, null);
                break;
            case R.id.iv_add:
                Analytics.getInstance().logEvent("click_weight_chart");
                AddWeightDiaLog diaLog = new AddWeightDiaLog();
                // The dialog is shown with an empty tag.
                diaLog.show(getFragmentManager(), "");
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_health;
    }

    @Override
    protected void initView() {
        // Styles the chart: bottom x axis with light grid lines, a left axis without grid, and the
        // right axis, description and legend turned off. Dragging is allowed but pinch zoom is
        // not.
        mChart.setExtraBottomOffset(5);

        XAxis xAxis = mChart.getXAxis();
        mChart.getAxisLeft().setDrawGridLines(false);
        mChart.getXAxis().setDrawGridLines(false);
        mChart.getXAxis().disableGridDashedLine();
        mChart.setPinchZoom(false);

        String colorGrid = "#FFF2F2F5";

        xAxis.position = XAxis.XAxisPosition.BOTTOM;
        xAxis.axisLineColor = Color.parseColor("#FFEDEDED");
        xAxis.setTextColor(Color.parseColor("#FFBEC9CE"));
        xAxis.disableAxisLineDashedLine();
        xAxis.setDrawGridLines(true);
        xAxis.gridColor = Color.parseColor(colorGrid);

        // Resets the x bounds so the axis follows the data; the left maximum is reset here and
        // fixed further down.
        xAxis.resetAxisMinimum();
        xAxis.resetAxisMaximum();
        mChart.getAxisLeft().setDrawGridLines(false);
        mChart.getAxisLeft().axisLineColor = Color.parseColor("#FFEDEDED");
        mChart.getAxisLeft().setTextColor(Color.parseColor("#FFBEC9CE"));
        mChart.getAxisLeft().disableAxisLineDashedLine();
        mChart.getAxisLeft().resetAxisMaximum();

        mChart.getAxisRight().disable();
        mChart.getDescription().disable();
        mChart.setTouchEnabled(true);
        mChart.setDragEnabled(true);
        mChart.getLegend().disable();


        ArrayList<Entry> values = new ArrayList<>();

        ArrayList<Entry> values1 = new ArrayList<>();
        ArrayList<Entry> values2 = new ArrayList<>();

        //加入一些假数据
        for (int i = 0; i < 7; i++) {
            // Seeds dates for the last seven days, ending now: i = 0 is six days ago and i = 6 is
            // the current time. Each date gets one zero entry in each of the three sets.
            dates.add(new Date(System.currentTimeMillis() - (long) 24 * 3600 * 1000 * (6 - i)));
            values.add(new Entry(i, 0));
            values1.add(new Entry(i, 0));
            values2.add(new Entry(i, 0));

        }
        // Set order matters: showDayWeights reads index 0 as the filled background line, index 1
        // as the visible weight line and index 2 as a zero baseline spanning every date.
        LineDataSet d1 = new LineDataSet(values, "set0");
        d1.setLineWidth(0f);
        d1.setDrawValues(false);
        d1.drawCircles = false;
        d1.disableDashedLine();
        d1.mode = LineDataSet.LineDataSetMode.HORIZONTAL_BEZIER;


        LineDataSet d2 = new LineDataSet(values1, "set1");
        d2.setLineWidth(0f);
        d2.setDrawValues(false);
        d2.drawCircles = false;
        d2.mode = LineDataSet.LineDataSetMode.HORIZONTAL_BEZIER;

        d2.disableDashedLine();

        LineDataSet d3 = new LineDataSet(values2, "set2");
        d3.setLineWidth(0f);
        d3.setDrawValues(false);
        d3.disableDashedLine();
        d3.drawCircles = false;


        ChartData data = new ChartData(d1, d2, d3);
        mChart.getXAxis().setValueFormatter(this);
        mChart.getXAxis().enableGranularity();
        mChart.notifyDataSetChanged();
        // Fixes the y axis at 0..80 until records arrive. The unit label is pushed right by the
        // width of the label "80" plus 22 dp so it sits past the axis text.
        mChart.getAxisLeft().setAxisMinimum(0);
        mChart.getAxisLeft().setAxisMaximum(80);

        ((LinearLayout.LayoutParams)
                mChartUnit.getLayoutParams())
                .setMarginStart(measureTextWidth("80").width() + ResourceUtil.dpToPx(22.0F));
        mChart.setData(data);

        mChart.notifyDataSetChanged();

        // Builds a horizontal record list with spacing 5 between items; the adapter stays in a
        // field for showAppItems.
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        adapter = new AppListAdapter();
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new SpacingDecoration(5, LinearLayoutManager.HORIZONTAL));
        mRecyclerView.setLayoutManager(layoutManager);

    }


    @Override
    public Context getContext() {
        // Returns the hosting activity, which is null while the fragment is detached.
        return getActivity();
    }

    @Override
    protected MvpContract.MvpPresenter createPresenter() {
        return new DayWeightPresenter();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public void showDayWeights(List<DayWeight> weightList) {
        // 如果没有数据点 不执行任何操作
        if (weightList == null || weightList.size() == 0) {
            return;
        }
        // Lowest and highest start from the first record, so the min/max scan needs no sentinel
        // values.
        float lowestWeight = weightList.get(0).getWeight();
        float heightsWeight = weightList.get(0).getWeight();
        float currentWeight = 0;

        long temp = System.currentTimeMillis();
        // current stays fixed at the first record's distance from now. The loop keeps the weight
        // of the last record whose distance is no larger, so for past dates in ascending order
        // that is the latest record.
        long current = Math.abs((weightList.get(0).getDate().getTime() - temp));
        for (int i = 0; i < weightList.size(); i++) {
            Logger.log(dateFormat.format(weightList.get(i).getDate()));
            float weight = weightList.get(i).getWeight();
            heightsWeight = Math.max(heightsWeight, weight);
            lowestWeight = Math.min(lowestWeight, weight);
            if ((Math.abs(weightList.get(i).getDate().getTime() - temp)) <= current) {
                currentWeight = weight;
            }
        }

        // new BigDecimal(float) keeps the exact binary value. Rounding HALF_UP to two places trims
        // 72.3f (72.30000305…) to 72.3.
        BigDecimal lowest = new BigDecimal(lowestWeight);
        mLightest.setText(String.valueOf(lowest.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));
        BigDecimal heightest = new BigDecimal(heightsWeight);
        mheavies.setText(String.valueOf(heightest.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));

        BigDecimal currentValue = new BigDecimal(currentWeight);
        mCurrentWeight.setText(String.valueOf(currentValue.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));

        ((LinearLayout.LayoutParams) mChartUnit.getLayoutParams())
                .setMarginStart(measureTextWidth(mheavies.getText().toString()).width() + ResourceUtil.dpToPx(22.0F));
        //-----------------------创建一个包含多组点集的数据集----------------

        LineDataSet set1 = mChart.getData().getDataSetByIndex(0);
        // Sets are fetched in the index order built by initView.
        LineDataSet set2 = mChart.getData().getDataSetByIndex(1);
        LineDataSet set3 = mChart.getData().getDataSetByIndex(2);
        List<Entry> newValues = set1.getValues();
        List<Entry> newValues2 = set2.getValues();
        List<Entry> newValues3 = set3.getValues();
        // Only sets 0 and 1 are cleared here; set 2 waits until the padded date count is known.
        newValues.clear();
        newValues2.clear();
        ArrayList<Date> dateList = new ArrayList<>();

        for (int i = 0; i < weightList.size(); i++) {
            DayWeight weightEntity = weightList.get(i);
            // x is the record's position, not its date, so formatXLabel maps it back through
            // dates. Sets 0 and 1 receive the same Entry objects.
            Entry entry = new Entry(i, weightEntity.getWeight());
            newValues2.add(entry);
            newValues.add(entry);
            dateList.add(weightEntity.getDate());
        }
        int count = dateList.size();
        // Pads to seven dates with days after the last record: with 3 records ending on day D, D+1
        // through D+4 are added. count is at least 1 thanks to the early return.
        if (count < 7) {
            long lastDate = dateList.get(count - 1).getTime();
            for (int i = 0; i < 7 - count; i++) {
                dateList.add(new Date(lastDate + (long)24 * (i + 1) * 3600 * 1000));
            }
        }
        // set3 is rebuilt as one zero point per date (7, or one per record from 7 on), so its x
        // range matches the labels even after an earlier, longer list.
        newValues3.clear();
        for (int i = 0; i < dateList.size(); i++) {
            newValues3.add(new Entry(i, 0));
        }

        // dates is replaced only after dateList is complete, since formatXLabel reads it.
        dates.clear();
        dates.addAll(dateList);

        // Set 1 becomes the visible weight line, with circles and value labels padded by
        // PaddedLabelFormatter.
        set2.setColor(Color.parseColor("#FFFF7178"));
        set2.setLineWidth(2);
        set2.setDrawValues(true);
        set2.setValueFormatter(new PaddedLabelFormatter(this));
        set2.setValueTextColor(Color.parseColor("#FF7C8499"));

        set2.disableDashedHighlightLine();
        set2.drawCircles = true;
        set2.circleHoleColor = Color.parseColor("#FFFF7178");
        int originalCircleColor = Color.parseColor("#FFFF7178");
        // circleColors may be null on a fresh set; it is cut to one colour so every circle matches
        // the line.
        if (set2.circleColors == null) {
            set2.circleColors = new ArrayList<>();
        }
        set2.circleColors.clear();
        set2.circleColors.add(originalCircleColor);
        set2.circleRadius = ChartUtils.convertDpToPixel(4f);
        set2.setValues(newValues2);

        // Set 0 draws a wide white line with the gradient fill beneath it.
        set1.setColor(Color.WHITE);
        set1.setLineWidth(6);
        set1.setDrawValues(false);
        set1.drawCircles = false;
        set1.drawFilled = true;
        set1.setFillDrawable(FitApplication.getInstance().getResources().getDrawable(R.drawable.shape_chart_bg));
        set1.setValues(newValues);


        set3.setValues(newValues3);
        ChartData newdata = new ChartData(set1, set2, set3);
        // The y axis runs from half the lowest weight to 1.2 times the highest: weights 60 to 70
        // give 30 to 84.
        mChart.getAxisLeft().setAxisMinimum(lowestWeight * 0.5f);
        mChart.getAxisLeft().setAxisMaximum(heightsWeight * 1.2f);


        mChart.setData(newdata);
        mChart.notifyDataSetChanged();
        // Limits the visible x span to 6 units; the remaining points are reached by dragging.
        mChart.setVisibleXRangeMaximum(6.0f);

        mChart.fitScreen();
        int pointCount = set2.getEntryCount();
        // The slight zoom is applied only when there are at least two points.
        if (pointCount >= 2) {
            mChart.zoom(1.01f, 1.0f, 2f, 0);
        }
        mChart.invalidate();
    }

    @Override
    public boolean onBackPressed() {
        if (getActivity() != null) {
            // Posts SHOW_RATE only when the hosting activity's intent carries a COMPLETE_COURSE
            // extra; the method returns false in every case.
            HomeRange range = (HomeRange) getActivity().getIntent().getSerializableExtra("COMPLETE_COURSE");
            if (range != null)
                EventBus.post("SHOW_RATE");
        }
        return false;
    }


}
