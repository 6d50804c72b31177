/*
 * Detects screenshots by watching the media store rather than the screen. init() builds a Watcher
 * over external images with the screenshot keywords, and register hands it the application context
 * and starts observing. On each change the watcher queries the newest row and tests it. init()
 * must come before register, which uses the watcher that init() creates. ScreenRecordUtils reuses
 * Watcher over the video collection with its own keywords.
 */
package com.dalrivio.bbbang.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.Locale;

/**
 * Notices screenshots taken while registered: a new image in the media store whose path or name
 * looks like a screenshot, added after init(), is reported once with its path (on the main thread).
 */
public class ScreenShotUtils {

    public interface setScreenShotListen {
        void setScreenShotListen(String path);
    }

    /**
     * Matched in lower case against the path plus the display name, so English file names and the
     * Chinese entries both count.
     */
    private static final String[] KEYWORDS = {"screenshot", "screen_shot", "screen-shot", "screen shot", "screencapture",
            "screen_capture", "screen-capture", "screen capture", "screencap", "screen_cap", "screen-cap", "截屏", "截图"};

    private Watcher watcher;
    private setScreenShotListen listen;

    public void init() {
        watcher = new Watcher(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, KEYWORDS) {
            @Override
            void onFound(String path) {
                if (listen != null) {
                    listen.setScreenShotListen(path);
                }
            }
        };
    }

    public void setScreenShotregister(Context context) {
        watcher.register(context);
    }

    public void setScreenShotUnregister() {
        if (watcher != null) {
            watcher.unregister();
        }
    }

    public void setSetScreenShotListen(setScreenShotListen listen) {
        this.listen = listen;
    }

    /** Watches one media collection for new rows whose path or name contains a keyword. */
    abstract static class Watcher extends ContentObserver {
        private final Uri uri;
        private final String[] keywords;
        private final long startTime = System.currentTimeMillis();
        private Context context;
        /**
         * Holds the path reported last. One media item often fires several onChange calls, and
         * this keeps it to a single report.
         */
        private String lastPath;

        Watcher(Uri uri, String[] keywords) {
            // The main-looper handler makes onChange, and so onFound and the listener, run on the
            // main thread.
            super(new Handler(Looper.getMainLooper()));
            this.uri = uri;
            this.keywords = keywords;
        }

        abstract void onFound(String path);

        void register(Context context) {
            this.context = context.getApplicationContext();
            // notifyForDescendants is true so that changes to individual item uris under the
            // collection also trigger onChange.
            this.context.getContentResolver().registerContentObserver(uri, true, this);
        }

        void unregister() {
            if (context != null) {
                context.getContentResolver().unregisterContentObserver(this);
                context = null;
            }
        }

        @Override
        public void onChange(boolean selfChange) {
            // Changes that arrive after unregister() are ignored.
            if (context == null) {
                return;
            }
            String[] columns = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATE_ADDED};
            try (Cursor cursor = context.getContentResolver().query(uri, columns, null, null,
                    MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
                if (cursor == null || !cursor.moveToFirst()) {
                    return;
                }
                // Falls back to the display name when DATA is null.
                String path = cursor.getString(0) != null ? cursor.getString(0) : cursor.getString(1);
                // Converts seconds to milliseconds. With startTime 5,400 and a row stamped 5 s,
                // added is 5,000, which is not below 4,400, so the row counts.
                long added = cursor.getLong(2) * 1000;
                // date_added has whole seconds, so a row from the starting second still counts.
                if (path == null || added < startTime - 1000 || path.equals(lastPath)) {
                    return;
                }
                String lower = (path + " " + cursor.getString(1)).toLowerCase(Locale.ROOT);
                for (String keyword : keywords) {
                    if (lower.contains(keyword)) {
                        // Recorded before onFound so the next change for the same file is dropped.
                        lastPath = path;
                        onFound(path);
                        return;
                    }
                }
            } catch (RuntimeException e) {
                ILog.e("media query failed " + e);
            }
        }
    }
}
