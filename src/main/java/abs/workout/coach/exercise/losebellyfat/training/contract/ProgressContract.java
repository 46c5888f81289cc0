package abs.workout.coach.exercise.losebellyfat.training.contract;

public interface ProgressContract {

    interface View2 extends BaseContract.BaseView {

        void showItemTitle(String titleRes);

        void showCount(int countRes);

        /**
         * 无项目
         */
        void showNoItems();

    }

    /**
     * Presenter for a progress list that is driven by a week count.
     */
    interface Presenter extends BaseContract.BasePresenter<View2> {
        /**
         * 加载数据
         */
        void loadData();

        /**
         * 选择项目
         *
         * @param weeks weeks
         */
        void selectItem(int weeks);

    }

    interface Model extends BaseContract.BaseModel {
    }
}
