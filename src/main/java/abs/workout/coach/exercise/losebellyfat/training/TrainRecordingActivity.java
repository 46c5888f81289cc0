/*
 * Shows training records: totals in three text views, a horizontal calendar of day records, and a
 * paged list of per-day records that asks the presenter for more pages on scroll until markNoMore
 * is called. A collapsing app bar fades the white toolbar and switches toolbar visibility, with
 * the offset listener attached only between onResume and onPause. A banner ad may be created by
 * configured chance, padding the list by its height once loaded. Back navigation either opens the
 * physical activity screen or posts the completed course and a rate request on the event bus.
 */
package abs.workout.coach.exercise.losebellyfat.training;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.ads.BannerAdHolder;
import abs.workout.coach.exercise.losebellyfat.comm.CommMvpActivity;
import abs.workout.coach.exercise.losebellyfat.comm.MvpContract;
import abs.workout.coach.exercise.losebellyfat.comm.recyclerview.listener.EndlessScrollListener;
import abs.workout.coach.exercise.losebellyfat.data.holder.EventBus;
import abs.workout.coach.exercise.losebellyfat.data.bus.event.FinishEvent;
import abs.workout.coach.exercise.losebellyfat.data.model.CourseRecord;
import abs.workout.coach.exercise.losebellyfat.data.network.model.AdsConfigModel;
import abs.workout.coach.exercise.losebellyfat.home.PhysicalActivity;
import abs.workout.coach.exercise.losebellyfat.home.bean.HomeRange;
import abs.workout.coach.exercise.losebellyfat.training.adapter.RecordCalendarAdapter;
import abs.workout.coach.exercise.losebellyfat.training.adapter.RecordingDividerDecoration;
import abs.workout.coach.exercise.losebellyfat.training.adapter.RecordingTrainingAdapter;
import abs.workout.coach.exercise.losebellyfat.training.contract.CourseRecordContract;
import abs.workout.coach.exercise.losebellyfat.training.model.RecordListItem;
import abs.workout.coach.exercise.losebellyfat.training.model.TrainingSummary;
import abs.workout.coach.exercise.losebellyfat.training.presenter.DayListPresenter;
import abs.workout.coach.exercise.losebellyfat.util.DeviceUtils;
import abs.workout.coach.exercise.losebellyfat.util.Logger;
import abs.workout.coach.exercise.losebellyfat.util.ResourceUtil;
import abs.workout.coach.exercise.losebellyfat.view.Toolbar;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.List;

