/*
 * Item-click handler for the DownLoadJiHeAt list. In delete mode, as reported by the adapter's
 * mIsDeleteStatus, a tap toggles the row in selectDeleteMap under its position as a string and
 * swaps the select button's drawable. Otherwise it acts on the task by state: it starts an initial
 * task, pauses a running one or resumes an interrupted one by URL, or plays a finished file in
 * LocalVideoFullAt.
 */
package com.zalratec.vmnovel.video.videoDownLoader.download

import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import com.jeffmony.downloader.VideoDownloadManager
import com.zalratec.vmnovel.video.LocalVideoFullAt
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.utils.MLog

class DownLoadJiHeItemClickListener(val activity: DownLoadJiHeAt) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View, pos: Int, id: Long) {
        val item = activity.items[pos]

        if (activity.mAdapter!!.mIsDeleteStatus) {
            val selectBtn = view.findViewById<View>(R.id.select_button) as ImageView
            if (activity.mAdapter!!.selectDeleteMap.get(pos.toString()) == null) {
                MLog.e("select_button","txt_select")
                selectBtn.background = activity.resources.getDrawable(R.drawable.txt_select)
                activity.mAdapter!!.selectDeleteMap.put(pos.toString(), activity.items[pos])
            } else {
                MLog.e("select_button","txt_unselect")
                selectBtn.background = activity.resources.getDrawable(R.drawable.txt_unselect)
                activity.mAdapter!!.selectDeleteMap.remove(pos.toString())
            }
        } else {
            // Only the first matching state acts, and a task in any other state ignores the tap.
            if (item.isInitialTask) {
                VideoDownloadManager.getInstance().startDownload(item)
            } else if (item.isRunningTask) {
                VideoDownloadManager.getInstance().pauseDownloadTask(item.url)
            } else if (item.isInterruptTask) {
                VideoDownloadManager.getInstance().resumeDownload(item.url)
            } else if (item.isSuccessState) {
                LocalVideoFullAt.launch(view.context, item.filePath)
            }
        }
    }
}
