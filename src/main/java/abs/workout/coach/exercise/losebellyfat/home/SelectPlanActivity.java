/*
 * Shows the plan choices from GuideOneAdapter in a vertical list. Picking one saves its position,
 * shows a success toast, posts the "EVENT_SELECT_PLAN" string on the app's EventBus and closes the
 * screen. The screen also closes when a FinishEvent reaches its Otto subscriber.
 */
package abs.workout.coach.exercise.losebellyfat.home;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.BaseRecyclerAdapter;
import abs.workout.coach.exercise.losebellyfat.comm.CommActivity;
import abs.workout.coach.exercise.losebellyfat.data.holder.EventBus;
import abs.workout.coach.exercise.losebellyfat.data.bus.event.FinishEvent;
import abs.workout.coach.exercise.losebellyfat.splash.adapter.GuideOneAdapter;
import abs.workout.coach.exercise.losebellyfat.util.PrefsManager;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.squareup.otto.Subscribe;

/**
 *选择计划
 */
public class SelectPlanActivity extends CommActivity {

    /**
     * Filled by SelectPlanActivity_ViewBinding; it is null before binding and again after unbind.
     */
    @BindView(R.id.splash_guide_one_recycler)
    RecyclerView mRecyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_guide_one_view;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initView() {
        initStatusBar(false);
        GuideOneAdapter mAdapter = new GuideOneAdapter();
        // The default LinearLayoutManager lays the items out vertically, one per row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // A tap stores the item's position under "KEY_GUIDE_PAGE", then posts "EVENT_SELECT_PLAN" and
        // closes. The preference is written before the event so any reader sees the new value.
        mAdapter.onItemClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int viewType, int position, View v) {
                // The adapter position itself is stored, so the item order in GuideOneAdapter
                // decides which plan each number means; viewType is not used.
                PrefsManager.getInstance().putInt("KEY_GUIDE_PAGE", position);
                Toast.makeText(getApplicationContext(), R.string.common_success, Toast.LENGTH_SHORT).show();
                EventBus.post("EVENT_SELECT_PLAN");
                finish();
            }
        };
    }

    @Override
    protected void initData() {
    }

    @Subscribe
    public void onFinishReceive(FinishEvent event) {
        finish();
    }
}
