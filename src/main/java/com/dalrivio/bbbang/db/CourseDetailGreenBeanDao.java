/*
 * A greenDAO DAO that maps CourseDetailGreenBean to the COURSE_DETAIL_GREEN_BEAN table. Properties
 * gives each field a column index, and createTable and dropTable manage the schema. bindValues
 * writes the fields to statement parameters 1 to 8 in that same order, and both readEntity methods
 * read them back from cursor columns offset+0 to offset+7. course_id is the key, stored in the _id
 * column; after an insert, the row id is copied back into the entity.
 */
package com.dalrivio.bbbang.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalrivio.bbbang.bbanalytics.db.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "COURSE_DETAIL_GREEN_BEAN". */
public class CourseDetailGreenBeanDao extends AbstractDao<CourseDetailGreenBean, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "COURSE_DETAIL_GREEN_BEAN";

    /**
     * Properties of entity CourseDetailGreenBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinals 0 to 7 are the column order. Parameter numbers in bindValues are ordinal+1,
         * and cursor columns are offset+ordinal, so reordering one place means reordering all of
         * them.
         */
        public final static Property Course_id = new Property(0, Long.class, "course_id", true, "_id");
        public final static Property Time = new Property(1, String.class, "time", false, "TIME");
        public final static Property Total = new Property(2, long.class, "total", false, "TOTAL");
        public final static Property Node = new Property(3, long.class, "node", false, "NODE");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property Cover = new Property(5, String.class, "cover", false, "COVER");
        public final static Property IsMember = new Property(6, int.class, "isMember", false, "IS_MEMBER");
        public final static Property Uid = new Property(7, int.class, "uid", false, "UID");
    }


    public CourseDetailGreenBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CourseDetailGreenBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, which does
        // nothing when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // String columns are nullable TEXT, while the primitive fields are INTEGER NOT NULL. In
        // SQLite, an INTEGER PRIMARY KEY _id is the rowid, so inserting with a null key gets a new
        // id.
        db.execSQL("CREATE TABLE " + constraint + "\"COURSE_DETAIL_GREEN_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: course_id
                "\"TIME\" TEXT," + // 1: time
                "\"TOTAL\" INTEGER NOT NULL ," + // 2: total
                "\"NODE\" INTEGER NOT NULL ," + // 3: node
                "\"TITLE\" TEXT," + // 4: title
                "\"COVER\" TEXT," + // 5: cover
                "\"IS_MEMBER\" INTEGER NOT NULL ," + // 6: isMember
                "\"UID\" INTEGER NOT NULL );"); // 7: uid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COURSE_DETAIL_GREEN_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CourseDetailGreenBean entity) {
        // Clearing first matters because null fields are skipped. Without it, a reused statement
        // could keep a value bound by the previous entity.
        stmt.clearBindings();
 
        Long course_id = entity.getCourse_id();
        // A null course_id leaves parameter 1 as NULL, so SQLite assigns the key on insert.
        if (course_id != null) {
            stmt.bindLong(1, course_id);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
        // Primitive fields are always bound, because their columns are NOT NULL.
        stmt.bindLong(3, entity.getTotal());
        stmt.bindLong(4, entity.getNode());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(6, cover);
        }
        stmt.bindLong(7, entity.getIsMember());
        stmt.bindLong(8, entity.getUid());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CourseDetailGreenBean entity) {
        // Same binding as the DatabaseStatement overload, for Android's SQLiteStatement. The two
        // bodies must stay identical.
        stmt.clearBindings();
 
        Long course_id = entity.getCourse_id();
        if (course_id != null) {
            stmt.bindLong(1, course_id);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
        stmt.bindLong(3, entity.getTotal());
        stmt.bindLong(4, entity.getNode());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(6, cover);
        }
        stmt.bindLong(7, entity.getIsMember());
        stmt.bindLong(8, entity.getUid());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row, read as null when the column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CourseDetailGreenBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order 0 to 7. Nullable columns become null, while
        // primitive columns are read directly.
        CourseDetailGreenBean entity = new CourseDetailGreenBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // course_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // time
            cursor.getLong(offset + 2), // total
            cursor.getLong(offset + 3), // node
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cover
            cursor.getInt(offset + 6), // isMember
            cursor.getInt(offset + 7) // uid
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CourseDetailGreenBean entity, int offset) {
        // Refreshes an existing entity in place, field by field, using the same column offsets as
        // the constructor path.
        entity.setCourse_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTotal(cursor.getLong(offset + 2));
        entity.setNode(cursor.getLong(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCover(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsMember(cursor.getInt(offset + 6));
        entity.setUid(cursor.getInt(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CourseDetailGreenBean entity, long rowId) {
        // For example, an entity inserted with a null course_id that gets row id 5 ends up with
        // course_id 5, and 5 is returned as its key.
        entity.setCourse_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CourseDetailGreenBean entity) {
        // Returns null for a null entity instead of reading from it.
        if(entity != null) {
            return entity.getCourse_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */    
    @Override
    public boolean hasKey(CourseDetailGreenBean entity) {
        // True only once course_id is set, either by the caller or by updateKeyAfterInsert.
        return entity.getCourse_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update on this entity type.
        return true;
    }
    
}
