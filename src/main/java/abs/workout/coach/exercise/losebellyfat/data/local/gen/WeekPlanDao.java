/*
 * Maps WeekPlan objects to rows of the WEEK_PLAN table through greenDAO's AbstractDao. The column
 * order in createTable, the Properties ordinals, the bind indexes (ordinal + 1) and the cursor
 * positions (offset + ordinal) line up, so a new field must be added in all four places. Apart
 * from the id, deviceId is the only nullable value. The two boolean fields have no SQLite type of
 * their own, so they are written as INTEGER 1 or 0 and read back by comparing with zero. SQLite
 * assigns the id on insert, and updateKeyAfterInsert copies it into the object.
 */
package abs.workout.coach.exercise.losebellyfat.data.local.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import abs.workout.coach.exercise.losebellyfat.data.model.WeekPlan;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WEEK_PLAN".
 */
public class WeekPlanDao extends AbstractDao<WeekPlan, Long> {

    public static final String TABLENAME = "WEEK_PLAN";

    /**
     * Properties of entity WeekPlan.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DeviceId = new Property(1, String.class, "deviceId", false, "DEVICE_ID");
        public final static Property CreateTimes = new Property(2, long.class, "createTimes", false, "CREATE_TIMES");
        public final static Property FinishTimes = new Property(3, long.class, "finishTimes", false, "FINISH_TIMES");
        public final static Property StartDay = new Property(4, int.class, "startDay", false, "START_DAY");
        public final static Property Days = new Property(5, int.class, "days", false, "DAYS");
        /**
         * boolean here while VITALITY is an INTEGER column; bindValues and readEntity do the 1/0
         * mapping.
         */
        public final static Property Vitality = new Property(6, boolean.class, "vitality", false, "VITALITY");
        public final static Property Notify = new Property(7, boolean.class, "notify", false, "NOTIFY");
        public final static Property StartTime = new Property(8, long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(9, long.class, "endTime", false, "END_TIME");
    }

    public WeekPlanDao(DaoConfig config) {
        super(config);
    }

    public WeekPlanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db) {
        // Only _id and DEVICE_ID allow NULL; the rest are NOT NULL because their fields are
        // primitives.
        db.execSQL("CREATE TABLE \"WEEK_PLAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DEVICE_ID\" TEXT," + // 1: deviceId
                "\"CREATE_TIMES\" INTEGER NOT NULL ," + // 2: createTimes
                "\"FINISH_TIMES\" INTEGER NOT NULL ," + // 3: finishTimes
                "\"START_DAY\" INTEGER NOT NULL ," + // 4: startDay
                "\"DAYS\" INTEGER NOT NULL ," + // 5: days
                "\"VITALITY\" INTEGER NOT NULL ," + // 6: vitality
                "\"NOTIFY\" INTEGER NOT NULL ," + // 7: notify
                "\"START_TIME\" INTEGER NOT NULL ," + // 8: startTime
                "\"END_TIME\" INTEGER NOT NULL );"); // 9: endTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db) {
        String sql = "DROP TABLE IF EXISTS \"WEEK_PLAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WeekPlan entity) {
        // Clearing first makes a skipped null id or deviceId go in as NULL, not as a value left
        // from an earlier entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            // A null deviceId leaves DEVICE_ID NULL, which an SQL = comparison never matches.
            stmt.bindString(2, deviceId);
        }

        stmt.bindLong(3, entity.getCreateTimes());
        stmt.bindLong(4, entity.getFinishTimes());
        stmt.bindLong(5, entity.getStartDay());
        stmt.bindLong(6, entity.getDays());
        // Example: vitality=true and notify=false bind 1 at index 7 and 0 at index 8.
        stmt.bindLong(7, entity.isVitality() ? 1L: 0L);
        stmt.bindLong(8, entity.isNotify() ? 1L: 0L);
        stmt.bindLong(9, entity.getStartTime());
        stmt.bindLong(10, entity.getEndTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WeekPlan entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(2, deviceId);
        }

        stmt.bindLong(3, entity.getCreateTimes());
        stmt.bindLong(4, entity.getFinishTimes());
        stmt.bindLong(5, entity.getStartDay());
        stmt.bindLong(6, entity.getDays());
        stmt.bindLong(7, entity.isVitality() ? 1L: 0L);
        stmt.bindLong(8, entity.isNotify() ? 1L: 0L);
        stmt.bindLong(9, entity.getStartTime());
        stmt.bindLong(10, entity.getEndTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset + 0, the start of this entity's columns in the row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public WeekPlan readEntity(Cursor cursor, int offset) {
        // Booleans are read as getShort != 0, so 1 becomes true and 0 false, and a stored 2 would
        // also read as true.
        WeekPlan entity = new WeekPlan( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceId
            cursor.getLong(offset + 2), // createTimes
            cursor.getLong(offset + 3), // finishTimes
            cursor.getInt(offset + 4), // startDay
            cursor.getInt(offset + 5), // days
            cursor.getShort(offset + 6) != 0, // vitality
            cursor.getShort(offset + 7) != 0, // notify
            cursor.getLong(offset + 8), // startTime
            cursor.getLong(offset + 9) // endTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, WeekPlan entity, int offset) {
        // Overwrites all ten fields of an existing plan in table order, including a null deviceId.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateTimes(cursor.getLong(offset + 2));
        entity.setFinishTimes(cursor.getLong(offset + 3));
        entity.setStartDay(cursor.getInt(offset + 4));
        entity.setDays(cursor.getInt(offset + 5));
        entity.setVitality(cursor.getShort(offset + 6) != 0);
        entity.setNotify(cursor.getShort(offset + 7) != 0);
        entity.setStartTime(cursor.getLong(offset + 8));
        entity.setEndTime(cursor.getLong(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(WeekPlan entity, long rowId) {
        // Writes SQLite's assigned row id into the plan and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(WeekPlan entity) {
        // A null plan gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WeekPlan entity) {
        // Requires a non-null plan; false means it has no id yet and so has not been matched to a
        // row.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets AbstractDao set fields on existing plans, which updateKeyAfterInsert and the
        // three-argument readEntity rely on.
        return true;
    }

}
