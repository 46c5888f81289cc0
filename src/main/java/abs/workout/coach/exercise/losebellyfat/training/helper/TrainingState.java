package abs.workout.coach.exercise.losebellyfat.training.helper;

import abs.workout.coach.exercise.losebellyfat.comm.BaseFragment;
import abs.workout.coach.exercise.losebellyfat.data.model.CourseRecord;
import abs.workout.coach.exercise.losebellyfat.data.model.SportsAction;
import abs.workout.coach.exercise.losebellyfat.data.model.SportsCourse;
import abs.workout.coach.exercise.losebellyfat.training.fragment.ActionCompleteFragment;
import abs.workout.coach.exercise.losebellyfat.training.fragment.ActionDetailsFragment;
import abs.workout.coach.exercise.losebellyfat.training.fragment.ActionPauseFragment;
import abs.workout.coach.exercise.losebellyfat.training.fragment.ActionReadyFragment;
import abs.workout.coach.exercise.losebellyfat.training.fragment.ActionRestFragment;

import java.util.ArrayList;

public class TrainingState {

    private static TrainingState instance;

    public CourseRecord currentRecord;
    public SportsAction currentAction;
    public SportsAction nextAction;
    public SportsCourse currentCourse;
    public int courseCalories = 0;
    public int courseTime = 0;
    public int currentStep;
    public int roundIndex = 1;
    public int actionTicks = 0;
    public int actionCount = 0;
    public int restSeconds = 0;
    public int elapsedSeconds = 0;
    public int calories = 0;
    public int finishedActions = 0;
    public int continuousDays = 0;
    public boolean weekGoalReached = false;
    public ArrayList<Float> progressSamples = new ArrayList<>();

    public static TrainingState getInstance() {
        if (instance == null) {
            synchronized (TrainingState.class) {
                if (instance == null) {
                    instance = new TrainingState();
                }
            }
        }
        return instance;
    }

    /**
     * Phases 1 to 3 all map to the ready screen. Any phase outside 1 to 7 yields null, yet
     * currentStep is still set to it, so callers must handle a null class.
     */
    public final Class<? extends BaseFragment> getFragmentClass(int phase) {
        Class<? extends BaseFragment> clazz = null;
        currentStep = phase;
        switch (phase) {
            case 1:
                clazz = ActionReadyFragment.class;
                break;
            case 2:
                clazz = ActionReadyFragment.class;
                break;
            case 3:
                clazz = ActionReadyFragment.class;
                break;
            case 4:
                clazz = ActionRestFragment.class;
                break;
            case 5:
                clazz = ActionPauseFragment.class;
                break;
            case 6:
                clazz = ActionCompleteFragment.class;
                break;
            case 7:
                clazz = ActionDetailsFragment.class;
                break;
            default:
                break;
        }
        return clazz;
    }

    /**
     * Every field goes back to its initial value, with roundIndex back to 1. The samples list is
     * cleared in place rather than replaced, so a reference held elsewhere, such as the one
     * updateProgress hands to the progress line, keeps pointing at the live list.
     */
    public final void reset() {
        courseCalories = 0;
        courseTime = 0;
        currentStep = 0;
        roundIndex = 1;
        actionCount = 0;
        restSeconds = 0;
        elapsedSeconds = 0;
        calories = 0;
        finishedActions = 0;
        continuousDays = 0;
        actionTicks = 0;
        weekGoalReached = false;
        nextAction = null;
        currentAction = null;
        currentRecord = null;
        currentCourse = null;
        progressSamples.clear();
    }
}
