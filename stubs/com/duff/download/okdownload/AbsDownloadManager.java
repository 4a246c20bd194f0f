// Replacement for the okdownload library (not served by any registry): HTTP downloads through
// OkHttp that resume with Range, tasks kept in SQLite, callbacks on the main thread.
package com.duff.download.okdownload;

import android.os.Handler;
import android.os.Looper;

import com.duff.download.okdownload.model.DownloadInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Callbacks and observers; all of them are called on the main thread.
 */
public abstract class AbsDownloadManager {
    public static final int ERROR_NONE = 0;
    public static final int ERROR_NETWORK = 2;
    public static final int ERROR_REPEAT = 5;
    public static final int ERROR_SDCARD_UNAVAILABLE = 7;
    public static final int ERROR_URL_INVALID = 9;

    public static final int STATUS_WAITING = 1;
    public static final int STATUS_DOWNLOADING = 2;
    public static final int STATUS_PAUSED = 3;
    public static final int STATUS_FAILED = 4;
    public static final int STATUS_FINISHED = 5;

    public interface AddCallback<T> {
        boolean onAddFinished(int errorCode, T[] results);
    }

    public interface QueryCallback<T> {
        boolean onQueryFinished(int errorCode, T[] results);
    }

    public interface DeleteCallback<T> {
        boolean onDeleteFinished(int errorCode, T[] results);
    }

    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<DownloadObserver> observers = new CopyOnWriteArrayList<>();

    public void registerDownloadObserver(DownloadObserver observer) {
        observers.add(observer);
    }

    public void unregisterDownloadObserver(DownloadObserver observer) {
        observers.remove(observer);
    }

    protected void notifyStatus(DownloadInfo info) {
        DownloadInfo copy = info.copy();
        mainHandler.post(() -> {
            for (DownloadObserver observer : observers) {
                observer.onUpdateStatus(copy);
            }
        });
    }

    protected void notifyProgress(DownloadInfo info) {
        DownloadInfo copy = info.copy();
        mainHandler.post(() -> {
            for (DownloadObserver observer : observers) {
                observer.onProgress(copy);
            }
        });
    }
}
