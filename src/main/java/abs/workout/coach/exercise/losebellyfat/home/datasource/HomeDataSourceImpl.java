/*
 * Supplies home-screen data. Course lookups and the update config are delegated to static helpers,
 * and the category and app lists are built fresh on each call. getCategories makes three
 * CourseCategory entries, indexed 0 to 2, from SportsCourseRepository. getRecommendedApps makes
 * three AppItem entries from string and drawable resources, reached through FitApplication's
 * instance.
 */
package abs.workout.coach.exercise.losebellyfat.home.datasource;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.data.model.AppItem;
import abs.workout.coach.exercise.losebellyfat.data.model.CourseCategory;
import abs.workout.coach.exercise.losebellyfat.data.model.SportsCourse;
import abs.workout.coach.exercise.losebellyfat.data.network.model.UpdateModel;
import abs.workout.coach.exercise.losebellyfat.data.repository.SportsCourseRepository;
import abs.workout.coach.exercise.losebellyfat.home.contract.HomeContract;
import abs.workout.coach.exercise.losebellyfat.update.UpdateConfigs;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state, so onCreate and onDestroy have nothing to set up or release.
 */
public final class HomeDataSourceImpl implements HomeContract.HomeDataSource {


    @Override
    public SportsCourse getCourse(int guideNum, int courseNum) {
        // Both indexes are passed through unchanged, with no range check here.
        return SportsCourseRepository.findCourse(guideNum, courseNum);
    }

    @Override
    public void saveUpdateConfig(UpdateModel model) {
        // Persists the model through UpdateConfigs. checkUpdate saves it back after raising
        // countDialog, so the count survives restarts.
        UpdateConfigs.saveUpdateConfig(model);
    }

    @Override
    public UpdateModel getUpdateConfig() {
        // HomePresenter calls this inside a Flowable on the io scheduler, so it runs off the main
        // thread.
        return UpdateConfigs.getUpdateConfig();
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public List<CourseCategory> getCategories() {

        List<CourseCategory> courseCategories = new ArrayList<>();
        // This always builds exactly three categories. HomePresenter indexes the list with the
        // saved guide page, so every guide page value has to fall in 0 to 2.
        for (int i = 0; i < 3; i++) {
            CourseCategory category = new CourseCategory();
            category.name = SportsCourseRepository.getCourseName(i);
            category.bannerImage = SportsCourseRepository.getBannerImage(i);
            // HomePresenter compares completedDays with 28 to decide whether to push the
            // completed-course view.
            category.completedDays = SportsCourseRepository.getContinuousDays(i);

            courseCategories.add(category);
        }
        return courseCategories;
    }

    @Override
    public List<AppItem> getRecommendedApps() {
        List<AppItem> list = new ArrayList<>();

        // Each entry repeats the same steps with its own app id, click url, image and background,
        // and all three set type to 2.
        AppItem f1 = new AppItem();
        f1.appId = FitApplication.getInstance().getString(R.string.app_id_f1);
        f1.clickUrl = FitApplication.getInstance().getString(R.string.click_url_f1);
        f1.imageRes = R.drawable.img_main_f1;
        f1.type = 2;
        f1.bgRes = R.drawable.app_list_main_f1_bg;

        list.add(f1);

        AppItem f2 = new AppItem();
        f2.appId = FitApplication.getInstance().getString(R.string.app_id_f2);
        f2.clickUrl = FitApplication.getInstance().getString(R.string.click_url_f2);
        f2.imageRes = R.drawable.img_main_f2;
        f2.type = 2;
        f2.bgRes = R.drawable.app_list_main_f2_bg;

        list.add(f2);

        // The third entry reads the f4 resources.
        AppItem f4 = new AppItem();
        f4.appId = FitApplication.getInstance().getString(R.string.app_id_f4);
        f4.clickUrl = FitApplication.getInstance().getString(R.string.click_url_f4);
        f4.imageRes = R.drawable.img_main_f4;
        f4.type = 2;
        f4.bgRes = R.drawable.app_list_main_f4_bg;

        list.add(f4);

        return list;
    }
}
