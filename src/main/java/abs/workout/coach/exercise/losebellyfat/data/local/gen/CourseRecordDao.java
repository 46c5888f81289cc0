/*
 * Maps CourseRecord objects to rows of one SQLite table through greenDAO's AbstractDao, keyed by a
 * Long id. Properties gives column positions and names for queries, and createTable and dropTable
 * manage the schema. The bindValues pair writes an entity into a statement in column order, and
 * the readEntity pair rebuilds one from a cursor starting at an offset. After an insert, the new
 * row id is written back into the entity.
 */
package abs.workout.coach.exercise.losebellyfat.data.local.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import abs.workout.coach.exercise.losebellyfat.data.model.CourseRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COURSE_RECORD".
 */
public class CourseRecordDao extends AbstractDao<CourseRecord, Long> {

    public static final String TABLENAME = "COURSE_RECORD";

    /**
     * Properties of entity CourseRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is the primary key, in column _id; each Property's ordinal is its column
         * position, which readEntity adds to the offset.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Date is stored as epoch milliseconds in an INTEGER column and may be null, unlike the
         * primitive long columns that follow.
         */
        public final static Property Date = new Property(1, java.util.Date.class, "date", false, "DATE");
        public final static Property DateTime = new Property(2, long.class, "dateTime", false, "DATE_TIME");
        public final static Property CourseId = new Property(3, long.class, "courseId", false, "COURSE_ID");
        public final static Property CourseType = new Property(4, long.class, "courseType", false, "COURSE_TYPE");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property Time = new Property(6, long.class, "time", false, "TIME");
        public final static Property Calories = new Property(7, int.class, "calories", false, "CALORIES");
        public final static Property IsFinish = new Property(8, boolean.class, "isFinish", false, "IS_FINISH");
    }

    public CourseRecordDao(DaoConfig config) {
        super(config);
    }

    public CourseRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db) {
        // Column order matches the Property ordinals; only id, date and name allow NULL, the
        // fields whose Java types can hold null. AUTOINCREMENT lets SQLite assign the id when none
        // is bound.
        db.execSQL("CREATE TABLE \"COURSE_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"DATE_TIME\" INTEGER NOT NULL ," + // 2: dateTime
                "\"COURSE_ID\" INTEGER NOT NULL ," + // 3: courseId
                "\"COURSE_TYPE\" INTEGER NOT NULL ," + // 4: courseType
                "\"NAME\" TEXT," + // 5: name
                "\"TIME\" INTEGER NOT NULL ," + // 6: time
                "\"CALORIES\" INTEGER NOT NULL ," + // 7: calories
                "\"IS_FINISH\" INTEGER NOT NULL );"); // 8: isFinish
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db) {
        String sql = "DROP TABLE IF EXISTS \"COURSE_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CourseRecord entity) {
        // Null fields are skipped rather than bound, so without this clear a reused statement
        // would keep the previous entity's value in that slot instead of NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, so column ordinal n goes to slot n + 1; a null id leaves
            // the choice of row id to SQLite.
            stmt.bindLong(1, id);
        }

        java.util.Date date = entity.getDate();
        if (date != null) {
            // Written as milliseconds since the epoch; readEntity turns it back with new
            // Date(long).
            stmt.bindLong(2, date.getTime());
        }

        stmt.bindLong(3, entity.getDateTime());
        stmt.bindLong(4, entity.getCourseId());
        stmt.bindLong(5, entity.getCourseType());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }

        stmt.bindLong(7, entity.getTime());
        stmt.bindLong(8, entity.getCalories());
        stmt.bindLong(9, entity.getIsFinish() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CourseRecord entity) {
        // Same bindings for the plain Android SQLiteStatement; a column change must be made in
        // both overloads.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }

        stmt.bindLong(3, entity.getDateTime());
        stmt.bindLong(4, entity.getCourseId());
        stmt.bindLong(5, entity.getCourseType());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }

        stmt.bindLong(7, entity.getTime());
        stmt.bindLong(8, entity.getCalories());
        stmt.bindLong(9, entity.getIsFinish() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the row's first column at offset, or null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CourseRecord readEntity(Cursor cursor, int offset) {
        // Builds a new entity from columns offset through offset + 8; with offset 3, for example,
        // id comes from cursor column 3 and isFinish from column 11, where any nonzero value reads
        // as true.
        CourseRecord entity = new CourseRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)), // date
            cursor.getLong(offset + 2), // dateTime
            cursor.getLong(offset + 3), // courseId
            cursor.getLong(offset + 4), // courseType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
            cursor.getLong(offset + 6), // time
            cursor.getInt(offset + 7), // calories
            cursor.getShort(offset + 8) != 0 // isFinish
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CourseRecord entity, int offset) {
        // Refills an existing entity using the same column mapping as the constructor form, so
        // both read paths give equal fields.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        entity.setDateTime(cursor.getLong(offset + 2));
        entity.setCourseId(cursor.getLong(offset + 3));
        entity.setCourseType(cursor.getLong(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTime(cursor.getLong(offset + 6));
        entity.setCalories(cursor.getInt(offset + 7));
        entity.setIsFinish(cursor.getShort(offset + 8) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(CourseRecord entity, long rowId) {
        // The insert's row id becomes the entity's id, so getKey and hasKey see it afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CourseRecord entity) {
        // Returns null for a null entity instead of failing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CourseRecord entity) {
        // A null id marks an entity that has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
