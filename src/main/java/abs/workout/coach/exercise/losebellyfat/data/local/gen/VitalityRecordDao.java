/*
 * Maps VitalityRecord objects to rows of the VITALITY_RECORD table through greenDAO's AbstractDao.
 * The five columns of createTable, the Properties ordinals, the bind indexes (ordinal + 1) and the
 * cursor positions (offset + ordinal) follow one order and must be changed together. The Date
 * field lives in an INTEGER column as epoch milliseconds: bindValues writes Date.getTime() and
 * both readEntity methods rebuild a Date from that number. SQLite fills in the row id on insert,
 * and it serves as the key.
 */
package abs.workout.coach.exercise.losebellyfat.data.local.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import abs.workout.coach.exercise.losebellyfat.data.model.VitalityRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VITALITY_RECORD".
 */
public class VitalityRecordDao extends AbstractDao<VitalityRecord, Long> {

    public static final String TABLENAME = "VITALITY_RECORD";

    /**
     * Properties of entity VitalityRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Date-typed while the column is INTEGER; bindValues and readEntity do the conversion, and
         * no converter class is used.
         */
        public final static Property Date = new Property(1, java.util.Date.class, "date", false, "DATE");
        public final static Property Time = new Property(2, long.class, "time", false, "TIME");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Growth = new Property(4, int.class, "growth", false, "GROWTH");
    }

    public VitalityRecordDao(DaoConfig config) {
        super(config);
    }

    public VitalityRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db) {
        // DATE and TITLE are nullable like their fields; TIME and GROWTH are NOT NULL primitives.
        db.execSQL("CREATE TABLE \"VITALITY_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"TIME\" INTEGER NOT NULL ," + // 2: time
                "\"TITLE\" TEXT," + // 3: title
                "\"GROWTH\" INTEGER NOT NULL );"); // 4: growth
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db) {
        String sql = "DROP TABLE IF EXISTS \"VITALITY_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VitalityRecord entity) {
        // Clearing makes a skipped null id, date or title go in as NULL rather than as a leftover
        // value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        java.util.Date date = entity.getDate();
        if (date != null) {
            // Epoch milliseconds: new Date(2000L) is bound as 2000 and read back as an equal Date.
            stmt.bindLong(2, date.getTime());
        }

        stmt.bindLong(3, entity.getTime());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }

        stmt.bindLong(5, entity.getGrowth());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VitalityRecord entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }

        stmt.bindLong(3, entity.getTime());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }

        stmt.bindLong(5, entity.getGrowth());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public VitalityRecord readEntity(Cursor cursor, int offset) {
        // A NULL DATE gives a null Date; otherwise a new Date is built from the stored
        // milliseconds, so the result never shares the Date object that was saved.
        VitalityRecord entity = new VitalityRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)), // date
            cursor.getLong(offset + 2), // time
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.getInt(offset + 4) // growth
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VitalityRecord entity, int offset) {
        // Refills an existing object through its setters, whose returned self-reference is ignored
        // here.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        entity.setTime(cursor.getLong(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGrowth(cursor.getInt(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(VitalityRecord entity, long rowId) {
        // Copies SQLite's new row id into the record so later updates and deletes target that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(VitalityRecord entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VitalityRecord entity) {
        // Requires a non-null record; false means no id has been set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Permits the in-place writes done by updateKeyAfterInsert and the three-argument
        // readEntity.
        return true;
    }

}
