// Stand-in for OkGo (com.lzy.okgo): the download records. Kept in memory and, once OkGo is initialised, in a SQLite table,
// so finished and unfinished downloads survive a restart (the extra1 bean is stored serialised).
package com.lzy.okgo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DownloadManager {
    private static final String TABLE = "download";
    private static DownloadManager sInstance;
    private final Map<String, Progress> mRecords = new LinkedHashMap<>();
    private SQLiteDatabase mDb;

    private DownloadManager() {
        Context context = OkGo.getInstance().getContext();
        // Without OkGo.init the records stay in memory only; the library's OkGo.getContext throws
        // when init was not called.
        if (context == null) return;
        mDb = new SQLiteOpenHelper(context, "okgo.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (tag TEXT PRIMARY KEY, url TEXT, folder TEXT, filePath TEXT,"
                        + " fileName TEXT, fraction REAL, totalSize INTEGER, currentSize INTEGER, status INTEGER,"
                        + " date INTEGER, extra1 BLOB)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
        try (Cursor c = mDb.query(TABLE, null, null, null, null, null, "date ASC")) {
            while (c.moveToNext()) {
                Progress p = new Progress();
                p.tag = c.getString(c.getColumnIndexOrThrow("tag"));
                p.url = c.getString(c.getColumnIndexOrThrow("url"));
                p.folder = c.getString(c.getColumnIndexOrThrow("folder"));
                p.filePath = c.getString(c.getColumnIndexOrThrow("filePath"));
                p.fileName = c.getString(c.getColumnIndexOrThrow("fileName"));
                p.fraction = c.getFloat(c.getColumnIndexOrThrow("fraction"));
                p.totalSize = c.getLong(c.getColumnIndexOrThrow("totalSize"));
                p.currentSize = c.getLong(c.getColumnIndexOrThrow("currentSize"));
                p.status = c.getInt(c.getColumnIndexOrThrow("status"));
                p.date = c.getLong(c.getColumnIndexOrThrow("date"));
                p.extra1 = fromBytes(c.getBlob(c.getColumnIndexOrThrow("extra1")));
                // A download cut off by the end of the process is paused.
                if (p.status == Progress.WAITING || p.status == Progress.LOADING) p.status = Progress.PAUSE;
                mRecords.put(p.tag, p);
            }
        }
    }

    public static synchronized DownloadManager getInstance() {
        if (sInstance == null) {
            sInstance = new DownloadManager();
        }
        return sInstance;
    }

    public synchronized List<Progress> getAll() {
        // The list holds the same Progress objects that were last saved, shared with their tasks;
        // the library reads fresh copies from its table on each query.
        return new ArrayList<>(mRecords.values());
    }

    public synchronized List<Progress> getFinished() {
        List<Progress> list = new ArrayList<>();
        for (Progress p : mRecords.values()) if (p.status == Progress.FINISH) list.add(p);
        return list;
    }

    public synchronized List<Progress> getDownloading() {
        List<Progress> list = new ArrayList<>();
        for (Progress p : mRecords.values()) if (p.status != Progress.FINISH) list.add(p);
        return list;
    }

    public synchronized void replace(Progress p) {
        mRecords.put(p.tag, p);
        if (mDb == null) return;
        ContentValues values = new ContentValues();
        values.put("tag", p.tag);
        values.put("url", p.url);
        values.put("folder", p.folder);
        values.put("filePath", p.filePath);
        values.put("fileName", p.fileName);
        values.put("fraction", p.fraction);
        values.put("totalSize", p.totalSize);
        values.put("currentSize", p.currentSize);
        values.put("status", p.status);
        values.put("date", p.date);
        values.put("extra1", toBytes(p.extra1));
        mDb.replace(TABLE, null, values);
    }

    public synchronized void delete(String tag) {
        mRecords.remove(tag);
        if (mDb != null) mDb.delete(TABLE, "tag=?", new String[]{tag});
    }

    private static byte[] toBytes(Serializable value) {
        if (value == null) return null;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (Exception e) {
            return null;
        }
        return bytes.toByteArray();
    }

    private static Serializable fromBytes(byte[] data) {
        if (data == null) return null;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return (Serializable) in.readObject();
        } catch (Exception e) {
            return null;
        }
    }
}
