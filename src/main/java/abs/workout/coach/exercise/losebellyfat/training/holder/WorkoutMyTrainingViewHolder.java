/*
 * Sets up a horizontal inner list in the row and turns its item taps into course taps. The tapped
 * position is looked up in adapter.courses, and that course is passed to listener together with
 * the tapped view.
 */
package abs.workout.coach.exercise.losebellyfat.training.holder;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.BaseRecyclerAdapter;
import abs.workout.coach.exercise.losebellyfat.comm.BaseViewHolder;
import abs.workout.coach.exercise.losebellyfat.training.adapter.MyTrainingAdapter;
import abs.workout.coach.exercise.losebellyfat.training.adapter.WorkoutAdapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The "my training" row (item_my_training): a horizontal list of courses whose cards report a tap
 * to listener with the tapped card's view.
 */
public class WorkoutMyTrainingViewHolder extends BaseViewHolder {

    /**
     * Read at each tap, so it can be set after construction. Taps are dropped while it is null.
     */
    public WorkoutAdapter.OnCourseClickListener listener;

    public MyTrainingAdapter adapter = new MyTrainingAdapter();

    public WorkoutMyTrainingViewHolder(View itemView) {
        super(itemView);
        RecyclerView courseList = itemView.findViewById(R.id.rv_my_training);
        courseList.setLayoutManager(new LinearLayoutManager(itemView.getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        courseList.setAdapter(adapter);
        adapter.onItemClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int viewType, int position, View view) {
                if (listener != null) {
                    // position indexes adapter.courses, so that list must still match what the
                    // inner list shows.
                    listener.onClick(view, adapter.courses.get(position));
                }
            }
        };
    }
}
