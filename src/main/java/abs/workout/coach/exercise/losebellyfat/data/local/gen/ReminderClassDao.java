/*
 * Maps ReminderClass objects (an id, a checked flag, a course id, an hour and a minute) to the
 * REMINDER_CLASS table for greenDAO. The flag is stored as INTEGER 1 or 0 and read back as true
 * for any nonzero value. The id is assigned by SQLite on insert and copied back by
 * updateKeyAfterInsert.
 */
package abs.workout.coach.exercise.losebellyfat.data.local.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import abs.workout.coach.exercise.losebellyfat.data.model.ReminderClass;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "REMINDER_CLASS".
 */
public class ReminderClassDao extends AbstractDao<ReminderClass, Long> {

    public static final String TABLENAME = "REMINDER_CLASS";

    /**
     * Properties of entity ReminderClass.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * IS_CHECKED sits at ordinal 1 here but last in the REMINDER table, so bind indices and
         * offsets cannot be copied between those two DAOs.
         */
        public final static Property IsChecked = new Property(1, boolean.class, "isChecked", false, "IS_CHECKED");
        public final static Property CourseId = new Property(2, int.class, "courseId", false, "COURSE_ID");
        public final static Property Hour = new Property(3, int.class, "hour", false, "HOUR");
        public final static Property Minute = new Property(4, int.class, "minute", false, "MINUTE");
    }

    public ReminderClassDao(DaoConfig config) {
        super(config);
    }

    public ReminderClassDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db) {
        // Column position here fixes the cursor offset used below, and the bind index is that
        // position plus one. Every column except _id is NOT NULL.
        db.execSQL("CREATE TABLE \"REMINDER_CLASS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"IS_CHECKED\" INTEGER NOT NULL ," + // 1: isChecked
                "\"COURSE_ID\" INTEGER NOT NULL ," + // 2: courseId
                "\"HOUR\" INTEGER NOT NULL ," + // 3: hour
                "\"MINUTE\" INTEGER NOT NULL );"); // 4: minute
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db) {
        String sql = "DROP TABLE IF EXISTS \"REMINDER_CLASS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReminderClass entity) {
        // Clearing first makes a null id go in as NULL, so SQLite chooses the key.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // The boolean is stored as 1L for true and 0L for false.
        stmt.bindLong(2, entity.getIsChecked() ? 1L: 0L);
        stmt.bindLong(3, entity.getCourseId());
        stmt.bindLong(4, entity.getHour());
        stmt.bindLong(5, entity.getMinute());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ReminderClass entity) {
        // Identical bindings for the SQLiteStatement path; keep both overloads in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        stmt.bindLong(2, entity.getIsChecked() ? 1L: 0L);
        stmt.bindLong(3, entity.getCourseId());
        stmt.bindLong(4, entity.getHour());
        stmt.bindLong(5, entity.getMinute());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ReminderClass readEntity(Cursor cursor, int offset) {
        // Only the id is checked for NULL. The flag is read as a short, and any nonzero value
        // means true, so a stored 1 gives true and 0 gives false.
        ReminderClass entity = new ReminderClass( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getShort(offset + 1) != 0, // isChecked
            cursor.getInt(offset + 2), // courseId
            cursor.getInt(offset + 3), // hour
            cursor.getInt(offset + 4) // minute
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ReminderClass entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIsChecked(cursor.getShort(offset + 1) != 0);
        entity.setCourseId(cursor.getInt(offset + 2));
        entity.setHour(cursor.getInt(offset + 3));
        entity.setMinute(cursor.getInt(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(ReminderClass entity, long rowId) {
        // Writes the row id assigned on insert into the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ReminderClass entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ReminderClass entity) {
        // Requires a non-null entity, unlike getKey, which returns null for one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets AbstractDao update existing REMINDER_CLASS rows.
        return true;
    }

}
