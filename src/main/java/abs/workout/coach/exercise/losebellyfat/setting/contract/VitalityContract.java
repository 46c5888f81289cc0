package abs.workout.coach.exercise.losebellyfat.setting.contract;

import abs.workout.coach.exercise.losebellyfat.comm.MvpContract;
import abs.workout.coach.exercise.losebellyfat.data.model.VitalityRecord;

import java.util.List;

public interface VitalityContract {

    /**
     * loadData starts a load whose outcome comes back through the view.
     */
    interface Presenter extends MvpContract.MvpPresenter<View> {

        void loadData();
    }

    interface Model extends MvpContract.MvpModel {
        void loadNextPage(View view);
    }

    /**
     * showLoadMore, showEmpty and showRecordList each take a flag, so one method both shows and
     * hides.
     */
    interface View extends MvpContract.MvpView {
        void showRecords(List<VitalityRecord> records);
        void showLoadMore(boolean showLoadMore);
        void showEmpty(boolean show);
        void showRecordList(boolean show);
        void hideRefresh();
        void showLoadMoreEnd();
    }
}
