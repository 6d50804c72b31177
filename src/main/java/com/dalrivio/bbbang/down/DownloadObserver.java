/*
 * Bridges an RxJava stream of DownloadInfo updates to EventBus. Each event is posted with a status
 * string ("download", "error", "pause" or "over"). The latest item is kept so that onError and
 * onComplete can post it again with its final status and store it through DownloadDao.
 */
package com.dalrivio.bbbang.down;

import com.dalrivio.bbbang.db.DownloadDao;
import com.dalrivio.bbbang.utils.ILog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class DownloadObserver implements Observer<DownloadInfo> {
    /**
     * Subscription handle saved in onSubscribe so the holder can dispose of the stream later.
     */
    public Disposable d;
    public DownloadInfo downloadInfo;

    @Override
    public void onSubscribe(Disposable d) {
        this.d = d;
    }

    @Override
    public void onNext(DownloadInfo downloadInfo) {
        // Keeps only the most recent item; the terminal callbacks act on this one.
        this.downloadInfo = downloadInfo;
        this.downloadInfo.setDownloadStatus("download");
        EventBus.getDefault().post(this.downloadInfo);
    }

    @Override
    public void onError(Throwable e) {
        ILog.d(e.getMessage());
        // An error that arrives before any onNext has nothing to report or store, so only the
        // message is logged.
        if (downloadInfo == null) {
            return;
        }
        // When getDownloadUrl reports true for this URL, the download is paused and marked
        // "error". Otherwise it is marked "pause". Both branches then store the record.
        if (DownloadManager.getInstance().getDownloadUrl(downloadInfo.getUrl())) {
            DownloadManager.getInstance().pauseDownload(downloadInfo.getUrl());
            downloadInfo.setDownloadStatus("error");
            EventBus.getDefault().post(downloadInfo);
        } else {
            downloadInfo.setDownloadStatus("pause");
            EventBus.getDefault().post(downloadInfo);
        }
        DownloadDao.insert(downloadInfo);
    }

    @Override
    public void onComplete() {
        // A stream that completes without emitting an item posts and stores nothing.
        if (downloadInfo != null) {
            downloadInfo.setDownloadStatus("over");
            DownloadDao.insert(downloadInfo);
            EventBus.getDefault().post(downloadInfo);
        }
    }
}
