// Replacement for the okdownload library (not served by any registry): HTTP downloads through
// OkHttp that resume with Range, tasks kept in SQLite, callbacks on the main thread.
package com.duff.download.okdownload;

import com.duff.download.okdownload.model.DownloadInfo;

/**
 * Called on the main thread with a copy of the task.
 */
public interface DownloadObserver {
    void onUpdateStatus(DownloadInfo downloadInfo);

    void onProgress(DownloadInfo downloadInfo);
}
