package abs.workout.coach.exercise.losebellyfat.training.contract;

import abs.workout.coach.exercise.losebellyfat.comm.MvpContract;
import abs.workout.coach.exercise.losebellyfat.data.model.WeekPlan;

/**
 * These interfaces build on MvpContract directly instead of on BaseContract.
 */
public interface WeekPlanContract {

    /**
     * The model pushes week progress out through showWeekProgress and hands the plan back through
     * getPlan.
     */
    interface Model extends MvpContract.MvpModel {

        /**
         * 展示Week对应的天数
         *
         * @param weeks weeks
         * @param dayNums dayNums
         */
        void showWeekProgress(int weeks, int dayNums);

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
         * @param startPos startPos
         * @param endPos endPos
         */
        void setDayRange(int startPos, int endPos);
    }

    /**
     * The view receives the WeekPlan it is asked to save.
     */
    interface View extends MvpContract.MvpView {
        /**
         * 保存计划
         *
         * @param plan WeekPlan
         */
        void savePlan(WeekPlan plan);

    }
}
