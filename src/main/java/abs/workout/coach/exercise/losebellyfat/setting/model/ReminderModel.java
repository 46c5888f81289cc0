/*
 * Persists reminder schedules for the reminder detail screen: one reminder row plus its weekday
 * detail rows, written through the two repositories and read back by reminder id. Each call goes
 * straight to the database on the calling thread, and nothing is kept between calls.
 */
package abs.workout.coach.exercise.losebellyfat.setting.model;

import abs.workout.coach.exercise.losebellyfat.data.model.ReminderClass;
import abs.workout.coach.exercise.losebellyfat.data.model.ReminderDetail;
import abs.workout.coach.exercise.losebellyfat.data.repository.ReminderClassRepository;
import abs.workout.coach.exercise.losebellyfat.data.repository.ReminderDetailRepository;
import abs.workout.coach.exercise.losebellyfat.setting.contract.ReminderDetailContract;

import java.util.List;

public final class ReminderModel implements ReminderDetailContract.Model {

    @Override
    public final void onCreate() {

    }

    @Override
    public final void onDestroy() {

    }

    @Override
    public final void saveReminder(ReminderClass reminderClass) {
        // Writes over the stored row with the same key, so it is for a reminder that already
        // exists; a new one goes through insertReminder.
        ReminderClassRepository.getDao().update(reminderClass);
    }

    @Override
    public final long insertReminder(ReminderClass reminderClass) {
        // Returns the DAO's insert result, which in greenDAO is the row id of the new reminder.
        return ReminderClassRepository.getDao().insert(reminderClass);
    }

    @Override
    public final void saveDetails(List<ReminderDetail> details) {
        // One update per row in list order; an empty list writes nothing.
        for (int i = 0; i < details.size(); i++) {
            ReminderDetailRepository.getDao().update(details.get(i));
        }
    }

    /**
     * Inserts the rows of a new reminder; saveDetails updates stored ones.
     */
    @Override
    public final void insertDetails(List<ReminderDetail> details) {
        for (int i = 0; i < details.size(); i++) {
            // Unlike saveDetails, each row goes through the repository's insert rather than the
            // DAO directly.
            ReminderDetailRepository.insert(details.get(i));
        }
    }

    @Override
    public final List<ReminderDetail> getDetails(long courseId) {
        return ReminderDetailRepository.loadByRemindId(courseId);
    }
}
