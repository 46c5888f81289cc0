/*
 * Presenter for a course's action list that forwards to a SportsActionInteractor model.
 * onCourseSelected asks the model to start a record for the chosen course, and getActions returns
 * the model's action list for a course.
 */
package abs.workout.coach.exercise.losebellyfat.training.presenter;

import abs.workout.coach.exercise.losebellyfat.comm.BasePresenter;
import abs.workout.coach.exercise.losebellyfat.comm.MvpContract.MvpModel;
import abs.workout.coach.exercise.losebellyfat.util.CommonUtil;
import abs.workout.coach.exercise.losebellyfat.data.model.SportsAction;
import abs.workout.coach.exercise.losebellyfat.data.model.SportsCourse;
import abs.workout.coach.exercise.losebellyfat.training.contract.CourseActionContract;
import abs.workout.coach.exercise.losebellyfat.training.interactor.SportsActionInteractor;

import java.util.ArrayList;

public final class ActionListPresenter extends BasePresenter implements CourseActionContract.Presenter {

    @Override
    public void onCourseSelected(SportsCourse course) {
        // Selecting a course does nothing when the model is null, whereas getActions casts and
        // calls the model without that check.
        if (CommonUtil.isNotNull(model)) {
            ((CourseActionContract.Model) model).startRecord(course);
        }
    }

    @Override
    public ArrayList<SportsAction> getActions(SportsCourse course) {
        return ((CourseActionContract.Model) model).getActionList(course);
    }

    @Override
    public MvpModel createModel() {
        return new SportsActionInteractor();
    }
}
