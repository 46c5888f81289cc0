/*
 * Supplies course data to a list screen: a week summary built with zero streaks, the courses that
 * have at least one stored record, and all known courses.
 */
package abs.workout.coach.exercise.losebellyfat.training.interactor;

import abs.workout.coach.exercise.losebellyfat.data.model.CourseRecord;
import abs.workout.coach.exercise.losebellyfat.data.model.SportsCourse;
import abs.workout.coach.exercise.losebellyfat.data.repository.CourseRecordRepository;
import abs.workout.coach.exercise.losebellyfat.data.repository.SportsCourseRepository;
import abs.workout.coach.exercise.losebellyfat.training.contract.CourseListContract;
import abs.workout.coach.exercise.losebellyfat.training.helper.TrainingStatsHelper;
import abs.workout.coach.exercise.losebellyfat.training.model.TrainingSummary;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public final class CourseListInteractor implements CourseListContract.Model {

    @Override
    public final void onCreate() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final TrainingSummary getPlanItem() {
        // Passes zero for both streak counts instead of reading the stored values.
        return TrainingStatsHelper.buildWeekStats(0, 0);
    }

    @Override
    public final List<SportsCourse> getCourseList() {
        ArrayList<SportsCourse> courses = new ArrayList<>();
        // Loads every course record, finished or not.
        List record = CourseRecordRepository.getDao().queryBuilder().build().list();

        //每个课程只保留一条记录
        SparseArray<CourseRecord> array = new SparseArray<>();
        for (int i = 0; i < record.size(); i++) {
            CourseRecord r = (CourseRecord) record.get(i);
            // If a key is not larger than the last one, SparseArray.append falls back to put and
            // replaces that key's value, so one record per course id remains and iteration runs in
            // ascending id order.
            array.append((int) r.getCourseId(), r);
        }
        for (int i = 0; i < array.size(); i++) {
            CourseRecord r = array.valueAt(i);
            // The course is looked up by the id and type of the record last kept for that id.
            courses.add(SportsCourseRepository.findCourse((int) r.getCourseId(), (int) r.getCourseType()));
        }

        return courses;
    }

    @Override
    public final List<SportsCourse> getPendingCourses() {
        List<SportsCourse> courses = SportsCourseRepository.loadAll();
        return courses;
    }
}
