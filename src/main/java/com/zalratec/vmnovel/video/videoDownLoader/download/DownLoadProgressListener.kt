package com.zalratec.vmnovel.video.videoDownLoader.download

import com.jeffmony.downloader.c.a_2
import com.jeffmony.downloader.model.VideoTaskItem

/**
 * Sends every download callback for a task to the activity, so that task's row can be redrawn.
 */
class DownLoadProgressListener(val activity: DownLoadAt) : a_2() {
    override fun a(item: VideoTaskItem) {
        activity.notifyChanged(item)
    }

    override fun b(item: VideoTaskItem) {
        activity.notifyChanged(item)
    }

    // refresh at most once per second
    override fun c(item: VideoTaskItem) {
        val curTimeStamp = System.currentTimeMillis()
        // The speed timestamp is one field on the activity, not one per task. A refresh for any
        // task starts the one-second window for all.
        if (curTimeStamp - activity.mLastSpeedTimeStamp > 1000) {
            activity.notifyChanged(item)
            activity.mLastSpeedTimeStamp = curTimeStamp
        }
    }

    override fun d(item: VideoTaskItem) {
        activity.notifyChanged(item)
    }

    override fun e(item: VideoTaskItem) {
        activity.notifyChanged(item)
    }

    override fun f(item: VideoTaskItem) {
        activity.notifyChanged(item)
    }

    override fun g(item: VideoTaskItem) {
        activity.notifyChanged(item)
    }

    override fun h(item: VideoTaskItem) {
        activity.notifyChanged(item)
    }

    // refresh at most once per second
    override fun i(item: VideoTaskItem) {
        val curTimeStamp = System.currentTimeMillis()
        // Uses its own timestamp, so progress and speed refreshes never hold each other back.
        if (curTimeStamp - activity.mLastProgressTimeStamp > 1000) {
            activity.notifyChanged(item)
            activity.mLastProgressTimeStamp = curTimeStamp
        }
    }
}
