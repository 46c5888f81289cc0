/*
 * Lists vitality records page by page. initData shows the total passed in the intent and sets up
 * the list with its adapter and an endless scroll listener, and each scroll to the end asks the
 * VitalityContract presenter for more. The presenter answers through showRecords, which appends a
 * batch, and through showLoadMore, showEmpty, showRecordList and showLoadMoreEnd, which switch the
 * footer, the empty layout, the list and the end of paging. A FinishEvent on the bus closes the
 * screen.
 */
package abs.workout.coach.exercise.losebellyfat.setting;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.CommMvpActivity;
import abs.workout.coach.exercise.losebellyfat.comm.MvpContract;
import abs.workout.coach.exercise.losebellyfat.comm.recyclerview.listener.EndlessScrollListener;
import abs.workout.coach.exercise.losebellyfat.data.bus.event.FinishEvent;
import abs.workout.coach.exercise.losebellyfat.data.model.VitalityRecord;
import abs.workout.coach.exercise.losebellyfat.setting.adapter.DividerItemDecoration;
import abs.workout.coach.exercise.losebellyfat.setting.adapter.GrowthRecordingAdapter;
import abs.workout.coach.exercise.losebellyfat.setting.contract.VitalityContract;
import abs.workout.coach.exercise.losebellyfat.setting.presenter.GrowthRecordingPresenter;
import abs.workout.coach.exercise.losebellyfat.util.Logger;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.squareup.otto.Subscribe;

import java.util.List;

public class GrowthRecordingActivity extends CommMvpActivity implements VitalityContract.View {

    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_content)
    RecyclerView mContent;
    @BindView(R.id.common_no_data_layout)
    RelativeLayout mNoDataLayout;
    @BindView(R.id.tv_total)
    TextView mTotal;
    private EndlessScrollListener loadMoreListener;
    private LinearLayoutManager layoutManager;
    private GrowthRecordingAdapter adapter;
    /**
     * Set once by showLoadMoreEnd and never reset here. After the last batch, further scrolling
     * requests nothing.
     */
    private boolean noMore;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_profile_recording;
    }

    @Override
    public void showRecords(List<VitalityRecord> records) {

        Logger.logDebug(TAG, "===========bindVitalityRecord==============>>>1:" + records.size());
        // Batches are appended, never replaced, so the adapter's list grows with every page; the
        // whole list is then redrawn.
        adapter.records.addAll(records);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showRecordList(boolean show) {
        Logger.logDebug(TAG, "===============showData==========>>>1:" + show);
        mContent.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Defaults to 0 when the extra is missing, which is also what the profile screen sends
        // before it has loaded a user.
        int growth = intent.getIntExtra("GROWTH_RECORD_VITALITY", 0);
        mTotal.setText(String.valueOf(growth));
        layoutManager = new LinearLayoutManager(this);
        mContent.setLayoutManager(layoutManager);
        adapter = new GrowthRecordingAdapter();
        mContent.addItemDecoration(new DividerItemDecoration());
        mContent.setAdapter(adapter);
        // The listener gets the same layout manager and adapter already attached to the list, and
        // it is added only after the adapter is set.
        loadMoreListener = new EndlessScrollListener(layoutManager, adapter) {
            @Override
            public void onLoadMore() {
                Logger.logDebug(GrowthRecordingActivity.this.TAG, "============onLoadMore=============>>>1:");
                // Skips the request once showLoadMoreEnd has fired or while no presenter exists.
                if (!noMore && GrowthRecordingActivity.this.mPresenter != null)
                    ((VitalityContract.Presenter) GrowthRecordingActivity.this.mPresenter).loadData();
            }
        };
        mContent.addOnScrollListener(loadMoreListener);
        initToolbar(mToolbar, R.string.vitality_record);
    }

    @Override
    public void showEmpty(boolean isShow) {
        Logger.logDebug(TAG, "===============showNoData==========>>>1:" + isShow);
        mNoDataLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoadMore(boolean isShow) {
        Logger.logDebug(TAG, "===============showBottom==========>>>1:" + isShow);
        // The flag changes before the notify call, so the position comes from the adapter's count
        // after the change: its last index when showing, and the index just past its end when
        // hiding.
        adapter.showLoadMore = isShow;
        if (isShow) {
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
        return new GrowthRecordingPresenter();
    }

    @Override
    public void hideRefresh() {
    }

    @Override
    public void showLoadMoreEnd() {
        // Because noMore is set before the toast, no scroll during or after it makes another
        // request.
        noMore = true;
        showNoMoreToast();
    }

    public void showNoMoreToast() {
        Logger.logDebug(TAG, "===============showNoMore==========>>>1:");
        Toast.makeText(this, R.string.common_no_more_text, Toast.LENGTH_SHORT).show();
    }

    @Subscribe
    public void onFinishReceive(FinishEvent event) {
        finish();
    }
}
