package abs.workout.coach.exercise.losebellyfat.setting.contract;

import abs.workout.coach.exercise.losebellyfat.comm.MvpContract;
import abs.workout.coach.exercise.losebellyfat.data.model.VitalityRecord;

import java.util.List;

public interface VitalityContract {

    /**
     * VitalityView takes the presenter role over VitalityPresenterView. loadData starts a load
     * whose outcome comes back through that view.
     */
    interface VitalityView extends MvpContract.MvpPresenter<VitalityPresenterView> {

        void loadData();
    }

    interface VitalityPresenter extends MvpContract.MvpModel {
        void loadNextPage(VitalityPresenterView view);
    }

    /**
     * showLoadMore, showEmpty and showRecordList each take a flag, so one method both shows and
     * hides.
     */
    interface VitalityPresenterView extends MvpContract.MvpView {
        void showRecords(List<VitalityRecord> records);
        void showLoadMore(boolean showLoadMore);
        void showEmpty(boolean show);
        void showRecordList(boolean show);
        void hideRefresh();
        void showLoadMoreEnd();
    }
}
