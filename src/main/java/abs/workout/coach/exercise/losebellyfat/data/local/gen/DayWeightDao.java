/*
 * Stores DayWeight objects, each holding a weight with a nullable date and a long dateTime, in one
 * SQLite table keyed by a Long id. The bind pair writes the four columns in order, and the read
 * pair rebuilds an entity from a cursor at an offset. The key methods let the base class copy the
 * row id back after an insert and tell stored entities from new ones.
 */
package abs.workout.coach.exercise.losebellyfat.data.local.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import abs.workout.coach.exercise.losebellyfat.data.model.DayWeight;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DAY_WEIGHT".
 */
public class DayWeightDao extends AbstractDao<DayWeight, Long> {

    public static final String TABLENAME = "DAY_WEIGHT";

    /**
     * Properties of entity DayWeight.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, java.util.Date.class, "date", false, "DATE");
        public final static Property DateTime = new Property(2, long.class, "dateTime", false, "DATE_TIME");
        /**
         * Weight is a float field stored in a REAL column.
         */
        public final static Property Weight = new Property(3, float.class, "weight", false, "WEIGHT");
    }

    public DayWeightDao(DaoConfig config) {
        super(config);
    }

    public DayWeightDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db) {
        // Only _id and DATE may be NULL; DATE_TIME and WEIGHT are NOT NULL because their fields
        // are primitives.
        db.execSQL("CREATE TABLE \"DAY_WEIGHT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"DATE_TIME\" INTEGER NOT NULL ," + // 2: dateTime
                "\"WEIGHT\" REAL NOT NULL );"); // 3: weight
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db) {
        String sql = "DROP TABLE IF EXISTS \"DAY_WEIGHT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DayWeight entity) {
        // Clearing matters because a null id or date is left unbound and must read as NULL, not as
        // the previous entity's value.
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
        // The float widens to double for binding and getFloat narrows it back on read, so the
        // value round-trips exactly.
        stmt.bindDouble(4, entity.getWeight());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DayWeight entity) {
        // Same bindings as above, for the Android SQLiteStatement overload.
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
        stmt.bindDouble(4, entity.getWeight());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DayWeight readEntity(Cursor cursor, int offset) {
        // Reads four columns starting at offset; with offset 0, id is column 0 and weight is
        // column 3, and a NULL date column gives a null Date.
        DayWeight entity = new DayWeight( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)), // date
            cursor.getLong(offset + 2), // dateTime
            cursor.getFloat(offset + 3) // weight
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DayWeight entity, int offset) {
        // Refills an existing entity in place with the same column mapping.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        entity.setDateTime(cursor.getLong(offset + 2));
        entity.setWeight(cursor.getFloat(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(DayWeight entity, long rowId) {
        // Copies the insert's row id into the entity.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DayWeight entity) {
        // Returns null rather than failing for a null entity.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DayWeight entity) {
        // False for an entity whose id was never set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
