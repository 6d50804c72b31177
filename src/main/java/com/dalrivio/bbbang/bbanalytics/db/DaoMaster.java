/*
 * Defines the app's single greenDAO schema. The constructor registers the four DAO classes, and
 * each registration produces a DaoConfig in daoConfigMap that DaoSession clones. The static create
 * and drop methods touch the same four tables in the same order. DevOpenHelper uses them to create
 * the schema on first open and to rebuild it on a version change.
 */
package com.dalrivio.bbbang.bbanalytics.db;

import android.content.Context;

import com.dalrivio.bbbang.db.CourseDetailGreenBeanDao;
import com.dalrivio.bbbang.db.MiniAudioBeanDao;
import com.dalrivio.bbbang.down.DownloadInfoDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the app's greenDAO database (schema version 1): analytics events, course progress,
 * downloads and the saved mini-player state.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this number makes DevOpenHelper run onUpgrade on the next open. That wipes every
     * table, including analytics events that were never uploaded and download records.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, the CREATE fails if a table is already present.
        EventTrackBeanDao.createTable(db, ifNotExists);
        CourseDetailGreenBeanDao.createTable(db, ifNotExists);
        DownloadInfoDao.createTable(db, ifNotExists);
        MiniAudioBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        EventTrackBeanDao.dropTable(db, ifExists);
        CourseDetailGreenBeanDao.dropTable(db, ifExists);
        DownloadInfoDao.dropTable(db, ifExists);
        MiniAudioBeanDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // A DAO class missing here gets no DaoConfig, and DaoSession.config would then fail with a
        // NullPointerException.
        registerDaoClass(EventTrackBeanDao.class);
        registerDaoClass(CourseDetailGreenBeanDao.class);
        registerDaoClass(DownloadInfoDao.class);
        registerDaoClass(MiniAudioBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope caches loaded entities per session, so loading the same key twice in one
        // session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates the tables on first open; an upgrade drops all tables and creates them again. */
    public static class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Called only on a fresh database, so creating without IF NOT EXISTS is enough.
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // IF EXISTS keeps the drop from failing on a table an older schema lacked; all stored
            // rows are lost before onCreate rebuilds the tables.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
