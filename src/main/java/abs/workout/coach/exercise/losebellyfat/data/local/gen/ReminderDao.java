/*
 * Maps Reminder objects (hour, minute, weekday and a checked flag) to the REMINDER table through
 * greenDAO's AbstractDao hooks. Writes clear the statement and bind each field by position. Reads
 * rebuild or refill an entity from the cursor, starting at a given offset. The id SQLite assigns
 * on insert is copied back by updateKeyAfterInsert.
 */
package abs.workout.coach.exercise.losebellyfat.data.local.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import abs.workout.coach.exercise.losebellyfat.data.model.Reminder;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "REMINDER".
 */
public class ReminderDao extends AbstractDao<Reminder, Long> {

    public static final String TABLENAME = "REMINDER";

    /**
     * Properties of entity Reminder.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Hour = new Property(1, int.class, "hour", false, "HOUR");
        public final static Property Minute = new Property(2, int.class, "minute", false, "MINUTE");
        /**
         * The table takes any integer for hour, minute and weekday; nothing in this DAO limits
         * their range.
         */
        public final static Property Weekday = new Property(3, int.class, "weekday", false, "WEEKDAY");
        public final static Property IsChecked = new Property(4, boolean.class, "isChecked", false, "IS_CHECKED");
    }

    public ReminderDao(DaoConfig config) {
        super(config);
    }

    public ReminderDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db) {
        // All columns but _id are NOT NULL, and IS_CHECKED comes last, at bind index 5 and cursor
        // offset 4.
        db.execSQL("CREATE TABLE \"REMINDER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HOUR\" INTEGER NOT NULL ," + // 1: hour
                "\"MINUTE\" INTEGER NOT NULL ," + // 2: minute
                "\"WEEKDAY\" INTEGER NOT NULL ," + // 3: weekday
                "\"IS_CHECKED\" INTEGER NOT NULL );"); // 4: isChecked
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db) {
        String sql = "DROP TABLE IF EXISTS \"REMINDER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Reminder entity) {
        // Clearing first leaves index 1 NULL when the id is null, so SQLite assigns the
        // AUTOINCREMENT key.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        stmt.bindLong(2, entity.getHour());
        stmt.bindLong(3, entity.getMinute());
        stmt.bindLong(4, entity.getWeekday());
        // true is stored as 1 and false as 0.
        stmt.bindLong(5, entity.getIsChecked() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Reminder entity) {
        // Same layout for the SQLiteStatement overload; both must change together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        stmt.bindLong(2, entity.getHour());
        stmt.bindLong(3, entity.getMinute());
        stmt.bindLong(4, entity.getWeekday());
        stmt.bindLong(5, entity.getIsChecked() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Reminder readEntity(Cursor cursor, int offset) {
        // With offset 0, the flag comes from column 4, and any nonzero short reads as true.
        Reminder entity = new Reminder( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // hour
            cursor.getInt(offset + 2), // minute
            cursor.getInt(offset + 3), // weekday
            cursor.getShort(offset + 4) != 0 // isChecked
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Reminder entity, int offset) {
        // Refills an existing entity, overwriting its id as well.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHour(cursor.getInt(offset + 1));
        entity.setMinute(cursor.getInt(offset + 2));
        entity.setWeekday(cursor.getInt(offset + 3));
        entity.setIsChecked(cursor.getShort(offset + 4) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(Reminder entity, long rowId) {
        // Stores the assigned row id in the entity, so it counts as persisted for hasKey and later
        // updates.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Reminder entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Reminder entity) {
        // Requires a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
