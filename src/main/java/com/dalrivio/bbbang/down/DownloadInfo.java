/*
 * Entity for one download: nullable id, url, progress and status text. Because the id is a boxed
 * Long, a new record has a null id, and DownloadInfoDao then lets SQLite choose the key and writes
 * it back afterwards.
 */
package com.dalrivio.bbbang.down;

/**
 * One file download (table DOWNLOAD_INFO). downloadStatus is "download", "pause", "error" or
 * "over", as DownloadObserver sets it.
 */
public class DownloadInfo {
    private Long id;
    private String url;
    private long progress;
    private String downloadStatus;

    /**
     * Argument order id, url, progress, status is the order DownloadInfoDao.readEntity passes the
     * cursor columns in.
     */
    public DownloadInfo(Long id, String url, long progress, String downloadStatus) {
        this.id = id;
        this.url = url;
        this.progress = progress;
        this.downloadStatus = downloadStatus;
    }

    public DownloadInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public String getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(String downloadStatus) {
        this.downloadStatus = downloadStatus;
    }
}
