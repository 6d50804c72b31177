/*
 * greenDAO mapping between DownloadInfo and a four-column SQLite table with a nullable key. Writes
 * bind the columns at indexes 1 to 4, and reads take the same columns starting at a cursor offset.
 * The key stays null until an insert fills it, which decides whether hasKey reports the entity as
 * stored.
 */
package com.dalrivio.bbbang.down;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalrivio.bbbang.bbanalytics.db.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "DOWNLOAD_INFO". */
public class DownloadInfoDao extends AbstractDao<DownloadInfo, Long> {

    public static final String TABLENAME = "DOWNLOAD_INFO";

    /** Properties of entity DownloadInfo; ordinals give the column positions. */
    public static class Properties {
        /**
         * Long key on an INTEGER PRIMARY KEY column without NOT NULL, so inserting a null id makes
         * SQLite assign the rowid.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Url = new Property(1, String.class, "url", false, "URL");
        public final static Property Progress = new Property(2, long.class, "progress", false, "PROGRESS");
        public final static Property DownloadStatus = new Property(3, String.class, "downloadStatus", false, "DOWNLOAD_STATUS");
    }

    public DownloadInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOAD_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"URL\" TEXT," + // 1: url
                "\"PROGRESS\" INTEGER NOT NULL ," + // 2: progress
                "\"DOWNLOAD_STATUS\" TEXT);"); // 3: downloadStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD_INFO\"");
    }

    /**
     * clearBindings runs first, so every optional value skipped below binds as NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadInfo entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        // An unset id is left NULL and SQLite picks the next rowid, usually one above the largest;
        // for example, with rows up to _id 7 the new row gets 8.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
        // Progress is always bound, because the column is NOT NULL and the field is a primitive.
        stmt.bindLong(3, entity.getProgress());
        String downloadStatus = entity.getDownloadStatus();
        if (downloadStatus != null) {
            stmt.bindString(4, downloadStatus);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadInfo entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    /**
     * Checks isNull, unlike MiniAudioBeanDao, because the key column here allows NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    /**
     * Rebuilds an entity through the four-argument constructor, with columns taken from offset to
     * offset plus 3.
     */
    @Override
    public DownloadInfo readEntity(Cursor cursor, int offset) {
        return new DownloadInfo( //
                cursor.isNull(offset) ? null : cursor.getLong(offset), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // url
                cursor.getLong(offset + 2), // progress
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // downloadStatus
        );
    }

    /**
     * Refills an existing instance, including nulls for NULL columns, so none of its earlier
     * values remain.
     */
    @Override
    public void readEntity(Cursor cursor, DownloadInfo entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProgress(cursor.getLong(offset + 2));
        entity.setDownloadStatus(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    /**
     * Stores the generated rowid in the entity, so after the first insert hasKey turns true.
     */
    @Override
    protected final Long updateKeyAfterInsert(DownloadInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DownloadInfo entity) {
        return entity != null ? entity.getId() : null;
    }

    /**
     * An unsaved entity with a null id reports no key; greenDAO's save() then inserts it instead
     * of updating.
     */
    @Override
    public boolean hasKey(DownloadInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
