/*
 * Download listener that forwards task events for DownLoadAt to its notifyChanged. State changes
 * go through at once. Speed and progress events are throttled by two separate timestamps kept on
 * the activity.
 */
package com.zalratec.vmnovel.video.videoDownLoader.download

import com.jeffmony.downloader.listener.DownloadListener
import com.jeffmony.downloader.model.VideoTaskItem

class DownLoadProgressListener(val activity: DownLoadAt) : DownloadListener() {
    override fun onDownloadDefault(item: VideoTaskItem) {
        activity.notifyChanged(item)
    }

    override fun onDownloadPrepare(item: VideoTaskItem) {
        activity.notifyChanged(item)
    }

    // refresh at most once per second
    override fun onDownloadSpeed(item: VideoTaskItem) {
        val curTimeStamp = System.currentTimeMillis()
        if (curTimeStamp - activity.mLastSpeedTimeStamp > 1000) {
            activity.notifyChanged(item)
            activity.mLastSpeedTimeStamp = curTimeStamp
        }
    }

    override fun onDownloadSuccess(item: VideoTaskItem) {
        activity.notifyChanged(item)
    }

    override fun onDownloadError(item: VideoTaskItem) {
        activity.notifyChanged(item)
    }

    override fun onDownloadStart(item: VideoTaskItem) {
        activity.notifyChanged(item)
    }

    override fun onDownloadPause(item: VideoTaskItem) {
        activity.notifyChanged(item)
    }

    override fun onDownloadPending(item: VideoTaskItem) {
        activity.notifyChanged(item)
    }

    // refresh at most once per second
    override fun onDownloadProgress(item: VideoTaskItem) {
        val curTimeStamp = System.currentTimeMillis()
        // An event passes only after more than 1000 ms since the stamp. For example, with the
        // stamp at 2000, an event at 2900 is dropped, while one at 3500 passes and sets the stamp
        // to 3500. One stamp serves every task, so one task's update can hide another's.
        if (curTimeStamp - activity.mLastProgressTimeStamp > 1000) {
            activity.notifyChanged(item)
            activity.mLastProgressTimeStamp = curTimeStamp
        }
    }
}
