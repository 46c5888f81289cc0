/*
 * Builds the action list for a course from the sports action table, and starts a training session
 * by inserting an unfinished course record. getActionList resolves each exercise item's action id
 * with a unique query, then copies the item's time and rest onto the loaded action. startRecord
 * also puts the new record in TrainingState.currentRecord, which
 * WorkoutCompleteInteractor.saveFinishedRecord later reads, completes and saves.
 */
package abs.workout.coach.exercise.losebellyfat.training.interactor;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.data.local.gen.SportsActionDao;
import abs.workout.coach.exercise.losebellyfat.data.model.CourseRecord;
import abs.workout.coach.exercise.losebellyfat.data.model.SportsAction;
import abs.workout.coach.exercise.losebellyfat.data.model.SportsCourse;
import abs.workout.coach.exercise.losebellyfat.data.model.SportsItem;
import abs.workout.coach.exercise.losebellyfat.data.repository.CourseRecordRepository;
import abs.workout.coach.exercise.losebellyfat.data.repository.SportsCourseRepository;
import abs.workout.coach.exercise.losebellyfat.training.contract.CourseActionContract;
import abs.workout.coach.exercise.losebellyfat.training.helper.TrainingState;
import abs.workout.coach.exercise.losebellyfat.util.CommonUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Model: used to find or store sports actions data.
 */
public final class SportsActionInteractor implements CourseActionContract.Model {

    @Override
    public final void onCreate() {
    }

    @Override
    public final void onDestroy() {
    }

    /**
     * Returns an empty list when the course is null or has no exercises; otherwise the actions
     * follow the exercise order, one per item.
     */
    @Override
    public final ArrayList<SportsAction> getActionList(final SportsCourse course) {
        ArrayList<SportsAction> array = new ArrayList<>();
        if (CommonUtil.isNotNull(course)) {
            if (CommonUtil.isNotEmptyCollection(course.getExercise())) {
                List<SportsItem> items = course.getExercise();
                for (SportsItem item : items) {
                    int actionId = item.getActionId();
                    SportsAction sa = (SportsAction) FitApplication.getInstance().getSportsDb().sportsActionDao
                            .queryBuilder()
                            .where(SportsActionDao.Properties.ActionId.eq(actionId))
                            .build()
                            .unique();
                    // The course's own time and rest for this item are set on the action,
                    // replacing whatever the table row held.
                    sa.setTime(item.getTime());
                    sa.setRest(item.getRest());

                    array.add(sa);
                }
            }
        }

        return array;
    }

    /**
     * The record starts with zero time, zero calories and isFinish false; saveFinishedRecord later
     * fills these in.
     */
    @Override
    public final void startRecord(final SportsCourse course) {
        try {
            CourseRecord record = new CourseRecord();

            record.setDate(new Date(System.currentTimeMillis()));
            record.setDateTime(System.currentTimeMillis());
            record.setCourseId(course.getCourseId());
            record.setName(SportsCourseRepository.getCourseName(course.getCourseType()));
            record.setCourseType(course.getCourseType());
            record.setTime(0);
            record.setCalories(0);
            record.setFinish(false);

            // The record is placed in TrainingState before the insert, so it is set even if the
            // insert throws. Any exception is caught and ignored, leaving TrainingState as it
            // stood at that point.
            TrainingState.getInstance().currentRecord = record;
            CourseRecordRepository.insert(record);
        } catch (Exception e) {
        }
    }
}
