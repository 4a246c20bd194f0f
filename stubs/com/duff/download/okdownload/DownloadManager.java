// Replacement for the okdownload library (not served by any registry): HTTP downloads through
// OkHttp that resume with Range, tasks kept in SQLite, callbacks on the main thread.
package com.duff.download.okdownload;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.util.Log;

import com.duff.download.okdownload.model.DownloadInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * At most maxRunningTask downloads run at once, the others wait in the order they were added.
 * Tasks running when the process ended come back paused.
 */
public class DownloadManager extends AbsDownloadManager {
    private static final String TABLE = "download_task";
    private static final long PROGRESS_INTERVAL_MS = 200;

    private static DownloadManager sInstance;

    private final DownloadConfiguration configuration;
    private final SQLiteDatabase db;
    private final OkHttpClient client = new OkHttpClient();
    private final Map<Long, DownloadInfo> tasks = new LinkedHashMap<>();
    private final Map<Long, Call> running = new HashMap<>();
    private final Set<Long> stopping = new HashSet<>();
    private int maxRunningTask = 1;

    private DownloadManager(Context context, DownloadConfiguration configuration) {
        this.configuration = configuration;
        db = new SQLiteOpenHelper(context, configuration.dbName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT, tag TEXT,"
                        + " path TEXT, task_name TEXT, status INTEGER, downloaded INTEGER, total INTEGER, error_code INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
        try (Cursor cursor = db.query(TABLE, null, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                DownloadInfo info = new DownloadInfo();
                info.setId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                info.setUrl(cursor.getString(cursor.getColumnIndexOrThrow("url")));
                info.setTag(cursor.getString(cursor.getColumnIndexOrThrow("tag")));
                info.setPath(cursor.getString(cursor.getColumnIndexOrThrow("path")));
                info.setTaskName(cursor.getString(cursor.getColumnIndexOrThrow("task_name")));
                info.setStatus(cursor.getInt(cursor.getColumnIndexOrThrow("status")));
                info.setDownloadedBytes(cursor.getLong(cursor.getColumnIndexOrThrow("downloaded")));
                info.setTotalSize(cursor.getLong(cursor.getColumnIndexOrThrow("total")));
                info.setErrorCode(cursor.getInt(cursor.getColumnIndexOrThrow("error_code")));
                if (info.getStatus() == STATUS_WAITING || info.getStatus() == STATUS_DOWNLOADING) {
                    info.setStatus(STATUS_PAUSED);
                    save(info);
                }
                tasks.put(info.getId(), info);
            }
        }
    }

    /**
     * One manager for each DownloadConfiguration.init.
     */
    public static synchronized DownloadManager instance(Context context) {
        DownloadConfiguration configuration = DownloadConfiguration.get();
        if (sInstance == null || sInstance.configuration != configuration) {
            sInstance = new DownloadManager(context.getApplicationContext(), configuration);
        }
        return sInstance;
    }

    public synchronized void setMaxRunningTask(int max) {
        maxRunningTask = max;
        schedule();
    }

    /**
     * Adds all of them or none: the first refused one gives the error code.
     */
    public synchronized void add(AddCallback<DownloadInfo> callback, DownloadInfo[] infos) {
        int errorCode = ERROR_NONE;
        for (DownloadInfo info : infos) {
            if (info.getUrl() == null || HttpUrl.parse(info.getUrl()) == null) {
                errorCode = ERROR_URL_INVALID;
            } else if (findByUrl(info.getUrl()) != null) {
                errorCode = ERROR_REPEAT;
            } else if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                errorCode = ERROR_SDCARD_UNAVAILABLE;
            }
            if (errorCode != ERROR_NONE) {
                post(callback, errorCode, infos);
                return;
            }
        }
        DownloadInfo[] results = new DownloadInfo[infos.length];
        for (int i = 0; i < infos.length; i++) {
            DownloadInfo info = infos[i].copy();
            info.setStatus(STATUS_WAITING);
            info.setDownloadedBytes(0);
            info.setTotalSize(0);
            info.setErrorCode(ERROR_NONE);
            info.setId(db.insert(TABLE, null, values(info)));
            tasks.put(info.getId(), info);
            results[i] = info.copy();
        }
        post(callback, ERROR_NONE, results);
        schedule();
    }

    public synchronized void queryAll(QueryCallback<DownloadInfo> callback) {
        List<DownloadInfo> results = new ArrayList<>();
        for (DownloadInfo info : tasks.values()) {
            results.add(info.copy());
        }
        DownloadInfo[] array = results.toArray(new DownloadInfo[0]);
        mainHandler.post(() -> callback.onQueryFinished(ERROR_NONE, array));
    }

    public synchronized void pause(long id) {
        DownloadInfo info = tasks.get(id);
        if (info == null) {
            return;
        }
        if (info.getStatus() == STATUS_WAITING) {
            setStatus(info, STATUS_PAUSED, ERROR_NONE);
        } else if (info.getStatus() == STATUS_DOWNLOADING) {
            stop(id);
        }
    }

    public synchronized void pauseAll() {
        for (DownloadInfo info : tasks.values()) {
            pause(info.getId());
        }
    }

