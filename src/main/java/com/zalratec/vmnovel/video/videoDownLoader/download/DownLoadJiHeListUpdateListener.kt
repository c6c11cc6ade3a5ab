package com.zalratec.vmnovel.video.videoDownLoader.download

import com.jeffmony.downloader.c.b_2
import com.jeffmony.downloader.model.VideoTaskItem

/**
 * Passes each item of a list update to the activity one by one.
 */
class DownLoadJiHeListUpdateListener(val activity: DownLoadJiHeAt) : b_2 {
    override fun a(list: MutableList<VideoTaskItem>) {
        for (item in list) {
            activity.notifyChanged(item)
        }
    }
}
