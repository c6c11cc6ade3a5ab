/*
 * Runnable that hands one download task item and the DownLoadAt item list to the adapter's
 * updateItem.
 */
package com.zalratec.vmnovel.video.videoDownLoader.download

import com.jeffmony.downloader.model.VideoTaskItem

class DownLoadAdapterUpdateTask(val activity: DownLoadAt, val item: VideoTaskItem) : Runnable {
    override fun run() {
        activity.mAdapter!!.updateItem(activity.items, item)
    }
}
