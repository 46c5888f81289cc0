package abs.workout.coach.exercise.losebellyfat.setting.model;

import abs.workout.coach.exercise.losebellyfat.data.model.ReminderClass;
import abs.workout.coach.exercise.losebellyfat.data.model.ReminderDetail;
import abs.workout.coach.exercise.losebellyfat.data.repository.ReminderClassRepository;
import abs.workout.coach.exercise.losebellyfat.data.repository.ReminderDetailRepository;
import abs.workout.coach.exercise.losebellyfat.setting.contract.ReminderDetailContract;

import java.util.List;

public final class ReminderModel implements ReminderDetailContract.ReminderDetailPresenter {

    @Override
    public final void onCreate() {

    }

    @Override
    public final void onDestroy() {

    }

    @Override
    public final void saveReminder(ReminderClass backup) {
        // Writes an existing reminder back through the DAO, as opposed to insertReminder.
        ReminderClassRepository.getDao().update(backup);
    }

    @Override
    public final long insertReminder(ReminderClass reminderClass) {
        // Returns the DAO's result unchanged; ReminderDetailPresenter passes it through to its
        // caller.
        return ReminderClassRepository.getDao().insert(reminderClass);
    }

    @Override
    public final void saveDetails(List<ReminderDetail> backup) {
        // Rows are written one at a time, and an empty list does nothing.
        for (int i = 0; i < backup.size(); i++) {
            ReminderDetailRepository.getDao().update(backup.get(i));
        }
    }

    /**
     * Inserts the rows of a new reminder; saveDetails updates stored ones.
     */
    @Override
    public final void updateDetails(List<ReminderDetail> backup) {
        for (int i = 0; i < backup.size(); i++) {
            // New rows go through the repository's insert rather than the DAO directly.
            ReminderDetailRepository.insert(backup.get(i));
        }
    }

    @Override
    public final List<ReminderDetail> getDetails(long courseId) {
        return ReminderDetailRepository.loadByRemindId(courseId);
    }
}
