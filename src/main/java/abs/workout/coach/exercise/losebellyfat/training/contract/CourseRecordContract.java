package abs.workout.coach.exercise.losebellyfat.training.contract;

import abs.workout.coach.exercise.losebellyfat.comm.MvpContract;
import abs.workout.coach.exercise.losebellyfat.data.model.CourseRecord;
import abs.workout.coach.exercise.losebellyfat.training.model.RecordListItem;
import abs.workout.coach.exercise.losebellyfat.training.model.TrainingSummary;

import java.util.HashMap;
import java.util.List;

public interface CourseRecordContract {

    /**
     * All three methods take the view, so the model can hand data to the view itself instead of
     * only returning it to the presenter.
     */
    interface Model extends MvpContract.MvpModel {

        /**
         * 加载汇总数据
         *
         * @param view view
         */
        void loadSummary(View view);

        /**
         * 刷新数据
         *
         * @param view view
         */
        void loadNextPage(View view);

        /**
         * loadRecordMap
         *
         * @param view view
         */
        void loadRecordMap(View view);
    }

    /**
     * The presenter only needs to start loading. Results reach the view through the View setters
     * below.
     */
    interface Presenter extends MvpContract.MvpPresenter<View> {

        /**
         * 加载数据
         */
        void loadRecords();

    }

    /**
     * Records arrive in two shapes: a map keyed by String and a per-day list. The view must accept
     * both. setLoading shows or hides the loading footer, markNoMore sets a flag and showNoMore tells the user.
     */
    interface View extends MvpContract.MvpView {

        /**
         * 当前计划
         *
         * @param currentItem 计划
         */
        void setPlanItem(TrainingSummary currentItem);

        /**
         * 设置数据
         *
         * @param recordMap courseRecordList
         */
        void setRecordMap(HashMap<String, CourseRecord> recordMap);

        /**
         * 设置数据
         *
         * @param currentData currentData
         */
        void setDayRecords(List<RecordListItem> currentData);

        /**
         * 设置状态
         *
         * @param loading loading
         */
        void setLoading(boolean loading);

        /**
         * 没有更多数据
         */
        void markNoMore();

        /**
         * 提示没有更多数据
         */
        void showNoMore();
    }

}
