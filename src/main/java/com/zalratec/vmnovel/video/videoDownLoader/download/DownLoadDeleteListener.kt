/*
 * Click handler that deletes the downloads selected in DownLoadAt's adapter, then leaves delete
 * mode and reloads the list. Each selected entry is first removed from the adapter. A grouped
 * entry expands into its group's tasks through FunUtils.getDownInfo. Each task is paused before
 * the download manager deletes it with the flag true. Nothing happens while the adapter is null.
 */
package com.zalratec.vmnovel.video.videoDownLoader.download

import android.view.View
import android.widget.LinearLayout
import com.jeffmony.downloader.VideoDownloadManager
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.MLog

class DownLoadDeleteListener(val activity: DownLoadAt) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.mAdapter != null) {
            val selectDeleteMap = activity.mAdapter!!.selectDeleteMap
            for (q in selectDeleteMap.entries) {
                val download = q.value
                activity.mAdapter!!.remove(download)
                // "-1" marks a grouped entry: delete every task that belongs to the group
                if (download.id == "-1") {
                    val downLoadInfos = FunUtils.getDownInfo(download.groupName)
                    for (info in downLoadInfos) {
                        MLog.e("点击删除", info.title)
                        VideoDownloadManager.getInstance().pauseDownloadTask(info)
                        VideoDownloadManager.getInstance().deleteVideoTask(info, true)
                    }
                } else {
                    VideoDownloadManager.getInstance().pauseDownloadTask(download)
                    VideoDownloadManager.getInstance().deleteVideoTask(download, true)
                }
            }
            // loadData runs both before and after FunUtils.updateVideoDownInfo, so the list is
            // rebuilt once right after deletion and again after that refresh.
            activity.loadData()
            activity.mAdapter!!.exitDeleteMode()
            val delete_view = activity.findViewById<LinearLayout>(R.id.delete_layout)!!
            delete_view.visibility = View.GONE
            // Selections are cleared only once the loop above has finished reading
            // selectDeleteMap.entries.
            activity.mAdapter!!.selectDeleteMap.clear()

            FunUtils.updateVideoDownInfo()

            activity.loadData()
        }
    }
}
