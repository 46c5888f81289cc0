package abs.workout.coach.exercise.losebellyfat.setting.presenter;

import abs.workout.coach.exercise.losebellyfat.comm.BasePresenter;
import abs.workout.coach.exercise.losebellyfat.comm.MvpContract;
import abs.workout.coach.exercise.losebellyfat.data.model.FitnessUser;
import abs.workout.coach.exercise.losebellyfat.setting.contract.ProfileContract;
import abs.workout.coach.exercise.losebellyfat.setting.model.UserModel;

public final class UserPresenter extends BasePresenter implements ProfileContract.Presenter {

    @Override
    public final void start() {
        super.start();
        // start only shows the update state. loadProfile is never called here, so the user must be
        // loaded by a separate call.
        loadUpdateState();
    }

    @Override
    public final void loadProfile() {
        // user
        FitnessUser user = ((ProfileContract.Model) model).getUser(getContext());
        // 刷新
        ((ProfileContract.View) getView()).showUser(user);
    }

    public final void loadUpdateState() {
        // 版本
        ((ProfileContract.View) getView())
                .showUpdateBadge(((ProfileContract.Model) model).getUpdateModel().isUpdateRequired());
    }

    @Override
    public final MvpContract.MvpModel createModel() {
        return new UserModel();
    }
}
