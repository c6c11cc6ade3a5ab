// Stand-in for the VideoDownloader fork's VideoTaskItem (not served): one download task, its file and its progress.
package com.jeffmony.downloader.model;

import java.util.Locale;

public class VideoTaskItem {
    private final String url;
    private final String coverUrl, title, groupName;
    private String id, filePath;
    private int taskState = VideoTaskState.DEFAULT;
    private float percent, speed;
    private long downloadSize, totalSize;

    public VideoTaskItem(String url, String coverUrl, String title, String groupName) {
        this.url = url;
        this.coverUrl = coverUrl;
        this.title = title;
        this.groupName = groupName;
    }

    public String getUrl() {
        return url;
    }

    /**
     * This stub returns the url given to the constructor, and setFilePath and setId are the only
     * setters besides state and progress.
     */
    public String getFinalUrl() {
        return url;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getTaskState() {
        return taskState;
    }

    public void setTaskState(int taskState) {
        this.taskState = taskState;
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public String getPercentString() {
        return String.format(Locale.US, "%.2f%%", percent);
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public boolean isInitialTask() {
        return taskState == VideoTaskState.DEFAULT;
    }

    public boolean isRunningTask() {
        return taskState == VideoTaskState.DOWNLOADING;
    }

    public boolean isInterruptTask() {
        return taskState == VideoTaskState.PAUSE || taskState == VideoTaskState.ERROR;
    }

    public boolean isSuccessState() {
        return taskState == VideoTaskState.SUCCESS;
    }
}
