/*
 * Runnable that hands one download task item and the DownLoadJiHeAt item list to that activity
 * adapter's updateItem.
 */
package com.zalratec.vmnovel.video.videoDownLoader.download

import com.jeffmony.downloader.model.VideoTaskItem

class DownLoadJiHeAdapterUpdateTask(val activity: DownLoadJiHeAt, val item: VideoTaskItem) : Runnable {
    override fun run() {
        activity.mAdapter!!.updateItem(activity.items, item)
    }
}
