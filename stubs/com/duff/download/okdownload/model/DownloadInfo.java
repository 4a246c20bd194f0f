// Replacement for the okdownload library (not served by any registry): HTTP downloads through
// OkHttp that resume with Range, tasks kept in SQLite, callbacks on the main thread.
package com.duff.download.okdownload.model;

/**
 * One download task. status: 1 waiting, 2 downloading, 3 paused, 4 failed, 5 done.
 */
public class DownloadInfo {
    private long id;
    private String url;
    private String tag;
    private String path;
    private String taskName;
    private int status;
    private long downloadedBytes;
    private long totalSize;
    private int errorCode;

    public DownloadInfo copy() {
        DownloadInfo copy = new DownloadInfo();
        copy.id = id;
        copy.url = url;
        copy.tag = tag;
        copy.path = path;
        copy.taskName = taskName;
        copy.status = status;
        copy.downloadedBytes = downloadedBytes;
        copy.totalSize = totalSize;
        copy.errorCode = errorCode;
        return copy;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getDownloadedBytes() {
        return downloadedBytes;
    }

    public void setDownloadedBytes(long downloadedBytes) {
        this.downloadedBytes = downloadedBytes;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
