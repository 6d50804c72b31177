/*
 * Stores and reads app settings in one private SharedPreferences file named by SP_NAME. All the
 * static methods share a single cached SharedPreferences instance. Every accessor first calls
 * getMySharedPreferences, which builds that instance on first use, either from the context given
 * to initPreferencesManager or, when none was stored, from BBBApplication.getConText(). Writes go
 * through apply(), so they reach memory at once and disk later. Whole objects are kept as
 * Java-serialized bytes, encoded to Base64 text under an ordinary string key.
 */
package com.dalrivio.bbbang.utils.sputils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.dalrivio.bbbang.app.BBBApplication;
import com.dalrivio.bbbang.utils.ILog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Shareprefrence帮助类
 */
public class SpHelper {

    /**
     * Name of the preferences file; MODE_PRIVATE in initPreferencesManager restricts it to this
     * app.
     */
    public static final String SP_NAME = "bbyl_share";
    public static final String IS_PAUSE_VIDEO = "is_pause_video";
    /**
     * Context from the last initPreferencesManager call, reused by getMySharedPreferences when the
     * cached preferences are missing.
     */
    static Context mContext;

    /**
     * Cached preferences; null until initPreferencesManager runs or an accessor triggers lazy
     * creation.
     */
    private static SharedPreferences mSharedPreferences;

    /**
     * 初始化sp
     *
     * @param context
     */
    public static void initPreferencesManager(Context context) {
        // Calling this again replaces both the stored context and the cached preferences.
        mContext = context;
        mSharedPreferences = mContext.getSharedPreferences(SP_NAME,
                Context.MODE_PRIVATE);
    }

    /**
     * Lazily creates the cached preferences. The stored context wins, and the application context
     * is used only when no context was ever stored.
     */
    static SharedPreferences getMySharedPreferences() {
        if (mSharedPreferences == null) {
            if (mContext != null) {
                initPreferencesManager(mContext);
            } else {
                initPreferencesManager(BBBApplication.getConText());
            }
        }
        return mSharedPreferences;
    }

    /**
     * @param name
     * @param value
     * @Title: putString
     * @Description: 存储String值
     * @return: void
     */
    public static void putString(String name, String value) {
        // Every accessor reassigns the field from getMySharedPreferences, which returns the same
        // cached object once it exists, so callers need not call initPreferencesManager first.
        mSharedPreferences = getMySharedPreferences();
        // apply() updates the in-memory map at once, so a getString straight after sees the value;
        // the disk write finishes in the background and reports no failure.
        mSharedPreferences.edit().putString(name, value).apply();
    }

    /**
     * @param name
     * @param defaultValue
     * @Title: getString
     * @Description: 获取String值
     * @return: string
     */
    public static String getString(String name, String defaultValue) {
        mSharedPreferences = getMySharedPreferences();
        // Returns defaultValue when the key is absent; a key stored under another type makes
        // SharedPreferences throw ClassCastException.
        return mSharedPreferences.getString(name, defaultValue);
    }

    /**
     * @param name
     * @param value
     * @Title: putBoolean
     * @Description: 存储boolean值
     * @return: void
     */
    public static void putBoolean(String name, boolean value) {
        mSharedPreferences = getMySharedPreferences();
        mSharedPreferences.edit().putBoolean(name, value).apply();
    }

    /**
     * @param name
     * @param defaultValue
     * @Title: getBoolean
     * @Description: 获取boolean值
     * @return: boolean
     */
    public static boolean getBoolean(String name, boolean defaultValue) {
        mSharedPreferences = getMySharedPreferences();
        return mSharedPreferences.getBoolean(name, defaultValue);
    }

    /**
     * @param name
     * @param value
     * @Title: putInterger
     * @Description: 存储integer值
     * @return: void
     */
    public static void putInterger(String name, int value) {
        mSharedPreferences = getMySharedPreferences();
        mSharedPreferences.edit().putInt(name, value).apply();
    }

    /**
     * @param name
     * @param defaultValue
     * @return
     * @Title: getInterger
     * @Description: 获取
     */
    public static int getInterger(String name, int defaultValue) {
        mSharedPreferences = getMySharedPreferences();
        return mSharedPreferences.getInt(name, defaultValue);
    }

    /**
     * 存储Long值
     *
     * @param key
     * @param value
     */
    public static void putLong(String key, long value) {
        mSharedPreferences = getMySharedPreferences();
        mSharedPreferences.edit().putLong(key, value).apply();
    }

    /**
     * 获取
     */
    public static long getLong(String key, long defaultValue) {
        mSharedPreferences = getMySharedPreferences();
        return mSharedPreferences.getLong(key, defaultValue);
    }

    /**
     * 存储float
     *
     * @param name
     * @param value
     */
    public static void putFloat(String name, float value) {
        mSharedPreferences = getMySharedPreferences();
        mSharedPreferences.edit().putFloat(name, value).apply();
    }

    /**
     * @param name         Key
     * @param defaultValue return
     * @Title: getFloat
     * @Description: 获取Float
     * @return float
     */
    public static float getFloat(String name, float defaultValue) {
        mSharedPreferences = getMySharedPreferences();
        return mSharedPreferences.getFloat(name, defaultValue);
    }

    /**
     * @param name Key
     * @Title: removeSF
     * @Description: 移除key值
     * @return: void
     */
    public static void removeSF(String name) {
        mSharedPreferences = getMySharedPreferences();
        // Removing a key that is not present changes nothing.
        mSharedPreferences.edit().remove(name).apply();
    }
    public static boolean contains(String name){
        mSharedPreferences = getMySharedPreferences();
       // Lets callers tell a missing key from one that happens to hold the default value.
       return mSharedPreferences.contains(name);
    }
    /**
     * @Title: clearShareprefrence
     * @Description: 清空sharePrefrence
     * @return: void
     */
    public static void clearShareprefrence() {
        mSharedPreferences = getMySharedPreferences();
        // Empties the whole SP_NAME file, including objects saved by saveDeviceData.
        mSharedPreferences.edit().clear().apply();
    }


    /**
     * 保存对象
     *
     * @param key
     * @param device
     * @param <T>
     * @return
     */
    public static <T> boolean saveDeviceData(String key, T device) {
        // The object is serialized into memory, then Base64-encoded so it fits in a string
        // preference. T must be Serializable; otherwise writeObject throws, the stack trace is
        // printed and false is returned.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(device);
            // Base64.DEFAULT inserts line breaks into long output; getDeviceData decodes with the
            // same flag, which accepts them.
            String deviceBase = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            getMySharedPreferences().edit().putString(key, deviceBase).apply();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // True means the string was handed to apply(), not that it reached disk.
        return true;
    }

    /**
     * 获取保存的对象
     *
     * @param key key
     */
    public static <T> T getDeviceData(String key) {
        // Stays null when reading fails, so null covers both a missing key and data that could not
        // be deserialized.
        T device = null;
        String deviceBase = getMySharedPreferences().getString(key, null);
        if (deviceBase == null) return null;
        byte[] base64 = Base64.decode(deviceBase.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(base64);
        try {
            ObjectInputStream bis = new ObjectInputStream(bais);
            // The cast is unchecked because of type erasure, so a stored object of another class
            // fails with ClassCastException only where the caller assigns the result.
            device = (T) bis.readObject();
        } catch (Exception e) {
            // Failures are passed to ILog.e and printed, then the null default is returned instead
            // of throwing.
            ILog.e(e.getMessage());
            e.printStackTrace();
        }
        return device;
    }
}
