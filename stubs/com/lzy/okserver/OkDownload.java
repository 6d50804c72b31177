// Stand-in for OkServer (com.lzy.okserver): the download tasks in use, by tag, and the pool that runs them.
package com.lzy.okserver;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OkDownload {
    private static OkDownload sInstance;
    private final Map<String, DownloadTask> mTaskMap = new ConcurrentHashMap<>();
    private final XExecutor mThreadPool = new XExecutor(3);

    private OkDownload() {
    }

    public static synchronized OkDownload getInstance() {
        if (sInstance == null) {
            sInstance = new OkDownload();
        }
        return sInstance;
    }

    /**
     * A new task for request under tag, added to the task map.
     */
    public static DownloadTask request(String tag, GetRequest<File> request) {
        return new DownloadTask(tag, request);
    }

    public DownloadTask getTask(String tag) {
        return mTaskMap.get(tag);
    }

    public Map<String, DownloadTask> getTaskMap() {
        return mTaskMap;
    }

    public XExecutor getThreadPool() {
        return mThreadPool;
    }

    public void addOnAllTaskEndListener(XExecutor.OnAllTaskEndListener listener) {
        mThreadPool.addOnAllTaskEndListener(listener);
    }

    public void removeOnAllTaskEndListener(XExecutor.OnAllTaskEndListener listener) {
        mThreadPool.removeOnAllTaskEndListener(listener);
    }
}
