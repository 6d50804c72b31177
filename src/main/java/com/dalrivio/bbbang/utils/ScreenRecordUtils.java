package com.dalrivio.bbbang.utils;

import android.content.Context;
import android.provider.MediaStore;

/**
 * Notices screen recordings made while registered: a new video in the media store whose path or
 * name looks like a screen recording, added after init(), is reported once (on the main thread).
 */
public class ScreenRecordUtils {

    public interface setScreenRecordListen {
        void setScreenRecordListen();
    }

    private static final String[] KEYWORDS = {"screenrecord", "screen_record", "screen-record", "screen record",
            "screenrecorder", "screencast", "screen_cast", "录屏"};

    private ScreenShotUtils.Watcher watcher;
    private setScreenRecordListen listen;

    public void init() {
        watcher = new ScreenShotUtils.Watcher(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, KEYWORDS) {
            @Override
            void onFound(String path) {
                if (listen != null) {
                    listen.setScreenRecordListen();
                }
            }
        };
    }

    public void setScreenRecordregister(Context context) {
        watcher.register(context);
    }

    public void setScreenRecordUnregister() {
        if (watcher != null) {
            watcher.unregister();
        }
    }

    public void setSetScreenShotListen(setScreenRecordListen listen) {
        this.listen = listen;
    }
}
