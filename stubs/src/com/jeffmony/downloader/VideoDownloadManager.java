// Stand-in for the VideoDownloader fork's VideoDownloadManager (not served): downloads each task's url over HTTP into the download dir, with state callbacks on the main looper.
package com.jeffmony.downloader;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.Utils;
import com.jeffmony.downloader.listener.DownloadListener;
import com.jeffmony.downloader.listener.IDownloadInfosCallback;
import com.jeffmony.downloader.model.VideoTaskItem;
import com.jeffmony.downloader.model.VideoTaskState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VideoDownloadManager {
    private static VideoDownloadManager instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<VideoTaskItem> items = new ArrayList<>();
    private final Map<String, Task> running = new HashMap<>();
    private static final int TIMEOUT_MS = 60000;
    private ExecutorService executor;
    private DownloadListener listener;

    public static synchronized VideoDownloadManager getInstance() {
        if (instance == null) instance = new VideoDownloadManager();
        return instance;
    }

    public synchronized void setGlobalDownloadListener(DownloadListener listener) {
        this.listener = listener;
    }

    public synchronized List<VideoTaskItem> getDownloadTaskItems() {
        return new ArrayList<>(items);
    }

    public void fetchDownloadItems(IDownloadInfosCallback callback) {
        handler.post(() -> callback.onDownloadInfos(getDownloadTaskItems()));
    }

    /**
     * The URL is fetched as one plain file: an HLS playlist is saved as-is, unlike the real
     * library, which downloads its segments.
     */
    public synchronized void startDownload(VideoTaskItem item) {
        VideoTaskItem task = find(item.getUrl());
        if (task == null) items.add(task = item);
        if (running.containsKey(task.getUrl()) || task.isSuccessState()) return;
        if (executor == null) executor = Executors.newFixedThreadPool(3, r -> {
            Thread thread = new Thread(r, "video-download");
            thread.setDaemon(true);
            return thread;
        });
        if (task.getFilePath() == null) {
            String name = Uri.parse(task.getUrl()).getLastPathSegment();
            String ext = name != null && name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".mp4";
            task.setFilePath(new File(new File(Utils.getApp().getFilesDir(), "video-download"), EncryptUtils.encryptMD5ToString(task.getUrl()) + ext).getPath());
        }
        Task runner = new Task(task);
        running.put(task.getUrl(), runner);
        update(task, VideoTaskState.PENDING);
        executor.execute(runner);
    }

    public synchronized void resumeDownload(String url) {
        VideoTaskItem item = find(url);
        if (item != null) startDownload(item);
    }

    public synchronized void pauseDownloadTask(String url) {
        Task task = running.remove(url);
        if (task == null) return;
        task.stopped = true;
        update(task.item, VideoTaskState.PAUSE);
    }

    public void pauseDownloadTask(VideoTaskItem item) {
        pauseDownloadTask(item.getUrl());
    }

    public synchronized void pauseAllDownloadTasks() {
        for (String url : new ArrayList<>(running.keySet())) pauseDownloadTask(url);
    }

    public synchronized void deleteVideoTask(VideoTaskItem item, boolean deleteSourceFile) {
        Task task = running.remove(item.getUrl());
        if (task != null) task.stopped = true;
        items.remove(item);
        if (deleteSourceFile && item.getFilePath() != null) new File(item.getFilePath()).delete();
    }

    private VideoTaskItem find(String url) {
        for (VideoTaskItem item : items) if (java.util.Objects.equals(item.getUrl(), url)) return item;
        return null;
    }

    private void update(VideoTaskItem item, int state) {
        item.setTaskState(state);
        DownloadListener target = listener;
        if (target == null) return;
        handler.post(() -> {
            switch (state) {
                case VideoTaskState.PENDING: target.onDownloadPending(item); break;
                case VideoTaskState.PREPARE: target.onDownloadPrepare(item); break;
                case VideoTaskState.START: target.onDownloadStart(item); break;
                case VideoTaskState.DOWNLOADING: target.onDownloadProgress(item); target.onDownloadSpeed(item); break;
                case VideoTaskState.PAUSE: target.onDownloadPause(item); break;
                case VideoTaskState.ERROR: target.onDownloadError(item); break;
                case VideoTaskState.SUCCESS: target.onDownloadSuccess(item); break;
                default: target.onDownloadDefault(item);
            }
        });
    }

    private final class Task implements Runnable {
        final VideoTaskItem item;
        volatile boolean stopped;

        Task(VideoTaskItem item) {
            this.item = item;
        }

        @Override
        public void run() {
            synchronized (item) {
                HttpURLConnection connection = null;
                try {
                    if (stopped || !report(VideoTaskState.PREPARE, 0, -1, 0)) return;
                    File file = new File(item.getFilePath());
                    if (file.getParentFile() != null) file.getParentFile().mkdirs();
                    long done = file.length();
                    connection = (HttpURLConnection) new URL(item.getUrl()).openConnection();
                    connection.setConnectTimeout(TIMEOUT_MS);
                    connection.setReadTimeout(TIMEOUT_MS);
                    if (done > 0) connection.setRequestProperty("Range", "bytes=" + done + "-");
                    int code = connection.getResponseCode();
                    if (code >= 400) throw new IOException("HTTP " + code);
                    if (code != HttpURLConnection.HTTP_PARTIAL) done = 0;
                    long total = connection.getContentLengthLong();
                    if (total >= 0) total += done;
                    if (!report(VideoTaskState.START, done, total, 0)) return;
                    // A range request is resumed only when the server answers 206 Partial Content;
                    // with any other success code, done is reset to 0, so the file is overwritten
                    // from the start.
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file, done > 0)) {
                        byte[] buffer = new byte[16384];
                        long mark = System.nanoTime(), markDone = done;
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            if (stopped) return;
                            out.write(buffer, 0, n);
                            done += n;
                            long now = System.nanoTime();
                            if (now - mark >= 500_000_000L) {
                                if (!report(VideoTaskState.DOWNLOADING, done, total, (done - markDone) * 1e9f / (now - mark))) return;
                                mark = now;
                                markDone = done;
                            }
                        }
                    }
                    report(VideoTaskState.SUCCESS, done, done, 0);
                } catch (Exception e) {
                    report(VideoTaskState.ERROR, item.getDownloadSize(), item.getTotalSize(), 0);
                } finally {
                    if (connection != null) connection.disconnect();
                }
            }
        }

        private boolean report(int state, long done, long total, float speed) {
            synchronized (VideoDownloadManager.this) {
                // Once a pause or delete has removed this task from running, this check fails, so
                // the task's later reports are dropped and its run ends.
                if (running.get(item.getUrl()) != this) return false;
                if (state == VideoTaskState.SUCCESS || state == VideoTaskState.ERROR) running.remove(item.getUrl());
                item.setDownloadSize(done);
                item.setTotalSize(total);
                item.setSpeed(speed);
                item.setPercent(total > 0 ? done * 100f / total : 0);
                update(item, state);
                return true;
            }
        }
    }
}
