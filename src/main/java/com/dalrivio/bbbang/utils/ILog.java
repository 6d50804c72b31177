/*
 * Sends log messages to the Logger library, optionally under a tag. Most of these methods also
 * append the message with a timestamp to a text file in the app's external files directory.
 * isShowLog gates output, and writeLog checks it again, so the w methods, which skip the outer
 * check, still write the file only when it is set. The file path is worked out on the first write
 * and kept in sFile. json pretty-prints a JSON string, and loginfo splits long messages for
 * android.util.Log.
 */
package com.dalrivio.bbbang.utils;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.dalrivio.bbbang.app.BBBApplication;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ILog {
    public static final String TAG = "bbbang";
    public static final String COURSE = "course";
    public static final String NET = "net";
    public static final String MINE = "mine";
    private static final String LOG_FILE_NAME = "bbbang/bbbang.log";
    private static final String LOG_FILE_NAME_10 = Environment.DIRECTORY_PICTURES + "bbbang/bbbang.log";
    private static final int JSON_INDENT = 2;
    /**
     * Null until initLogFile succeeds; once set, it is reused for every later write without
     * checking permission or storage again.
     */
    private static File sFile = null;
    private static boolean isShowLog = true;

    public static void d(Object message) {
        if (isShowLog) {
            Logger.d(message);
            writeLog(message.toString());
        }
    }

    public static void i(String message) {
        if (isShowLog) {
            Logger.i(message);
            writeLog(message);
        }
    }

    public static void i(String message, String tag) {
        if (isShowLog) {
            Logger.t(tag).i(message);
            writeLog( message);
        }
    }

    public static void w(String message) {
        Logger.w(message);
        writeLog(message);
    }

    public static void w(String message, String tag) {
        Logger.t(tag).w(message);
        writeLog(message);
    }

    public static void e(String message) {
        if (isShowLog) {
            Logger.e(message);
            writeLog(message);
        }
    }

    /**
     * Unlike e(String), this overload only goes to Logger and is not written to the log file.
     */
    public static void e(String message, String tag) {
        if (isShowLog) {
            Logger.t(tag).e(message);
        }
    }

    public static void json(String json, String tag) {
        if (isShowLog) {
            Logger.t(tag).json(json);
        }

    }

    public static void d(Object message, String tag) {
        if (isShowLog) {
            Logger.t(tag).d(message);
            writeLog(message.toString());
        }
    }

    public static void test(Object message) {
        if (isShowLog) {
            Logger.t("testlog").d(message);
            writeLog(message.toString());
        }
    }

    /**
     * Pretty-prints with a two-space indent: text starting with "{" becomes a JSONObject and "[" a
     * JSONArray. Anything else logs "Invalid Json" and returns null, and a parse error returns the
     * exception's message instead of throwing.
     */
    public static String json(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return "Empty/Null json content";
        }
        try {
            msg = msg.trim();
            if (msg.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(msg);
                return jsonObject.toString(JSON_INDENT);
            }
            if (msg.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(msg);
                return jsonArray.toString(JSON_INDENT);
            }
            e("Invalid Json");
        } catch (JSONException e) {
            return e.getMessage();
        }
        return null;
    }

    /**
     * Succeeds only when WRITE_EXTERNAL_STORAGE is granted, storage is mounted and the app's
     * external files directory exists; it only builds the path bbbang/bbbang.log under that
     * directory.
     */
    private static boolean initLogFile() {
        boolean isAbleToWriteLog = BBBApplication.getConText().getPackageManager().checkPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                BBBApplication.getConText().getPackageName()) == PackageManager.PERMISSION_GRANTED;
        if (isAbleToWriteLog) {
            String state = Environment.getExternalStorageState();
            // 判断SD卡是否存在，并且是否具有读写权限
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                File dir = BBBApplication.getConText().getExternalFilesDir(null);
                if (dir == null) {
                    return false;
                }
                sFile = new File(dir.getAbsolutePath(), LOG_FILE_NAME);
                return true;
            }
        }
        return false;
    }

    public static void loginfo(String tag, String msg) {
        // The chunk length shrinks as the tag grows: tag "net" gives 1998, so a 5000-character
        // message is logged as chunks of 1998, 1998 and 1004 characters.
        int maxLogSize = 2001 - tag.length();
        while (msg.length() > maxLogSize) {
            Log.i(tag, msg.substring(0, maxLogSize));
            msg = msg.substring(maxLogSize);
        }
        Log.i(tag, msg);
    }

    private static void writeLog(String mylogtext) {

        if (isShowLog) {
            // If setup fails, nothing is written, and setup is tried again on the next call
            // because sFile stays null.
            if (null == sFile && !initLogFile()) {
                return;
            }
            if (sFile.length() > 1024 * 1024 * 5) {//文件大小超过5M则删除文件
                sFile.delete();
            }
            // The timestamp has no year; each entry starts on a new line with the timestamp, a
            // space and a tab, then the text.
            SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm:ss:SSS");
            Date curDate = new Date(System.currentTimeMillis());
            String date = formatter.format(curDate);
            FileUtils.writeStringToFile(sFile, "\n" + date + " \t" + mylogtext, true);
        }
    }
}
