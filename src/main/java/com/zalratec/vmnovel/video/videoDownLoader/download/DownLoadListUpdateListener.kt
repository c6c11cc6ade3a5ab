/*
 * Callback that passes each task item in a download-info list from the download library to
 * DownLoadAt.notifyChanged, one at a time.
 */
package com.zalratec.vmnovel.video.videoDownLoader.download

import com.jeffmony.downloader.listener.IDownloadInfosCallback
import com.jeffmony.downloader.model.VideoTaskItem

class DownLoadListUpdateListener(val activity: DownLoadAt) : IDownloadInfosCallback {
    override fun onDownloadInfos(list: MutableList<VideoTaskItem>) {
        for (item in list) {
            activity.notifyChanged(item)
        }
    }
}
