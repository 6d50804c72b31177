// Stand-in for OkServer (com.lzy.okserver): downloads progress.url into folder/fileName over OkHttp on the download pool,
// resuming a partial file with a Range request, storing the state in the download records and telling the listeners.
package com.lzy.okserver.download;

import android.os.SystemClock;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.utils.HttpUtils;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask implements Runnable {
    private static final int START = 0;
    private static final int PROGRESS = 1;
    private static final int ERROR = 2;
    private static final int FINISH = 3;
    private static final int REMOVE = 4;
    private static final long NOTIFY_INTERVAL = 300;

    public Progress progress;
    private final Map<String, DownloadListener> mListeners = new LinkedHashMap<>();
    private volatile boolean mPauseRequested;
    private volatile boolean mRemoved;

    public DownloadTask(String tag, GetRequest<File> request) {
        progress = new Progress();
        progress.tag = tag;
        progress.url = request.getUrl();
        progress.date = System.currentTimeMillis();
        // Replaces any task already mapped under this tag; the library's OkDownload.request
        // returns the existing task instead of creating one.
        OkDownload.getInstance().getTaskMap().put(tag, this);
    }

    public DownloadTask(Progress progress) {
        this.progress = progress;
    }

    public DownloadTask folder(String folder) {
        progress.folder = folder;
        return this;
    }

    public DownloadTask fileName(String fileName) {
        progress.fileName = fileName;
        return this;
    }

    public DownloadTask extra1(Serializable extra1) {
        progress.extra1 = extra1;
        return this;
    }

    public DownloadTask save() {
        DownloadManager.getInstance().replace(progress);
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        mListeners.put(listener.tag, listener);
        return this;
    }

    public void unRegister(String tag) {
        mListeners.remove(tag);
    }

    /**
     * Queues the download; a waiting or running task only drops a pending pause, a finished one
     * stays as it is.
     */
    public void start() {
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
            mPauseRequested = false;
            return;
        }
        // A finished task gets no callback here; the library's start reports onFinish again, or
        // onError when the file is gone or has another size.
        if (progress.status == Progress.FINISH) return;
        mPauseRequested = false;
        mRemoved = false;
        progress.status = Progress.WAITING;
        progress.exception = null;
        // Saves the record itself, so no earlier save() is needed; the library's start throws
        // unless the task was saved and is in the task map.
        save();
        notifyListeners(PROGRESS, null);
        OkDownload.getInstance().getThreadPool().execute(this);
    }

    /**
     * A waiting task leaves the queue at once; a running one stops after the current chunk.
     */
    public void pause() {
        if (progress.status == Progress.WAITING && OkDownload.getInstance().getThreadPool().remove(this)) {
            progress.status = Progress.PAUSE;
            save();
            notifyListeners(PROGRESS, null);
        } else if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
            mPauseRequested = true;
        }
    }

    public void remove() {
        remove(false);
    }

    public DownloadTask remove(boolean isDeleteFile) {
        pause();
        mRemoved = true;
        OkDownload.getInstance().getTaskMap().remove(progress.tag);
        DownloadManager.getInstance().delete(progress.tag);
        if (isDeleteFile && progress.filePath != null) new File(progress.filePath).delete();
        notifyListeners(REMOVE, null);
        return this;
    }

    @Override
    public void run() {
        if (mRemoved) return;
        if (mPauseRequested) {
            mPauseRequested = false;
            progress.status = Progress.PAUSE;
            save();
            notifyListeners(PROGRESS, null);
            return;
        }
        File file = new File(progress.folder, progress.fileName);
        progress.filePath = file.getAbsolutePath();
        // Resume only when the file on disk is exactly what was counted so far.
        long start = file.exists() && file.length() == progress.currentSize ? progress.currentSize : 0;
        progress.status = Progress.LOADING;
        saveIfKept();
        // onStart is sent only when the pool runs the task; the library sends it from start, while
        // queuing.
        notifyListeners(START, null);
        try {
            File dir = file.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            Request request = new Request.Builder().url(progress.url).header("Range", "bytes=" + start + "-").build();
            try (Response response = OkGo.getInstance().getOkHttpClient().newCall(request).execute()) {
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " for " + progress.url);
                if (response.code() != 206) start = 0;
                ResponseBody body = response.body();
                long length = body.contentLength();
                progress.totalSize = length < 0 ? -1 : start + length;
                progress.currentSize = start;
                try (InputStream in = body.byteStream(); RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                    out.setLength(start);
                    out.seek(start);
                    byte[] buffer = new byte[8192];
                    long lastNotify = 0;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        if (mPauseRequested || mRemoved) {
                            progress.status = Progress.PAUSE;
                            mPauseRequested = false;
                            saveIfKept();
                            if (!mRemoved) notifyListeners(PROGRESS, null);
                            return;
                        }
                        out.write(buffer, 0, read);
                        progress.currentSize += read;
                        if (progress.totalSize > 0) progress.fraction = progress.currentSize / (float) progress.totalSize;
                        long now = SystemClock.elapsedRealtime();
                        if (now - lastNotify >= NOTIFY_INTERVAL) {
                            lastNotify = now;
                            saveIfKept();
                            notifyListeners(PROGRESS, null);
                        }
                    }
                }
            }
            progress.totalSize = progress.currentSize;
            progress.fraction = 1f;
            progress.status = Progress.FINISH;
            saveIfKept();
            if (!mRemoved) {
                notifyListeners(PROGRESS, null);
                notifyListeners(FINISH, file);
            }
        } catch (Exception e) {
            progress.status = Progress.ERROR;
            progress.exception = e;
            saveIfKept();
            if (!mRemoved) notifyListeners(ERROR, null);
        }
    }

    private void saveIfKept() {
        if (!mRemoved) save();
    }

    private void notifyListeners(int event, File file) {
        HttpUtils.runOnUiThread(() -> {
            for (DownloadListener listener : new ArrayList<>(mListeners.values())) {
                switch (event) {
                    case START:
                        listener.onStart(progress);
                        break;
                    case PROGRESS:
                        listener.onProgress(progress);
                        break;
                    case ERROR:
                        listener.onError(progress);
                        break;
                    case FINISH:
                        listener.onFinish(file, progress);
                        break;
                    case REMOVE:
                        listener.onRemove(progress);
                        break;
                }
            }
            if (event == REMOVE) mListeners.clear();
        });
    }
}
