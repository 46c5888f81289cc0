/*
 * Process-wide holder, lazily created by getInstance, for the course being trained and a copy of
 * its action list; callers refill the list with setActions and empty it with clearActions.
 */
package abs.workout.coach.exercise.losebellyfat.training.helper;

import abs.workout.coach.exercise.losebellyfat.data.model.SportsAction;
import abs.workout.coach.exercise.losebellyfat.data.model.SportsCourse;

import java.util.ArrayList;

public class TrainingCourseHolder {

    private static TrainingCourseHolder instance;
    public SportsCourse course;
    public ArrayList<SportsAction> actions = new ArrayList<>();

    public static TrainingCourseHolder getInstance() {
        if (instance == null) {
            synchronized (TrainingCourseHolder.class) {
                if (instance == null) {
                    instance = new TrainingCourseHolder();
                }
            }
        }
        return instance;
    }

    /**
     * A null argument leaves the current list untouched. Otherwise the contents are copied in, so
     * later edits to the caller's list don't show here.
     */
    public final void setActions(ArrayList<SportsAction> actions) {
        if (actions != null) {
            this.actions.clear();
            this.actions.addAll(actions);
        }
    }

    public final void clearActions() {
        if (actions != null) {
            actions.clear();
        }
    }
}
