/*
 * Maps SportsCourse objects to rows of the SPORTS_COURSE SQLite table for greenDAO's AbstractDao.
 * The nine columns in createTable, the Properties ordinals, the bind indexes in bindValues
 * (ordinal + 1) and the cursor positions in readEntity (offset + ordinal) all follow one order, so
 * they must change together. The exercise list goes through SportsItemConverter and is kept as
 * JSON text. SQLite assigns the row id on insert, and updateKeyAfterInsert copies it into the
 * entity.
 */
package abs.workout.coach.exercise.losebellyfat.data.local.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import abs.workout.coach.exercise.losebellyfat.data.model.SportsCourse;
import abs.workout.coach.exercise.losebellyfat.data.model.SportsItem;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SPORTS_COURSE".
 */
public class SportsCourseDao extends AbstractDao<SportsCourse, Long> {

    public static final String TABLENAME = "SPORTS_COURSE";

    /**
     * Properties of entity SportsCourse.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals fix each column's position: Name is ordinal 3, so it is bound at index 4 and
         * read at offset + 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CourseId = new Property(1, int.class, "courseId", false, "COURSE_ID");
        public final static Property CourseType = new Property(2, int.class, "courseType", false, "COURSE_TYPE");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property ImagePath = new Property(4, String.class, "imagePath", false, "IMAGE_PATH");
        public final static Property CourseTime = new Property(5, long.class, "courseTime", false, "COURSE_TIME");
        public final static Property Calories = new Property(6, int.class, "calories", false, "CALORIES");
        public final static Property Difficulty = new Property(7, int.class, "difficulty", false, "DIFFICULTY");
        /**
         * String, not List, because the column holds the converter's JSON text.
         */
        public final static Property Exercise = new Property(8, String.class, "exercise", false, "EXERCISE");
    }

    /**
     * Shared by both bindValues overloads and both readEntity methods.
     */
    private final SportsItemConverter exerciseConverter = new SportsItemConverter();

    public SportsCourseDao(DaoConfig config) {
        super(config);
    }

    public SportsCourseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db) {
        // Reference-typed fields get nullable columns and primitive fields get NOT NULL ones;
        // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows.
        db.execSQL("CREATE TABLE \"SPORTS_COURSE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"COURSE_ID\" INTEGER NOT NULL ," + // 1: courseId
                "\"COURSE_TYPE\" INTEGER NOT NULL ," + // 2: courseType
                "\"NAME\" TEXT," + // 3: name
                "\"IMAGE_PATH\" TEXT," + // 4: imagePath
                "\"COURSE_TIME\" INTEGER NOT NULL ," + // 5: courseTime
                "\"CALORIES\" INTEGER NOT NULL ," + // 6: calories
                "\"DIFFICULTY\" INTEGER NOT NULL ," + // 7: difficulty
                "\"EXERCISE\" TEXT);"); // 8: exercise
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db) {
        String sql = "DROP TABLE IF EXISTS \"SPORTS_COURSE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SportsCourse entity) {
        // The statement may be reused, and the null fields below are skipped rather than bound, so
        // clearing is what makes them NULL instead of a previous entity's values.
        stmt.clearBindings();

        Long id = entity.getId();
        // Left unbound, _id is NULL on insert and SQLite picks the next id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        stmt.bindLong(2, entity.getCourseId());
        stmt.bindLong(3, entity.getCourseType());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(5, imagePath);
        }

        stmt.bindLong(6, entity.getCourseTime());
        stmt.bindLong(7, entity.getCalories());
        stmt.bindLong(8, entity.getDifficulty());

        List<SportsItem> exercise = entity.getExercise();
        // A null list leaves EXERCISE NULL, while an empty list is stored as the text [].
        if (exercise != null) {
            stmt.bindString(9, exerciseConverter.convertToDatabaseValue(exercise));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SportsCourse entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        stmt.bindLong(2, entity.getCourseId());
        stmt.bindLong(3, entity.getCourseType());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(5, imagePath);
        }

        stmt.bindLong(6, entity.getCourseTime());
        stmt.bindLong(7, entity.getCalories());
        stmt.bindLong(8, entity.getDifficulty());

        List<SportsItem> exercise = entity.getExercise();
        if (exercise != null) {
            stmt.bindString(9, exerciseConverter.convertToDatabaseValue(exercise));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so the key is at offset +
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SportsCourse readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull and become null; NOT NULL columns are read
        // straight into primitives.
        SportsCourse entity = new SportsCourse( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // courseId
            cursor.getInt(offset + 2), // courseType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // imagePath
            cursor.getLong(offset + 5), // courseTime
            cursor.getInt(offset + 6), // calories
            cursor.getInt(offset + 7), // difficulty
            cursor.isNull(offset + 8) ? null : exerciseConverter.convertToEntityProperty(cursor.getString(offset + 8)) // exercise
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SportsCourse entity, int offset) {
        // Overwrites every field of an existing object, nulls included, so nothing from its
        // earlier state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCourseId(cursor.getInt(offset + 1));
        entity.setCourseType(cursor.getInt(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImagePath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCourseTime(cursor.getLong(offset + 5));
        entity.setCalories(cursor.getInt(offset + 6));
        entity.setDifficulty(cursor.getInt(offset + 7));
        entity.setExercise(cursor.isNull(offset + 8) ? null : exerciseConverter.convertToEntityProperty(cursor.getString(offset + 8)));
    }

    @Override
    protected final Long updateKeyAfterInsert(SportsCourse entity, long rowId) {
        // rowId is the id SQLite gave the new row; storing it lets a later update or delete of
        // this object find that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SportsCourse entity) {
        // A null entity gives a null key, not an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SportsCourse entity) {
        // Needs a non-null entity, unlike getKey; false means the object has no id yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows AbstractDao to write into existing objects, as updateKeyAfterInsert and the
        // in-place readEntity do.
        return true;
    }

}
