/*
 * Turns a List<WorkoutTime> into JSON text with Gson and parses it back. The anonymous TypeToken
 * subclass keeps the element type at run time, so parsing builds WorkoutTime objects rather than
 * generic maps; one Gson instance serves both directions.
 */
package abs.workout.coach.exercise.losebellyfat.data.local.gen;

import abs.workout.coach.exercise.losebellyfat.data.model.WorkoutTime;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores DayRecord's list of workout times as JSON text in the HOUR_LIST column.
 */
public class WorkoutTimeConverter implements PropertyConverter<List<WorkoutTime>, String> {

    private final Gson gson = new Gson();

    @Override
    public List<WorkoutTime> convertToEntityProperty(String databaseValue) {
        return gson.fromJson(databaseValue, new TypeToken<List<WorkoutTime>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<WorkoutTime> entityProperty) {
        return gson.toJson(entityProperty);
    }
}