    public synchronized void resume(long id) {
        DownloadInfo info = tasks.get(id);
        if (info != null && (info.getStatus() == STATUS_PAUSED || info.getStatus() == STATUS_FAILED)) {
            setStatus(info, STATUS_WAITING, ERROR_NONE);
            schedule();
        }
    }

    /**
     * deleteFile also removes what was downloaded.
     */
    public synchronized void delete(boolean deleteFile, long id, DeleteCallback<DownloadInfo> callback) {
        DownloadInfo info = tasks.get(id);
        if (info != null) {
            remove(info, deleteFile);
        }
        post(callback, ERROR_NONE, info == null ? new DownloadInfo[0] : new DownloadInfo[]{info.copy()});
        schedule();
    }

    public synchronized void deleteAll(DeleteCallback<DownloadInfo> callback) {
        List<DownloadInfo> removed = new ArrayList<>(tasks.values());
        for (DownloadInfo info : removed) {
            remove(info, false);
        }
        post(callback, ERROR_NONE, removed.toArray(new DownloadInfo[0]));
    }

    private void remove(DownloadInfo info, boolean deleteFile) {
        stop(info.getId());
        tasks.remove(info.getId());
        db.delete(TABLE, "id = ?", new String[]{String.valueOf(info.getId())});
        if (deleteFile) {
            new File(info.getPath()).delete();
        }
    }

    private void stop(long id) {
        Call call = running.get(id);
        if (call != null) {
            stopping.add(id);
            call.cancel();
        }
    }

    private DownloadInfo findByUrl(String url) {
        for (DownloadInfo info : tasks.values()) {
            if (url.equals(info.getUrl())) {
                return info;
            }
        }
        return null;
    }

    private void schedule() {
        for (DownloadInfo info : tasks.values()) {
            if (running.size() >= maxRunningTask) {
                return;
            }
            if (info.getStatus() == STATUS_WAITING) {
                start(info);
            }
        }
    }

    private void start(DownloadInfo info) {
        File file = new File(info.getPath());
        long offset = Math.min(info.getDownloadedBytes(), file.length());
        Request.Builder request = new Request.Builder().url(info.getUrl());
        if (offset > 0) {
            request.header("Range", "bytes=" + offset + "-");
        }
        Call call = client.newCall(request.build());
        running.put(info.getId(), call);
        setStatus(info, STATUS_DOWNLOADING, ERROR_NONE);
        new Thread(() -> run(info, call, offset), configuration.tag + "-" + info.getId()).start();
    }

    /**
     * Runs on the task's own thread.
     */
    private void run(DownloadInfo info, Call call, long offset) {
        int status = STATUS_FINISHED;
        int errorCode = ERROR_NONE;
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            ResponseBody body = response.body();
            boolean append = offset > 0 && response.code() == 206;
            long done = append ? offset : 0;
            synchronized (this) {
                info.setDownloadedBytes(done);
                info.setTotalSize(body.contentLength() < 0 ? 0 : done + body.contentLength());
            }
            File file = new File(info.getPath());
            file.getParentFile().mkdirs();
            long lastNotify = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    done += count;
                    synchronized (this) {
                        info.setDownloadedBytes(done);
                        long now = System.currentTimeMillis();
                        if (now - lastNotify >= PROGRESS_INTERVAL_MS) {
                            lastNotify = now;
                            notifyProgress(info);
                        }
                    }
                }
            }
            synchronized (this) {
                info.setTotalSize(done);
            }
        } catch (IOException e) {
            if (configuration.debug) {
                Log.d(configuration.tag, "download " + info.getUrl() + " ended: " + e);
            }
            status = STATUS_FAILED;
            errorCode = ERROR_NETWORK;
        }
        synchronized (this) {
            running.remove(info.getId());
            if (stopping.remove(info.getId())) {
                status = STATUS_PAUSED;
                errorCode = ERROR_NONE;
            }
            if (tasks.containsKey(info.getId())) {
                setStatus(info, status, errorCode);
            }
            schedule();
        }
    }

    private void setStatus(DownloadInfo info, int status, int errorCode) {
        info.setStatus(status);
        info.setErrorCode(errorCode);
        save(info);
        notifyStatus(info);
    }

    private void save(DownloadInfo info) {
        db.update(TABLE, values(info), "id = ?", new String[]{String.valueOf(info.getId())});
    }

    private static ContentValues values(DownloadInfo info) {
        ContentValues values = new ContentValues();
        values.put("url", info.getUrl());
        values.put("tag", info.getTag());
        values.put("path", info.getPath());
        values.put("task_name", info.getTaskName());
        values.put("status", info.getStatus());
        values.put("downloaded", info.getDownloadedBytes());
        values.put("total", info.getTotalSize());
        values.put("error_code", info.getErrorCode());
        return values;
    }

    private <T> void post(AddCallback<T> callback, int errorCode, T[] results) {
        mainHandler.post(() -> callback.onAddFinished(errorCode, results));
    }

    private <T> void post(DeleteCallback<T> callback, int errorCode, T[] results) {
        mainHandler.post(() -> callback.onDeleteFinished(errorCode, results));
    }
}