public class TrainRecordingActivity extends CommMvpActivity implements CourseRecordContract.View,
    AppBarLayout.OnOffsetChangedListener {

  @BindView(R.id.toolbar)
  android.support.v7.widget.Toolbar mToolbar;
  @BindView(R.id.appbar)
  AppBarLayout mAppBarLayout;
  @BindView(R.id.tv_recoding)
  RecyclerView mRecoding;
  @BindView(R.id.banner_layout)
  FrameLayout mBannerLayout;
  @BindView(R.id.toolbar_white)
  Toolbar mWhiteToolBar;
  @BindView(R.id.toolbar_black)
  Toolbar mBlackToolBar;
  @BindView(R.id.tv_total)
  TextView mTotalTime;
  @BindView(R.id.tv_total_days)
  TextView mTotalDays;
  @BindView(R.id.tv_total_k_cal)
  TextView mTotalKcal;
  @BindView(R.id.rl_list)
  RecyclerView mDateList;

  private LinearLayoutManager mLayoutManager;
  private RecordingTrainingAdapter mRecordAdapter;
  private EndlessScrollListener mLoadMoreListener;
  /**
   * Set by markNoMore and never cleared here, so once true no further pages are requested for the
   * life of the activity.
   */
  private boolean mNoMore;

  private BannerAdHolder mBanner;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_train_recording;
  }

  @Override
  public void setPlanItem(TrainingSummary item) {
    // A null summary shows "0" in all three totals.
    mTotalTime.setText(item == null ? "0" : item.currentDayTime);
    mTotalDays.setText(item == null ? "0" : item.totalDays);
    mTotalKcal.setText(item == null ? "0" : item.currentDayKcal);
  }

  @Override
  public void setRecordMap(HashMap<String, CourseRecord> records) {
    // Every call builds a new layout manager and adapter, so any earlier calendar state is
    // replaced, not merged.
    mDateList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    mDateAdapter = new RecordCalendarAdapter();
    mDateList.setAdapter(mDateAdapter);
    mDateAdapter.records = records;
    mDateAdapter.notifyDataSetChanged();
    // Posted to the list's queue so it runs after the new records have been set on the adapter.
    mDateList.post(new TrainRecordingScrollRunnable(this));
    mDateAdapter.animatePending =
        getIntent().getBooleanExtra("START_WITH_ANIMATION", false);
  }

  @Override
  public void setDayRecords(List<RecordListItem> records) {
    RecordingTrainingAdapter adapter = mRecordAdapter;
    // Records already listed get the new totals added before the page is appended.
    for (RecordListItem record : records) {
      // Matching uses RecordListItem equality. Only matches flagged firstOfDay add their totals, and
      // the flag is cleared on every match.
      if (adapter.items.contains(record)) {
        // Example: an existing day item with 600000 ms and count 1, matched by an incoming
        // firstOfDay item with 300000 ms and count 2, becomes 900000 ms and count 3.
        int index = adapter.items.indexOf(record);
        if (index != -1 && record.firstOfDay) {
          RecordListItem existing = adapter.items.get(index);
          existing.durationMillis += record.durationMillis;
          existing.count += record.count;
        }
        record.firstOfDay = false;
      }
    }
    // Every incoming record is appended, matched or not; matched ones are added with firstOfDay
    // cleared.
    adapter.items.addAll(records);
    adapter.notifyDataSetChanged();
  }

  RecordCalendarAdapter mDateAdapter;

  @Override
  protected void initView() {
    mWhiteToolBar.setTitle(R.string.action_record);
    mWhiteToolBar.setWhiteStyle(true);
    mWhiteToolBar.setFinishListener(this::onBackPressed);
    mBlackToolBar.setTitle(R.string.action_record);
    mBlackToolBar.setWhiteStyle(false);
    mBlackToolBar.setFinishListener(this::onBackPressed);

    mRecordAdapter = new RecordingTrainingAdapter();
    mLayoutManager = new LinearLayoutManager(this);
    mLoadMoreListener = new EndlessScrollListener(mLayoutManager, mRecordAdapter) {
      @Override
      public void onLoadMore() {
        Logger.logDebug(TAG,
            "============onLoadMore=============>>>" + "1" + ":");
        // No further pages are requested once markNoMore() has set mNoMore or while there is no
        // presenter.
        if (!mNoMore && mPresenter != null) {
          ((CourseRecordContract.Presenter) mPresenter).loadRecords();
        }
      }
    };
    mRecoding.setLayoutManager(mLayoutManager);
    mRecoding.addItemDecoration(new RecordingDividerDecoration());
    mRecoding.addOnScrollListener(mLoadMoreListener);
    mRecoding.setAdapter(mRecordAdapter);

    // The collapsing toolbar starts hidden; onOffsetChanged shows it only when the app bar is
    // fully collapsed.
    setToolbarVisible(false);
    // When the chance check fails no banner is created and mBanner stays null, which onDestroy
    // checks for.
    if (AdsConfigModel
        .isWithinChance(FitApplication.getAdsConfig().bannerTrainRecordFrequency)) {
      mBanner = new BannerAdHolder(this, getResources().getStringArray(R.array.all_banner));
      mBanner.setListener(new BannerAdHolder.BannerAdListener() {
        @Override
        public void onLoaded() {
          mBannerLayout.setVisibility(View.VISIBLE);
          mBanner.show(mBannerLayout);
          // The banner's height is only known after layout, so the bottom padding that keeps the
          // last record visible above it is set in a posted runnable.
          mBannerLayout.post(new Runnable() {
            @Override
            public void run() {
              mRecoding.setPadding(0, 0, 0, mBannerLayout.getHeight());
            }
          });
        }

        @Override
        public void onLoadFailed() {
          mBannerLayout.setVisibility(View.GONE);
          mRecoding.setPadding(0, 0, 0, 0);
        }
      });
    }
  }

  @Override
  public void setLoading(boolean showLoading) {
    Logger.logDebug(TAG,
        "===============showBottom==========>>>1:" + showLoading);
    RecordingTrainingAdapter adapter = mRecordAdapter;
    // The flag is set before the notify calls so the adapter's item count already reflects the new
    // loading state when the position is computed.
    adapter.showLoadMore = showLoading;
    if (showLoading) {
      adapter.notifyItemInserted(adapter.getItemCount() - 1);
    } else {
      adapter.notifyItemRemoved(adapter.getItemCount());
    }
  }

  @Override
  public Context getContext() {
    return this;
  }

  @Override
  protected MvpContract.MvpPresenter createPresenter() {
    return new DayListPresenter();
  }

  @Override
  public void markNoMore() {
    mNoMore = true;
  }

  @Override
  public void showNoMore() {
    Logger.logDebug(TAG,
        "===============showNoMore==========>>>1:");
    Toast.makeText(this, R.string.common_no_more_text, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    HomeRange course = (HomeRange) getIntent().getSerializableExtra("COMPLETE_COURSE");
    boolean goHealthPage = getIntent().getBooleanExtra("GO_HEALTH_PAGE", false);
    // The health page takes precedence over the bus events; with the flag false and no course in
    // the intent, nothing is posted.
    if (goHealthPage) {
      Intent i = new Intent(this, PhysicalActivity.class);
      i.putExtra("COMPLETE_COURSE", course);
      startActivity(i);
    } else if (course != null) {
      EventBus.post(course);
      EventBus.post("SHOW_RATE");
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (mBanner != null) {
      mBanner.listener = null;
      mBanner.destroy();
      mBanner = null;
    }
  }

  @Subscribe
  public void onFinishReceive(FinishEvent event) {
    finish();
  }

  @Override
  public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    // Alpha falls linearly with scroll distance: offset 0 gives 1, an offset of 140 dp gives 0.5,
    // and 280 dp gives 0.
    float scrollRange = ResourceUtil.dpToPx(280.0F);
    float alpha = 1 - Math.abs(verticalOffset / scrollRange);
    if (alpha > 1) {
      alpha = 1;
    }
    mWhiteToolBar.setAlpha(alpha);

    // Fully expanded hides the toolbar with a 24 dp top margin unless isScrollSettled(400L)
    // reports true; fully collapsed shows it with no margin; offsets in between leave it
    // unchanged.
    if (verticalOffset == 0) {
      if (!isScrollSettled(400L)) {
        setToolbarVisible(false);
        setTopMargin(mToolbar, DeviceUtils.dpToPx(24));
      }
    } else if (Math.abs(verticalOffset) >= mAppBarLayout.getTotalScrollRange()) {
      setToolbarVisible(true);
      setTopMargin(mToolbar, DeviceUtils.dpToPx(0));
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Paired with the add in onResume, so offset callbacks only arrive while the activity is in
    // the foreground.
    mAppBarLayout.removeOnOffsetChangedListener(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    mAppBarLayout.addOnOffsetChangedListener(this);
  }

  private static void setTopMargin(View view, int topMargin) {
    // Views without margin layout params are left untouched; otherwise setMargins also resets the
    // left, right and bottom margins to 0.
    if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
      ViewGroup.MarginLayoutParams params =
          (ViewGroup.MarginLayoutParams) view.getLayoutParams();
      params.setMargins(0, topMargin, 0, 0);
      view.requestLayout();
    }
  }
}
