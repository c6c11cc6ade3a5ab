/*
 * Delete handler for DownLoadJiHeAt that removes each selected task from the adapter, pauses it,
 * and has the download manager delete it with the flag true. Unlike the DownLoadAt handler, it
 * does not expand grouped entries. Afterwards it leaves delete mode, hides the delete bar and
 * clears the selections. It then refreshes the adapter, updates stored download info through
 * FunUtils, and reloads.
 */
package com.zalratec.vmnovel.video.videoDownLoader.download

import android.view.View
import android.widget.LinearLayout
import com.jeffmony.downloader.VideoDownloadManager
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.utils.FunUtils

class DownLoadJiHeDeleteListener(val activity: DownLoadJiHeAt) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.mAdapter != null) {
            val selectDeleteMap = activity.mAdapter!!.selectDeleteMap
            for (q in selectDeleteMap.entries) {
                val download = q.value
                activity.mAdapter!!.remove(download)
                VideoDownloadManager.getInstance().pauseDownloadTask(download)
                VideoDownloadManager.getInstance().deleteVideoTask(download, true)
            }
            activity.mAdapter!!.exitDeleteMode()
            val delete_view = activity.findViewById<LinearLayout>(R.id.delete_layout)!!
            delete_view.visibility = View.GONE
            activity.mAdapter!!.selectDeleteMap.clear()
            activity.mAdapter!!.notifyDataSetChanged()
            FunUtils.updateVideoDownInfo()
            activity.loadData()
        }
    }
}
