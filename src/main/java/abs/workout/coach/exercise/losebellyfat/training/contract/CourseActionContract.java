package abs.workout.coach.exercise.losebellyfat.training.contract;

import abs.workout.coach.exercise.losebellyfat.comm.MvpContract;
import abs.workout.coach.exercise.losebellyfat.data.model.SportsAction;
import abs.workout.coach.exercise.losebellyfat.data.model.SportsCourse;

import java.util.ArrayList;

/**
 * Course Action Model
 */
public interface CourseActionContract extends MvpContract {

    /**
     * Model 负责数据加载、处理
     */
    interface Model extends MvpModel {
        /**
         * 记录开始的课程
         *
         * @param course course
         */
        void startRecord(SportsCourse course);

        /**
         * 获取动作列表数据
         *
         * @param currentCourse 课程
         * @return ArrayList<SportsAction>
         */
        ArrayList<SportsAction> getActionList(SportsCourse currentCourse);
    }

    /**
     * Controller 控制
     */
    interface Presenter extends MvpPresenter<View> {

        /**
         * 课程选择
         *
         * @param currentCourse course
         */
        void onCourseSelected(SportsCourse currentCourse);

        /**
         * 获取Actions
         *
         * @param currentCourse course
         * @return ArrayList<SportsAction>
         */
        ArrayList<SportsAction> getActions(SportsCourse currentCourse);
    }

    /**
     * View 负责view展示
     */
    interface View extends MvpView {
    }


}
