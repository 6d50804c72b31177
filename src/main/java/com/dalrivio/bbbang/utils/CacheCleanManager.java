/*
 * Both public methods walk the cache trees recursively. getTotalCacheSize sums file lengths
 * through sizeOf, and clearAllCache removes entries depth-first through deleteContents. A missing
 * external directory counts as empty in both.
 */
package com.dalrivio.bbbang.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/** Size and clearing of the app's internal and external cache directories. */
public class CacheCleanManager {

    /** Total cache size formatted like "1.25MB". */
    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can return null when external storage is unavailable; sizeOf counts
        // that as 0.
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        // Example: 1310720 bytes / 1024 / 1024 = 1.25, shown as "1.25MB". Locale.CHINA keeps a dot
        // as the decimal separator whatever the device locale.
        return String.format(Locale.CHINA, "%.2fMB", size / 1024f / 1024f);
    }

    public static void clearAllCache(Context context) {
        // Only the contents are removed; the cache directories themselves are kept.
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for an unreadable directory, which then counts as empty.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied first because File.delete does not remove a non-empty
            // directory. For a plain file, listFiles gives null and the recursion returns at once.
            deleteContents(child);
            child.delete();
        }
    }
}
