package abs.workout.coach.exercise.losebellyfat.training.contract;

import abs.workout.coach.exercise.losebellyfat.comm.MvpContract;
import abs.workout.coach.exercise.losebellyfat.data.model.WeekPlan;

/**
 * These interfaces build on MvpContract directly instead of on BaseContract.
 */
public interface WeekPlanContract {

    /**
     * The model rewrites the plan's week through updateWeekPlan and hands the plan back through
     * getPlan.
     */
    interface Model extends MvpContract.MvpModel {

        /**
         * 更新周计划
         *
         * @param startDay startDay
         * @param days days
         */
        void updateWeekPlan(int startDay, int days);

        /**
         * 获取
         *
         * @return WeekPlan
         */
        WeekPlan getPlan();
    }

    /**
     * Presenter
     */
    interface Presenter extends MvpContract.MvpPresenter<View> {

        /**
         * 设置时间区间
         *
         * @param startDay startDay
         * @param days days
         */
        void setDayRange(int startDay, int days);
    }

    /**
     * The view receives the WeekPlan it is asked to show.
     */
    interface View extends MvpContract.MvpView {
        /**
         * 显示计划
         *
         * @param plan WeekPlan
         */
        void showPlan(WeekPlan plan);

    }
}
