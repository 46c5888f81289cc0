package abs.workout.coach.exercise.losebellyfat.training.widget;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

/**
 * The course header of the workout-details screen: the course block (picture, title, time, kcal,
 * level), the description block and the title of the action list. Its views are found in the
 * header view by WorkoutDetailsHeader_ViewBinding.
 */
public class WorkoutDetailsHeader {

    View mCourseView;
    View mDescView;
    ImageView mWorkouFiv;
    AppCompatTextView mWorkoutTitleTv;
    AppCompatTextView mWorkoutTimeTv;
    AppCompatTextView mWorkoutKcalTv;
    AppCompatTextView mWorkoutLevelTv;
    AppCompatTextView mWorkoutDescTv;
    AppCompatTextView mActionTitleTv;

    public WorkoutDetailsHeader(View headerView) {
        ButterKnife.bind(this, headerView);
    }
}
