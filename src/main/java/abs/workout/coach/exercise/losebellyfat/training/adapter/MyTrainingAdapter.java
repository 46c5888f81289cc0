/*
 * Shows a list of SportsCourse items in a RecyclerView. Each row gets the course name looked up
 * from its course type, the course time in whole minutes, and a cropped, rounded course image
 * sized from the screen width. The courses list is public and set from outside, and while it is
 * null the adapter reports no rows.
 */
package abs.workout.coach.exercise.losebellyfat.training.adapter;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.BaseRecyclerAdapter;
import abs.workout.coach.exercise.losebellyfat.comm.BaseViewHolder;
import abs.workout.coach.exercise.losebellyfat.data.model.SportsCourse;
import abs.workout.coach.exercise.losebellyfat.data.repository.SportsCourseRepository;
import abs.workout.coach.exercise.losebellyfat.update.IconPaths;
import abs.workout.coach.exercise.losebellyfat.util.CommonUtil;
import abs.workout.coach.exercise.losebellyfat.util.DeviceUtils;
import abs.workout.coach.exercise.losebellyfat.util.ResourceUtil;
import abs.workout.coach.exercise.losebellyfat.view.RoundedBitmapDrawable;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

public final class MyTrainingAdapter extends BaseRecyclerAdapter {

    /**
     * Null means no rows, because getItemCount then returns 0, so onBindViewHolder is never
     * reached with a null list.
     */
    public List<SportsCourse> courses;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyTrainingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_training_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        MyTrainingViewHolder courseHolder = (MyTrainingViewHolder) holder;
        SportsCourse course = courses.get(position);
        courseHolder.mCourseName.setText(SportsCourseRepository.getCourseName(course.getCourseType()));
        // The value is divided by 60 and truncated, so 450 becomes 7 and is shown as 7'.
        int durationMinutes = (int) (course.getCourseTime() / 60L);
        courseHolder.mTrainingTime.setText(String.valueOf(durationMinutes).concat("'"));

        ViewGroup.LayoutParams layoutParams = courseHolder.mContainer.getLayoutParams();
        // The image is 200/360 of the screen width and half as high: on a 1080-pixel screen that
        // is 1080*200/360 = 600 by 300. Multiplying before dividing keeps integer precision.
        layoutParams.width = DeviceUtils.getScreenWidth(FitApplication.getInstance()) * 200 / 360;
        layoutParams.height = layoutParams.width / 2;
        courseHolder.mContainer.setLayoutParams(layoutParams);

        // The asset is cropped to the size just laid out, so the bitmap matches the view, and both
        // corner radii are twice the display density.
        Bitmap bitmap = CommonUtil.loadCroppedAsset(IconPaths.buildIconPath(course.getImagePath()), layoutParams.width, layoutParams.height);
        courseHolder.mContainer.setImageDrawable(new RoundedBitmapDrawable(bitmap, ResourceUtil.getDensity() * 2, ResourceUtil.getDensity() * 2));

    }

    @Override
    public final int getItemCount() {
        return courses == null ? 0 : courses.size();
    }

    /**
     * Its three fields are filled by the generated
     * MyTrainingAdapter$MyTrainingViewHolder_ViewBinding and cleared again by its unbind.
     */
    static class MyTrainingViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_training_time)
        TextView mTrainingTime;
        @BindView(R.id.tv_course_name)
        TextView mCourseName;
        @BindView(R.id.fiv_course)
        ImageView mContainer;

        public MyTrainingViewHolder(View itemView) {
            super(itemView);
        }
    }


}
