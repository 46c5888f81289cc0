/*
 * Week-plan presenter backed by a WeekPlanInteractor. setDayRange passes the start day and the
 * number of days to the model, and each resume shows the model's current plan.
 */
package abs.workout.coach.exercise.losebellyfat.training.presenter;

import abs.workout.coach.exercise.losebellyfat.comm.BasePresenter;
import abs.workout.coach.exercise.losebellyfat.comm.MvpContract.MvpModel;
import abs.workout.coach.exercise.losebellyfat.training.contract.WeekPlanContract;
import abs.workout.coach.exercise.losebellyfat.training.interactor.WeekPlanInteractor;

public final class CoursePresenter extends BasePresenter implements WeekPlanContract.Presenter {
    @Override
    public void setDayRange(int startDay, int days) {
        ((WeekPlanContract.Model) model).updateWeekPlan(startDay, days);
    }

    @Override
    public MvpModel createModel() {
        return new WeekPlanInteractor();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The plan is fetched again on every resume rather than cached, so changes made through
        // setDayRange show up when the screen comes back.
        WeekPlanContract.Model weekModel = (WeekPlanContract.Model) model;
        ((WeekPlanContract.View) getView()).showPlan(weekModel.getPlan());
    }
}
