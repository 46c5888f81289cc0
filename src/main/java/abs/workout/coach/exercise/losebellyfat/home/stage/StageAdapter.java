package abs.workout.coach.exercise.losebellyfat.home.stage;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.BaseRecyclerAdapter;
import abs.workout.coach.exercise.losebellyfat.data.model.CourseCategory;
import abs.workout.coach.exercise.losebellyfat.home.holder.ResetViewHolder;
import abs.workout.coach.exercise.losebellyfat.home.holder.StageViewHolder;
import abs.workout.coach.exercise.losebellyfat.home.widget.StageView;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The list of one stage page: the four week rows of the 28-day stage, then the
 * reset row. HomeActivity sets stage and stageIndex in bindStage before the list is shown.
 */
public final class StageAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    public interface ResetClickListener {
        void onResetClick(int stageIndex);
    }

    private static final int WEEKS = 4;

    public CourseCategory stage;

    public int stageIndex;

    /**
     * Gets the taps on the day and finish steps of the week rows.
     */
    public StageView.StageClickListener stageClickListener;

    /**
     * Gets stageIndex when the reset row is tapped.
     */
    public ResetClickListener resetConfirmListener;

    @Override
    public int getItemCount() {
        return WEEKS + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < WEEKS ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            return new StageViewHolder(inflater.inflate(R.layout.item_stage_week, parent, false));
        }
        return new ResetViewHolder(inflater.inflate(R.layout.item_stage_reset, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof ResetViewHolder) {
            ((ResetViewHolder) holder).mResetBut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetConfirmListener.onResetClick(stageIndex);
                }
            });
            return;
        }
        StageViewHolder weekHolder = (StageViewHolder) holder;
        int completedDays = stage.completedDays;
        weekHolder.mStageName.setText(holder.itemView.getContext()
                .getString(R.string.stage_week_title, position + 1));
        weekHolder.line.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        // The point is lit from the week that holds the next day to do back to the first week.
        weekHolder.mPoint.setSelected(position * 7 <= completedDays);
        weekHolder.mStageInfo.setWeek(position, completedDays);
        weekHolder.listener = new StageViewHolder.DaySelectListener() {
            @Override
            public void onDaySelected(int week, int day) {
                stageClickListener.onStageItemClick(week, day, stage);
            }
        };
    }
}
