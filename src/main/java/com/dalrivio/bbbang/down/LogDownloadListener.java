/*
 * okserver DownloadListener that sends each download callback to ILog.d, prefixed with the event
 * name and the task's tag.
 */
package com.dalrivio.bbbang.down;

import com.dalrivio.bbbang.utils.ILog;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;

import java.io.File;

/**
 * Writes every state change of a download task to the log.
 */
public class LogDownloadListener extends DownloadListener {

    public LogDownloadListener() {
        // Every instance passes the same tag string to the parent class.
        super("LogDownloadListener");
    }

    @Override
    public void onStart(Progress progress) {
        ILog.d("download start: " + progress.tag);
    }

    @Override
    public void onProgress(Progress progress) {
        // fraction is okgo's completed share of the download, from 0 to 1.
        ILog.d("download progress: " + progress.tag + " " + progress.fraction);
    }

    @Override
    public void onError(Progress progress) {
        ILog.d("download error: " + progress.tag + " " + progress.exception);
    }

    @Override
    public void onFinish(File file, Progress progress) {
        ILog.d("download finish: " + progress.tag + " " + file);
    }

    @Override
    public void onRemove(Progress progress) {
        ILog.d("download remove: " + progress.tag);
    }
}
