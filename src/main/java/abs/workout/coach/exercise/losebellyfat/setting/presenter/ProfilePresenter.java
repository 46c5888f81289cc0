package abs.workout.coach.exercise.losebellyfat.setting.presenter;

import abs.workout.coach.exercise.losebellyfat.comm.BasePresenter;
import abs.workout.coach.exercise.losebellyfat.comm.MvpContract;
import abs.workout.coach.exercise.losebellyfat.data.network.model.UpdateModel;
import abs.workout.coach.exercise.losebellyfat.setting.contract.UserContract;
import abs.workout.coach.exercise.losebellyfat.setting.model.ApiModel;

/**
 * profile的presenter层
 */
public final class ProfilePresenter extends BasePresenter implements UserContract.Presenter {

    @Override
    public final void start() {
        // refreshUi uses the model's config right away; ApiModel's field stays null until its
        // onCreate() has run, which attachView does before start.
        super.start();
        // 更新状态
        refreshUi();
    }

    @Override
    public final void refreshUi() {
        // 版本
        ((UserContract.View) getView())
                .showUpdateBadge(getUpdateModel().isUpdateRequired());
    }

    @Override
    public final UpdateModel getUpdateModel() {
        // Returns whatever ApiModel holds, which is null before its onCreate().
        return ((UserContract.Model) model).getUpdateModel();
    }

    @Override
    public final MvpContract.MvpModel createModel() {
        return new ApiModel();
    }
}
