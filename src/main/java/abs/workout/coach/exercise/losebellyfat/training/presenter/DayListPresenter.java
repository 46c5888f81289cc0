/*
 * History presenter backed by a CourseHistoryInteractor; it passes the view to the model, which
 * loads data into it. Each resume loads the summary, the record map and one more page, and
 * loadRecords loads further pages.
 */
package abs.workout.coach.exercise.losebellyfat.training.presenter;

import abs.workout.coach.exercise.losebellyfat.comm.BasePresenter;
import abs.workout.coach.exercise.losebellyfat.comm.MvpContract.MvpModel;
import abs.workout.coach.exercise.losebellyfat.training.contract.CourseRecordContract;
import abs.workout.coach.exercise.losebellyfat.training.interactor.CourseHistoryInteractor;

public final class DayListPresenter extends BasePresenter implements CourseRecordContract.Presenter {
    @Override
    public void loadRecords() {
        if (model != null) {
            ((CourseRecordContract.Model) model).loadNextPage(((CourseRecordContract.View) getView()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // These three loads run on every resume in this order, and only when a model exists. Each
        // resume therefore also requests another page.
        if (model != null) {
            ((CourseRecordContract.Model) model).loadSummary(((CourseRecordContract.View) getView()));
            ((CourseRecordContract.Model) model).loadRecordMap(((CourseRecordContract.View) getView()));
            ((CourseRecordContract.Model) model).loadNextPage(((CourseRecordContract.View) getView()));
        }
    }

    @Override
    public MvpModel createModel() {
        return new CourseHistoryInteractor();
    }
}
