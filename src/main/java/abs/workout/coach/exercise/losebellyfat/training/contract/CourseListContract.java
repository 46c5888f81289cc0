package abs.workout.coach.exercise.losebellyfat.training.contract;

import abs.workout.coach.exercise.losebellyfat.comm.MvpContract;
import abs.workout.coach.exercise.losebellyfat.data.model.SportsCourse;
import abs.workout.coach.exercise.losebellyfat.training.model.TrainingSummary;

import java.util.List;

/**
 * Course List
 */
public interface CourseListContract {

    /**
     * The view takes the summary (addPlanItem), the user's courses (setCourses), all courses
     * (appendCourses) and a newly reached level (showLevelUp).
     */
    interface View extends MvpContract.MvpView {

        /**
         * 设置课程列表
         *
         * @param courses 课程列表
         */
        void setCourses(List<SportsCourse> courses);

        /**
         * 设置新计划
         */
        void addPlanItem(TrainingSummary trainingPlan);

        /**
         * 显示升级提示
         *
         * @param level level
         */
        void showLevelUp(int level);

        /**
         * 添加新课程
         */
        void appendCourses(List<SportsCourse> courses);
    }

    /**
     * The model keeps the current list separate from pending courses, and both are exposed as
     * plain Lists. getPlanItem supplies the TrainingSummary that the view receives through
     * addPlanItem.
     */
    interface Model extends MvpContract.MvpModel {

        /**
         * 获取PlanItem
         *
         * @return PlanItem
         */
        TrainingSummary getPlanItem();

        /**
         * 当前列表
         *
         * @return 课程列表
         */
        List<SportsCourse> getCourseList();

        /**
         * 获取新课程
         *
         * @return 课程列表
         */
        List<SportsCourse> getPendingCourses();

    }

    /**
     * Presenter
     */
    interface Presenter extends MvpContract.MvpPresenter<View> {
        /**
         * 加载课程
         */
        void loadCourses();

        /**
         * 重新加载课程
         */
        void reloadCourses();

        /**
         * corPos is a position in the presenter's course list. The course is returned directly
         * rather than sent to the view.
         */
        SportsCourse getCourse(int corPos);

    }

}
