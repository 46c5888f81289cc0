/*
 * Declares the MVP contract for the home screen. HomeView receives ready data and dialog requests.
 * HomePresenterApi is what the view calls into. HomeDataSource supplies courses, categories,
 * recommended apps and the saved update model, which the presenter reads before it pushes results
 * to the view.
 */
package abs.workout.coach.exercise.losebellyfat.home.contract;

import abs.workout.coach.exercise.losebellyfat.comm.MvpContract;
import abs.workout.coach.exercise.losebellyfat.data.model.AppItem;
import abs.workout.coach.exercise.losebellyfat.data.model.CourseCategory;
import abs.workout.coach.exercise.losebellyfat.data.model.SportsCourse;
import abs.workout.coach.exercise.losebellyfat.data.network.model.UpdateModel;

import java.util.List;

public interface HomeContract extends MvpContract {

    interface HomePresenterApi extends MvpPresenter<HomeView> {
        /**
         * 获取课程
         *
         * @return 返回课程
         */
        SportsCourse getCourse(int guideNum, int courseNum);

        /**
         * When true, checkUpdate may count one more showing of the update dialog, up to three per saved
         * model.
         */
        void checkUpdate(boolean isStartDialogCount);

        /**
         * The presenter shows the rate dialog based on how many finished course records are
         * stored, not on days since first start.
         */
        void checkRateDialog();

    }

    interface HomeView extends MvpView {

        /**
         * 显示UI
         */
        void showCourses(List<CourseCategory> categories, int guidePage);

        /**
         * 显示UI
         */
        void showCoursesAndApps(List<CourseCategory> categories, List<AppItem> appList, int guidePage);

        /**
         * The presenter calls this instead of the badge, dot and showUpdate calls when the parsed
         * forceVersion is above 3.
         */
        void showForcedUpdate(UpdateModel model);


        void showUpdate(UpdateModel model);

        /**
         * The presenter passes the same isUpdateRequired value to this and to setMenuDotVisible.
         */
        void setNewBadgeVisible(boolean visible);

        void setMenuDotVisible(boolean visible);

        void showRateDialog();

        void showFirstOpenWelcome();

        void checkCourseState();
    }

    interface HomeDataSource extends MvpModel {
        /**
         * 获取课程
         *
         * @return 返回课程
         */
        SportsCourse getCourse(int guideNum, int courseNum);

        /**
         * Saving the model after changing countDialog is what lets the three-dialog limit hold
         * across app restarts.
         */
        void saveUpdateConfig(UpdateModel model);

        UpdateModel getUpdateConfig();

        List<CourseCategory> getCategories();

        List<AppItem> getRecommendedApps();
    }
}
