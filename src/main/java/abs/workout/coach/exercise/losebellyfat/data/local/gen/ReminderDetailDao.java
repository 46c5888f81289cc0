/*
 * Maps ReminderDetail objects to the REMINDER_DETAIL table for greenDAO. The columns repeat the
 * REMINDER layout in the same order, with hour, minute, weekday and the checked flag at positions
 * 1 to 4. They then add a course id and a nullable remind id. bindValues writes the fields by
 * position, readEntity reads them back from a cursor offset, and updateKeyAfterInsert copies the
 * SQLite-assigned id into the entity.
 */
package abs.workout.coach.exercise.losebellyfat.data.local.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import abs.workout.coach.exercise.losebellyfat.data.model.ReminderDetail;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "REMINDER_DETAIL".
 */
public class ReminderDetailDao extends AbstractDao<ReminderDetail, Long> {

    public static final String TABLENAME = "REMINDER_DETAIL";

    /**
     * Properties of entity ReminderDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Hour = new Property(1, int.class, "hour", false, "HOUR");
        public final static Property Minute = new Property(2, int.class, "minute", false, "MINUTE");
        public final static Property Weekday = new Property(3, int.class, "weekday", false, "WEEKDAY");
        public final static Property IsChecked = new Property(4, boolean.class, "isChecked", false, "IS_CHECKED");
        public final static Property CourseId = new Property(5, int.class, "courseId", false, "COURSE_ID");
        /**
         * RemindId is the only field besides the key that is a boxed Long, so it may be null. The
         * table declares no foreign key for it, so no reference is checked here.
         */
        public final static Property RemindId = new Property(6, Long.class, "remindId", false, "REMIND_ID");
    }

    public ReminderDetailDao(DaoConfig config) {
        super(config);
    }

    public ReminderDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db) {
        // REMIND_ID is the one non-key column without NOT NULL, matching its nullable Long field.
        db.execSQL("CREATE TABLE \"REMINDER_DETAIL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HOUR\" INTEGER NOT NULL ," + // 1: hour
                "\"MINUTE\" INTEGER NOT NULL ," + // 2: minute
                "\"WEEKDAY\" INTEGER NOT NULL ," + // 3: weekday
                "\"IS_CHECKED\" INTEGER NOT NULL ," + // 4: isChecked
                "\"COURSE_ID\" INTEGER NOT NULL ," + // 5: courseId
                "\"REMIND_ID\" INTEGER);"); // 6: remindId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db) {
        String sql = "DROP TABLE IF EXISTS \"REMINDER_DETAIL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReminderDetail entity) {
        // A null id or a null remindId is skipped below. Clearing first makes each skipped index
        // NULL rather than a value bound for an earlier entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        stmt.bindLong(2, entity.getHour());
        stmt.bindLong(3, entity.getMinute());
        stmt.bindLong(4, entity.getWeekday());
        // true becomes 1L and false becomes 0L.
        stmt.bindLong(5, entity.getIsChecked() ? 1L: 0L);
        stmt.bindLong(6, entity.getCourseId());

        // A null remindId leaves index 7 unbound, so the row stores NULL. Reading it back through
        // the isNull check gives null again, so a null survives a save and load.
        Long remindId = entity.getRemindId();
        if (remindId != null) {
            stmt.bindLong(7, remindId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ReminderDetail entity) {
        // Same steps for the SQLiteStatement path; a change to one overload must be made in the
        // other.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        stmt.bindLong(2, entity.getHour());
        stmt.bindLong(3, entity.getMinute());
        stmt.bindLong(4, entity.getWeekday());
        stmt.bindLong(5, entity.getIsChecked() ? 1L: 0L);
        stmt.bindLong(6, entity.getCourseId());

        Long remindId = entity.getRemindId();
        if (remindId != null) {
            stmt.bindLong(7, remindId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ReminderDetail readEntity(Cursor cursor, int offset) {
        // Reading mirrors the binding: with offset 2, courseId comes from column 7 and remindId
        // from column 8. The remindId column is checked for NULL before getLong.
        ReminderDetail entity = new ReminderDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // hour
            cursor.getInt(offset + 2), // minute
            cursor.getInt(offset + 3), // weekday
            cursor.getShort(offset + 4) != 0, // isChecked
            cursor.getInt(offset + 5), // courseId
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // remindId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ReminderDetail entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHour(cursor.getInt(offset + 1));
        entity.setMinute(cursor.getInt(offset + 2));
        entity.setWeekday(cursor.getInt(offset + 3));
        entity.setIsChecked(cursor.getShort(offset + 4) != 0);
        entity.setCourseId(cursor.getInt(offset + 5));
        // Sets remindId to null when the column is NULL, replacing any value the entity held
        // before.
        entity.setRemindId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(ReminderDetail entity, long rowId) {
        // Copies the SQLite row id into the entity after insert and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ReminderDetail entity) {
        if (entity != null) {
            // Gives null for a null entity and for one that has no id yet.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ReminderDetail entity) {
        // Needs a non-null entity; it is true once an id is present.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets AbstractDao update existing REMINDER_DETAIL rows.
        return true;
    }

}
