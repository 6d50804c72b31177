/*
 * greenDAO mapping between MiniAudioBean and a 15-column SQLite table. Properties gives each
 * column an ordinal, createTable and dropTable issue the DDL, bindValues writes an entity into a
 * statement, and the two readEntity methods rebuild or refill an entity from a cursor row. Four
 * things must stay in step: the Property ordinal, the column order in createTable, the bind index
 * (ordinal plus one) and the cursor position (offset plus ordinal). Adding or moving a column
 * means changing all four.
 */
package com.dalrivio.bbbang.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalrivio.bbbang.bbanalytics.db.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MINI_AUDIO_BEAN". isPlayComplete is not stored. The key is a primitive long, so
 * every entity has one.
 */
public class MiniAudioBeanDao extends AbstractDao<MiniAudioBean, Long> {

    public static final String TABLENAME = "MINI_AUDIO_BEAN";

    /** Properties of entity MiniAudioBean; ordinals give the column positions. */
    public static class Properties {
        /**
         * The key maps to "_id" as a primitive long, so the column is INTEGER PRIMARY KEY NOT NULL
         * and acts as SQLite's rowid.
         */
        public final static Property MiniAudioId = new Property(0, long.class, "miniAudioId", true, "_id");
        public final static Property CourseId = new Property(1, int.class, "courseId", false, "COURSE_ID");
        public final static Property Mp3 = new Property(2, String.class, "mp3", false, "MP3");
        public final static Property Mp3M3u8 = new Property(3, String.class, "mp3M3u8", false, "MP3_M3U8");
        public final static Property PlayUrl = new Property(4, String.class, "playUrl", false, "PLAY_URL");
        public final static Property Title = new Property(5, String.class, "title", false, "TITLE");
        public final static Property ImgUrl = new Property(6, String.class, "imgUrl", false, "IMG_URL");
        public final static Property NextId = new Property(7, int.class, "nextId", false, "NEXT_ID");
        public final static Property PreId = new Property(8, int.class, "preId", false, "PRE_ID");
        public final static Property PackageId = new Property(9, int.class, "packageId", false, "PACKAGE_ID");
        public final static Property Period = new Property(10, int.class, "period", false, "PERIOD");
        public final static Property LastMediaType = new Property(11, int.class, "lastMediaType", false, "LAST_MEDIA_TYPE");
        /**
         * Duration is the only non-key number declared long; it is bound with bindLong and read
         * with getLong, while the other numbers are read with getInt.
         */
        public final static Property Duration = new Property(12, long.class, "duration", false, "DURATION");
        public final static Property PlayPosition = new Property(13, int.class, "playPosition", false, "PLAY_POSITION");
        public final static Property IsPsyCourse = new Property(14, int.class, "isPsyCourse", false, "IS_PSY_COURSE");
    }

