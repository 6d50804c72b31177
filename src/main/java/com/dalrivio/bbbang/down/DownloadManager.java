package com.dalrivio.bbbang.down;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the running downloads by url, so a failed one can be told apart from one the user paused.
 */
public class DownloadManager {
    private static DownloadManager instance;
    private final Map<String, Disposable> downCalls = new HashMap<>();

    private DownloadManager() {
    }

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    /**
     * True while a download of this url is registered here.
     */
    public boolean getDownloadUrl(String url) {
        return downCalls.containsKey(url);
    }

    /**
     * Stops the download of this url and forgets it; an unknown url does nothing.
     */
    public void pauseDownload(String url) {
        Disposable call = downCalls.remove(url);
        if (call != null) {
            call.dispose();
        }
    }
}
