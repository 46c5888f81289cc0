package abs.workout.coach.exercise.losebellyfat.home.widget;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.data.model.CourseCategory;
import abs.workout.coach.exercise.losebellyfat.home.Rotate3dAnimation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One week of a stage: seven day steps and the finish step in a row. Each step is a frame
 * (stepViewN) with its day-number label (stepLabelN, ids tv_sunday..tv_saturday) on it; the step
 * just finished is spun with stepAnimation by HomeActivity.
 */
public class StageView extends LinearLayout {

    public interface StageClickListener {
        /**
         * week is the row (0..3), dayInWeek 0..6 for a day or 7 for the finish step.
         */
        void onStageItemClick(int week, int dayInWeek, CourseCategory cat);
    }

    /**
     * The day-in-week step (1..7) of the last finished day, as getStageType gives it.
     */
    public int stageType;

    public View stepView1, stepView2, stepView3, stepView4, stepView5, stepView6, stepView7;
    public View currentStepView;

    public TextView stepLabel1, stepLabel2, stepLabel3, stepLabel4, stepLabel5, stepLabel6, stepLabel7;
    public TextView currentStepLabel;

    public Animation stepAnimation = new Rotate3dAnimation();

    private final TextView[] stepLabels;
    private final View finishView;

    public StageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_stage, this);
        stepView1 = findViewById(R.id.fl_step_1);
        stepView2 = findViewById(R.id.fl_step_2);
        stepView3 = findViewById(R.id.fl_step_3);
        stepView4 = findViewById(R.id.fl_step_4);
        stepView5 = findViewById(R.id.fl_step_5);
        stepView6 = findViewById(R.id.fl_step_6);
        stepView7 = findViewById(R.id.fl_step_7);
        stepLabel1 = findViewById(R.id.tv_sunday);
        stepLabel2 = findViewById(R.id.tv_monday);
        stepLabel3 = findViewById(R.id.tv_tuesday);
        stepLabel4 = findViewById(R.id.tv_wednesday);
        stepLabel5 = findViewById(R.id.tv_thursday);
        stepLabel6 = findViewById(R.id.tv_friday);
        stepLabel7 = findViewById(R.id.tv_saturday);
        stepLabels = new TextView[]{stepLabel1, stepLabel2, stepLabel3, stepLabel4, stepLabel5,
                stepLabel6, stepLabel7};
        finishView = findViewById(R.id.iv_finish);
        currentStepView = stepView1;
        currentStepLabel = stepLabel1;
    }

    /**
     * The step in its week (1..7) of the last of completedDays finished days: 7 gives 7, 8 gives 1
     * and 28 gives 7. No finished day counts as step 1.
     */
    public static int getStageType(int completedDays) {
        return (Math.max(completedDays, 1) - 1) % 7 + 1;
    }

    /**
     * Shows week `week` (0-based) of a stage with completedDays finished days: finished days are
     * filled, the next day to do is ringed in the accent colour, later days are grey, and the
     * finish step turns gold once all seven days of the week are done.
     */
    public void setWeek(int week, int completedDays) {
        for (int i = 0; i < 7; i++) {
            int day = week * 7 + i;
            TextView label = stepLabels[i];
            label.setText(String.valueOf(day + 1));
            if (day < completedDays) {
                label.setBackgroundResource(R.drawable.bg_stage_step_done);
                label.setTextColor(getResources().getColor(R.color.holder_text_on_accent));
            } else if (day == completedDays) {
                label.setBackgroundResource(R.drawable.bg_stage_step_current);
                label.setTextColor(getResources().getColor(R.color.stage_accent));
            } else {
                label.setBackgroundResource(R.drawable.bg_stage_step_locked);
                label.setTextColor(getResources().getColor(R.color.holder_text_secondary));
            }
        }
        finishView.setSelected(completedDays >= week * 7 + 7);
    }
}