    public MiniAudioBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the DDL gains IF NOT EXISTS, so running it against an existing
        // table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MINI_AUDIO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: miniAudioId
                "\"COURSE_ID\" INTEGER NOT NULL ," + // 1: courseId
                "\"MP3\" TEXT," + // 2: mp3
                "\"MP3_M3U8\" TEXT," + // 3: mp3M3u8
                "\"PLAY_URL\" TEXT," + // 4: playUrl
                "\"TITLE\" TEXT," + // 5: title
                "\"IMG_URL\" TEXT," + // 6: imgUrl
                "\"NEXT_ID\" INTEGER NOT NULL ," + // 7: nextId
                "\"PRE_ID\" INTEGER NOT NULL ," + // 8: preId
                "\"PACKAGE_ID\" INTEGER NOT NULL ," + // 9: packageId
                "\"PERIOD\" INTEGER NOT NULL ," + // 10: period
                "\"LAST_MEDIA_TYPE\" INTEGER NOT NULL ," + // 11: lastMediaType
                "\"DURATION\" INTEGER NOT NULL ," + // 12: duration
                "\"PLAY_POSITION\" INTEGER NOT NULL ," + // 13: playPosition
                "\"IS_PSY_COURSE\" INTEGER NOT NULL );"); // 14: isPsyCourse
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL fail.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MINI_AUDIO_BEAN\"");
    }

    /**
     * Writes the 15 columns at indexes 1 to 15; clearBindings first resets any values left from a
     * previous entity, so a skipped index binds as NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MiniAudioBean entity) {
        // getPlayUrl() falls back to mp3, so a bean without its own play url stores the mp3 url
        // there, which reads back to the same getPlayUrl() result.
        stmt.clearBindings();
        // The key is bound on every write, unlike DownloadInfoDao, which skips a null id; a bean
        // whose id was never set writes whatever getMiniAudioId() returns.
        stmt.bindLong(1, entity.getMiniAudioId());
        stmt.bindLong(2, entity.getCourseId());
        // Array order matches columns 3 to 7, so texts[i] goes to index i + 3; for example title
        // is texts[3] and binds to index 6, the TITLE column. A null entry is skipped and stays
        // NULL.
        String[] texts = {entity.getMp3(), entity.getMp3M3u8(), entity.getPlayUrl(), entity.getTitle(),
                entity.getImgUrl()};
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) {
                stmt.bindString(i + 3, texts[i]);
            }
        }
        // The remaining numbers are bound unconditionally because their columns are NOT NULL.
        stmt.bindLong(8, entity.getNextId());
        stmt.bindLong(9, entity.getPreId());
        stmt.bindLong(10, entity.getPackageId());
        stmt.bindLong(11, entity.getPeriod());
        stmt.bindLong(12, entity.getLastMediaType());
        stmt.bindLong(13, entity.getDuration());
        stmt.bindLong(14, entity.getPlayPosition());
        stmt.bindLong(15, entity.getIsPsyCourse());
    }

    /**
     * Wraps the platform statement so that both overloads share a single binding routine.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MiniAudioBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    /**
     * No null check is needed because the _id column is NOT NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset);
    }

    /**
     * offset is where this entity's columns start in the cursor row. The text columns are checked
     * with isNull so that SQL NULL becomes Java null, while the NOT NULL numeric columns are read
     * directly.
     */
    @Override
    public MiniAudioBean readEntity(Cursor cursor, int offset) {
        // Argument order follows the MiniAudioBean constructor.
        return new MiniAudioBean( //
                cursor.getLong(offset), // miniAudioId
                cursor.getInt(offset + 1), // courseId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mp3
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mp3M3u8
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // playUrl
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // title
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // imgUrl
                cursor.getInt(offset + 7), // nextId
                cursor.getInt(offset + 8), // preId
                cursor.getInt(offset + 9), // packageId
                cursor.getInt(offset + 10), // period
                cursor.getInt(offset + 11), // lastMediaType
                cursor.getLong(offset + 12), // duration
                cursor.getInt(offset + 13), // playPosition
                cursor.getInt(offset + 14) // isPsyCourse
        );
    }

    /**
     * Overwrites every field of an existing instance, setting null where a text column is NULL, so
     * no stale value from the old state survives.
     */
    @Override
    public void readEntity(Cursor cursor, MiniAudioBean entity, int offset) {
        entity.setMiniAudioId(cursor.getLong(offset));
        entity.setCourseId(cursor.getInt(offset + 1));
        entity.setMp3(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMp3M3u8(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPlayUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setImgUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setNextId(cursor.getInt(offset + 7));
        entity.setPreId(cursor.getInt(offset + 8));
        entity.setPackageId(cursor.getInt(offset + 9));
        entity.setPeriod(cursor.getInt(offset + 10));
        entity.setLastMediaType(cursor.getInt(offset + 11));
        entity.setDuration(cursor.getLong(offset + 12));
        entity.setPlayPosition(cursor.getInt(offset + 13));
        entity.setIsPsyCourse(cursor.getInt(offset + 14));
    }

    /**
     * Copies the row id SQLite reports back into the entity, so its key matches the stored row
     * after an insert.
     */
    @Override
    protected final Long updateKeyAfterInsert(MiniAudioBean entity, long rowId) {
        entity.setMiniAudioId(rowId);
        return rowId;
    }

    /**
     * A null entity gives a null key; otherwise the primitive id is boxed.
     */
    @Override
    public Long getKey(MiniAudioBean entity) {
        return entity != null ? entity.getMiniAudioId() : null;
    }

    /**
     * No check is made, in contrast to DownloadInfoDao, which reports false while the id is null.
     */
    @Override
    public boolean hasKey(MiniAudioBean entity) {
        return true;
    }

    /**
     * Returning true lets greenDAO write keys back into entities, through updateKeyAfterInsert,
     * after an insert.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
