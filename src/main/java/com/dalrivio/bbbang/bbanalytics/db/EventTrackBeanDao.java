/*
 * Maps EventTrackBean to the EVENT_TRACK_BEAN table for greenDAO. Properties fixes each field's
 * column position, and bindValues and readEntity both depend on those positions. Statement
 * parameters are 1-based (ordinal + 1), while cursor reads use offset + ordinal. createTable and
 * dropTable are called from DaoMaster when the schema is built or rebuilt.
 */
package com.dalrivio.bbbang.bbanalytics.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "EVENT_TRACK_BEAN". */
public class EventTrackBeanDao extends AbstractDao<EventTrackBean, Long> {

    public static final String TABLENAME = "EVENT_TRACK_BEAN";

    /** Properties of entity EventTrackBean; ordinals give the column positions. */
    public static class Properties {
        /**
         * Primary key column "_id"; the upload queries order by this property, so the oldest
         * events go first.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property Sid = new Property(2, String.class, "sid", false, "SID");
        public final static Property Page = new Property(3, String.class, "page", false, "PAGE");
        public final static Property Source = new Property(4, String.class, "source", false, "SOURCE");
        public final static Property Element = new Property(5, String.class, "element", false, "ELEMENT");
        public final static Property Event = new Property(6, String.class, "event", false, "EVENT");
        /**
         * The only property with a primitive type, which matches the NOT NULL ETIME column.
         */
        public final static Property Etime = new Property(7, long.class, "etime", false, "ETIME");
        public final static Property TimeZone = new Property(8, String.class, "timeZone", false, "TIME_ZONE");
        public final static Property Param = new Property(9, String.class, "param", false, "PARAM");
    }

    public EventTrackBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows, so new events always
        // sort after older ones.
        db.execSQL("CREATE TABLE " + constraint + "\"EVENT_TRACK_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UID\" TEXT," + // 1: uid
                "\"SID\" TEXT," + // 2: sid
                "\"PAGE\" TEXT," + // 3: page
                "\"SOURCE\" TEXT," + // 4: source
                "\"ELEMENT\" TEXT," + // 5: element
                "\"EVENT\" TEXT," + // 6: event
                "\"ETIME\" INTEGER NOT NULL ," + // 7: etime
                "\"TIME_ZONE\" TEXT," + // 8: timeZone
                "\"PARAM\" TEXT);"); // 9: param
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EVENT_TRACK_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EventTrackBean entity) {
        // Null values are left unbound, so they are stored as SQL NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 unbound, so SQLite assigns the next row id.
            stmt.bindLong(1, id);
        }
        // Index i binds to parameter i + 2: uid (i = 0) goes to 2 and event (i = 5) to 7.
        // Reordering this array or Properties breaks the mapping.
        String[] texts = {entity.getUid(), entity.getSid(), entity.getPage(), entity.getSource(),
                entity.getElement(), entity.getEvent()};
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) {
                stmt.bindString(i + 2, texts[i]);
            }
        }
        // Always bound, because the column is NOT NULL.
        stmt.bindLong(8, entity.getEtime());
        if (entity.getTimeZone() != null) {
            stmt.bindString(9, entity.getTimeZone());
        }
        if (entity.getParam() != null) {
            stmt.bindString(10, entity.getParam());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EventTrackBean entity) {
        // Wraps the platform statement so both overloads share one binding path.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read at the given offset because the id is column 0 of the entity.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public EventTrackBean readEntity(Cursor cursor, int offset) {
        EventTrackBean entity = new EventTrackBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, EventTrackBean entity, int offset) {
        // Each column is read at offset plus its ordinal, so the entity can also be read from a
        // joined row that starts at a non-zero offset.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSource(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setElement(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEvent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // No null check, since ETIME cannot hold NULL.
        entity.setEtime(cursor.getLong(offset + 7));
        entity.setTimeZone(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setParam(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(EventTrackBean entity, long rowId) {
        // Writes the new row id back into the entity, so later deletes and updates of the same
        // object find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(EventTrackBean entity) {
        // A null entity gives a null key instead of an exception.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(EventTrackBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Entities can be updated in place by their id.
        return true;
    }
}
