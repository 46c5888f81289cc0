/*
 * Reads and saves the device's user synchronously on the caller's thread, and keeps today's
 * DayWeight in step with the saved weight. saveUser stores the user first. It then either updates
 * the record whose date formats to today's string or inserts a new one. Either way it posts
 * "UPDATE_WEIGHT_DIALOG" so subscribers reload the weights.
 */
package abs.workout.coach.exercise.losebellyfat.health.model;

import abs.workout.coach.exercise.losebellyfat.data.holder.EventBus;
import abs.workout.coach.exercise.losebellyfat.data.model.DayWeight;
import abs.workout.coach.exercise.losebellyfat.data.model.FitnessUser;
import abs.workout.coach.exercise.losebellyfat.data.repository.DayWeightRepository;
import abs.workout.coach.exercise.losebellyfat.data.repository.FitnessUserRepository;
import abs.workout.coach.exercise.losebellyfat.health.contract.UserContract;
import abs.workout.coach.exercise.losebellyfat.util.DateUtils;
import abs.workout.coach.exercise.losebellyfat.util.DeviceUtils;

import android.content.Context;
import android.text.TextUtils;

import java.util.Date;
import java.util.List;

public final class UserModelImpl implements UserContract.UserModel {

    @Override
    public final FitnessUser loadUser(Context context) {
        return FitnessUserRepository.findByDeviceId(DeviceUtils.getAndroidIdHash(context));
    }

    @Override public final void onCreate() { }

    @Override public final void onDestroy() { }

    /**
     * save user, then update or insert today's DayWeight with the user's weight
     *
     * @param fitnessUser the user
     */
    @Override public final void saveUser(FitnessUser fitnessUser) {
        FitnessUserRepository.save(fitnessUser);
        String today = DateUtils.formatDate(new Date());

        List<DayWeight> weights = DayWeightRepository.loadAll();
        for (int i = 0; i < weights.size(); i++) {
            DayWeight weight = weights.get(i);
            // Dates are compared as formatted strings, so a record from any time today matches.
            // The first match is updated and the method returns, so later duplicates for today
            // stay unchanged.
            if (TextUtils.equals(DateUtils.formatDate(weight.getDate()), today)) {
                // A non-numeric weight string makes parseFloat throw NumberFormatException. The
                // user has already been saved by then, but no DayWeight or event follows.
                weight.setWeight(Float.parseFloat(fitnessUser.getWeight()));
                DayWeightRepository.save(weight);
                EventBus.post("UPDATE_WEIGHT_DIALOG");
                return;
            }
        }
        // Parsing the formatted string back to millis keeps only what the date format holds. The
        // new record therefore matches the string comparison above on the next save.
        Date todayDate = new Date(DateUtils.parseDateToMillis(today));
        final DayWeight dayWeight = new DayWeight();
        dayWeight.setWeight(Float.parseFloat(fitnessUser.getWeight()));
        dayWeight.setDate(todayDate);
        dayWeight.setDateTime(todayDate.getTime());
        DayWeightRepository.insert(dayWeight);
        EventBus.post("UPDATE_WEIGHT_DIALOG");
    }
}
