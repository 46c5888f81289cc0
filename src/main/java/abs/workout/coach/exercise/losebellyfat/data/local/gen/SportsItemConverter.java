/*
 * Turns a course's exercise list into JSON text with Gson and parses it back; SportsCourseDao
 * calls it only with non-null values in both directions.
 */
package abs.workout.coach.exercise.losebellyfat.data.local.gen;

import abs.workout.coach.exercise.losebellyfat.data.model.SportsItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores a course's exercise list as JSON text in the EXERCISE column, e.g.
 * [{"actionId":3,"time":30,"rest":10}].
 */
public class SportsItemConverter implements PropertyConverter<List<SportsItem>, String> {

    private final Gson gson = new Gson();

    @Override
    public List<SportsItem> convertToEntityProperty(String databaseValue) {
        // The anonymous TypeToken subclass keeps List<SportsItem> at run time, so Gson builds
        // SportsItem objects instead of generic maps.
        return gson.fromJson(databaseValue, new TypeToken<List<SportsItem>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<SportsItem> entityProperty) {
        return gson.toJson(entityProperty);
    }
}
