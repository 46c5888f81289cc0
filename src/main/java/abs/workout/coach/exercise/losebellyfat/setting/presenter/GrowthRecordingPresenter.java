package abs.workout.coach.exercise.losebellyfat.setting.presenter;

import abs.workout.coach.exercise.losebellyfat.comm.BasePresenter;
import abs.workout.coach.exercise.losebellyfat.comm.MvpContract;
import abs.workout.coach.exercise.losebellyfat.setting.contract.VitalityContract;
import abs.workout.coach.exercise.losebellyfat.setting.model.VitalityRecordPager;

/**
 * Drives the paged vitality record list.
 */
public final class GrowthRecordingPresenter extends BasePresenter implements VitalityContract.Presenter {

    @Override
    public final void start() {
        super.start();
        // Safe to call repeatedly: loadNextPage ignores calls while a load is running or when the
        // view is null.
        loadData();
    }

    @Override
    public final void loadData() {
        // Skips the load when no model exists.
        if (model != null) {
            ((VitalityContract.Model) model).loadNextPage((VitalityContract.View) getView());
        }
    }

    @Override
    public final MvpContract.MvpModel createModel() {
        return new VitalityRecordPager();
    }
}
