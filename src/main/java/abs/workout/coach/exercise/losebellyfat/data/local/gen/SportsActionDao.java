/*
 * Maps SportsAction objects to the SPORTS_ACTION table through greenDAO's AbstractDao. Besides the
 * autoincrement key, there are three int fields (actionId, speed, duration) stored as INTEGER NOT
 * NULL and six String fields stored as nullable TEXT. bindValues writes fields by position and
 * skips null strings so they stay NULL. readEntity turns NULL columns back into null.
 * updateKeyAfterInsert puts the id SQLite assigns into the entity.
 */
package abs.workout.coach.exercise.losebellyfat.data.local.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import abs.workout.coach.exercise.losebellyfat.data.model.SportsAction;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SPORTS_ACTION".
 */
public class SportsActionDao extends AbstractDao<SportsAction, Long> {

    /**
     * Table name for this DAO; the CREATE and DROP statements repeat it as a literal.
     */
    public static final String TABLENAME = "SPORTS_ACTION";

    /**
     * Properties of entity SportsAction.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal of each Property is its column position and cursor offset; only Id is marked
         * as the key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * ActionId is a column separate from the _id key. Nothing in the table makes it unique, so
         * several rows can hold the same value.
         */
        public final static Property ActionId = new Property(1, int.class, "actionId", false, "ACTION_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Unit = new Property(3, String.class, "unit", false, "UNIT");
        /**
         * The image and video paths are stored as plain text, as given; this DAO neither opens nor
         * checks them.
         */
        public final static Property ImagePath = new Property(4, String.class, "imagePath", false, "IMAGE_PATH");
        public final static Property VideoPath = new Property(5, String.class, "videoPath", false, "VIDEO_PATH");
        public final static Property Coach = new Property(6, String.class, "coach", false, "COACH");
        public final static Property Speed = new Property(7, int.class, "speed", false, "SPEED");
        public final static Property Duration = new Property(8, int.class, "duration", false, "DURATION");
        public final static Property DescriptionName = new Property(9, String.class, "descriptionName", false, "DESCRIPTION_NAME");
    }

    public SportsActionDao(DaoConfig config) {
        super(config);
    }

    public SportsActionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db) {
        // Position in this statement equals the Property ordinal and the cursor offset, and the
        // bind index is one more. For example, DESCRIPTION_NAME at position 9 is bound at index
        // 10.
        db.execSQL("CREATE TABLE \"SPORTS_ACTION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ACTION_ID\" INTEGER NOT NULL ," + // 1: actionId
                "\"NAME\" TEXT," + // 2: name
                "\"UNIT\" TEXT," + // 3: unit
                "\"IMAGE_PATH\" TEXT," + // 4: imagePath
                "\"VIDEO_PATH\" TEXT," + // 5: videoPath
                "\"COACH\" TEXT," + // 6: coach
                "\"SPEED\" INTEGER NOT NULL ," + // 7: speed
                "\"DURATION\" INTEGER NOT NULL ," + // 8: duration
                "\"DESCRIPTION_NAME\" TEXT);"); // 9: descriptionName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db) {
        // IF EXISTS makes the drop succeed even when the table is absent.
        String sql = "DROP TABLE IF EXISTS \"SPORTS_ACTION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SportsAction entity) {
        // On a reused statement, clearing first makes a null id and every skipped null string
        // store NULL instead of the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id lets SQLite assign the next AUTOINCREMENT key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        stmt.bindLong(2, entity.getActionId());

        // An empty name is bound as an empty string. Only null is skipped and becomes NULL, and
        // the isNull check on reading keeps the two distinct.
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(4, unit);
        }

        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(5, imagePath);
        }

        String videoPath = entity.getVideoPath();
        if (videoPath != null) {
            stmt.bindString(6, videoPath);
        }

        String coach = entity.getCoach();
        if (coach != null) {
            stmt.bindString(7, coach);
        }

        // speed and duration are plain ints and are always bound, so a zero is stored as 0, not
        // NULL.
        stmt.bindLong(8, entity.getSpeed());
        stmt.bindLong(9, entity.getDuration());

        String descriptionName = entity.getDescriptionName();
        if (descriptionName != null) {
            stmt.bindString(10, descriptionName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SportsAction entity) {
        // Same bindings for the SQLiteStatement path; keep the two overloads matching.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        stmt.bindLong(2, entity.getActionId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(4, unit);
        }

        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(5, imagePath);
        }

        String videoPath = entity.getVideoPath();
        if (videoPath != null) {
            stmt.bindString(6, videoPath);
        }

        String coach = entity.getCoach();
        if (coach != null) {
            stmt.bindString(7, coach);
        }

        stmt.bindLong(8, entity.getSpeed());
        stmt.bindLong(9, entity.getDuration());

        String descriptionName = entity.getDescriptionName();
        if (descriptionName != null) {
            stmt.bindString(10, descriptionName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, at the start of this entity's columns, giving null when it is
        // NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SportsAction readEntity(Cursor cursor, int offset) {
        // offset marks where this entity's columns start; for example, with offset 0, speed is
        // read from column 7 and duration from column 8. Each String column is tested with isNull
        // first, so a NULL comes back as null.
        SportsAction entity = new SportsAction( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // actionId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // unit
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // imagePath
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // videoPath
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // coach
            cursor.getInt(offset + 7), // speed
            cursor.getInt(offset + 8), // duration
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // descriptionName
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SportsAction entity, int offset) {
        // Overwrites every field of an existing entity, id included, from the same offsets.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setActionId(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUnit(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImagePath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVideoPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCoach(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSpeed(cursor.getInt(offset + 7));
        entity.setDuration(cursor.getInt(offset + 8));
        entity.setDescriptionName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(SportsAction entity, long rowId) {
        // Stores the row id from the insert in the entity and returns it, so an entity inserted
        // with a null id holds the new key afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SportsAction entity) {
        // Gives null for a null entity and for one that has no id yet.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SportsAction entity) {
        // Requires a non-null entity; it is true once an id is present.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets AbstractDao update existing SPORTS_ACTION rows.
        return true;
    }

}
