/*
 * Logs each download state change that the downloader reports, with the callback name passed as
 * the first MLog.e argument. It changes no task state. Depending on the state, it logs the item's
 * final URL, speed or percent, or only a fixed label.
 */
package com.zalratec.vmnovel;

import com.zalratec.vmnovel.utils.MLog;

class DownloadStateListener extends com.jeffmony.downloader.listener.DownloadListener {
    final XsApp app;

    DownloadStateListener(XsApp app) {
        this.app = app;
    }

    @Override
    public void onDownloadDefault(com.jeffmony.downloader.model.VideoTaskItem model) {
        // Default, prepare, start and pending all log getFinalUrl() under their own tag.
        MLog.e("onDownloadDefault", model.getFinalUrl());
    }

    @Override
    public void onDownloadPrepare(com.jeffmony.downloader.model.VideoTaskItem model) {
        MLog.e("onDownloadPrepare", model.getFinalUrl());
    }

    @Override
    public void onDownloadSpeed(com.jeffmony.downloader.model.VideoTaskItem model) {
        // Logs the speed value exactly as the item reports it, with no unit conversion.
        MLog.e("onDownloadSpeed", model.getSpeed());
    }

    @Override
    public void onDownloadSuccess(com.jeffmony.downloader.model.VideoTaskItem model) {
        // Success, error and pause log only a fixed label and do not read the item passed in.
        MLog.e("onDownloadSuccess", "onDownloadSuccess");
    }

    @Override
    public void onDownloadError(com.jeffmony.downloader.model.VideoTaskItem model) {
        MLog.e("onDownloadError", "onDownloadError");
    }

    @Override
    public void onDownloadStart(com.jeffmony.downloader.model.VideoTaskItem model) {
        MLog.e("onDownloadStart", model.getFinalUrl());
    }

    @Override
    public void onDownloadPause(com.jeffmony.downloader.model.VideoTaskItem model) {
        MLog.e("onDownloadPause", "onDownloadPause");
    }

    @Override
    public void onDownloadPending(com.jeffmony.downloader.model.VideoTaskItem model) {
        MLog.e("onDownloadPending", model.getFinalUrl());
    }

    @Override
    public void onDownloadProgress(com.jeffmony.downloader.model.VideoTaskItem model) {
        // This uses the same tag as onDownloadStart, so the two cannot be told apart by tag alone.
        MLog.e("onDownloadStart", model.getPercent());
    }

}
