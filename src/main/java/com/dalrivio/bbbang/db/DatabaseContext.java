/*
 * A ContextWrapper that changes how databases are located and opened. Both openOrCreateDatabase
 * overloads ignore mode, factory and any error handler. Each one opens through the static
 * SQLiteDatabase.openOrCreateDatabase, using the File returned by getDatabasePath(name), so where
 * a database opens follows getDatabasePath.
 */
package com.dalrivio.bbbang.db;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

public class DatabaseContext extends ContextWrapper {
    public DatabaseContext(Context base) {
        super(base);
    }

    /**
     * 不提供数据库路径，始终返回null
     */
    @Override
    public File getDatabasePath(String name) {
        return null;
    }

    /**
     * @param name    数据库名
     * @param mode    未使用
     * @param factory 未使用
     */
    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {

        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), null);

    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        // Same path as the three-argument overload. errorHandler is not passed on.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), null);
    }
}
