package com.zalratec.vmnovel;

import com.zalratec.vmnovel.utils.FunUtils;

import java.util.List;

class DownloadListListener implements com.jeffmony.downloader.listener.IDownloadInfosCallback {
    final XsApp app;

    DownloadListListener(XsApp app) {
        this.app = app;
    }

    @Override
    public void onDownloadInfos(List<com.jeffmony.downloader.model.VideoTaskItem> items) {
        // Replaces the shared list rather than appending to it. Items for which isInterruptTask() is true are
        // also passed on.
        FunUtils.INSTANCE.getItems().clear();
        for (com.jeffmony.downloader.model.VideoTaskItem item : items) {
            FunUtils.INSTANCE.getItems().add(item);
            if (item.isInterruptTask()) {
                com.jeffmony.downloader.VideoDownloadManager.getInstance().startDownload(item);
            }
        }
    }
}
