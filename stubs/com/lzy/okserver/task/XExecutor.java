// Stand-in for OkServer (com.lzy.okserver): the download thread pool; tells listeners on the main thread when no task is left.
package com.lzy.okserver.task;

import com.lzy.okgo.utils.HttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class XExecutor extends ThreadPoolExecutor {
    private final List<OnAllTaskEndListener> mAllTaskEndListeners = new ArrayList<>();

    public XExecutor(int threads) {
        super(threads, threads, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
    }

    public synchronized void addOnAllTaskEndListener(OnAllTaskEndListener listener) {
        mAllTaskEndListeners.add(listener);
    }

    public synchronized void removeOnAllTaskEndListener(OnAllTaskEndListener listener) {
        mAllTaskEndListeners.remove(listener);
    }

    @Override
    protected void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        // The finishing task still counts as active here.
        if (getActiveCount() <= 1 && getQueue().isEmpty()) {
            HttpUtils.runOnUiThread(() -> {
                List<OnAllTaskEndListener> listeners;
                synchronized (this) {
                    listeners = new ArrayList<>(mAllTaskEndListeners);
                }
                for (OnAllTaskEndListener listener : listeners) listener.onAllTaskEnd();
            });
        }
    }

    public interface OnAllTaskEndListener {
        void onAllTaskEnd();
    }
}
