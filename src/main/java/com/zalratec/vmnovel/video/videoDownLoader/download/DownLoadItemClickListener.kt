/*
 * Item-click handler for the DownLoadJiHeAt... no — for the DownLoadAt list, with two modes chosen
 * by the adapter's mIsDeleteStatus. In delete mode a tap toggles the row's selection in
 * selectDeleteMap and swaps the select button's drawable to match. Otherwise a grouped entry opens
 * DownLoadJiHeAt for its group name. A single task is started, paused, resumed or played depending
 * on its state.
 */
package com.zalratec.vmnovel.video.videoDownLoader.download

import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import com.jeffmony.downloader.VideoDownloadManager
import com.zalratec.vmnovel.video.LocalVideoFullAt
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.utils.MLog

class DownLoadItemClickListener(val activity: DownLoadAt) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View, pos: Int, id: Long) {
        MLog.e("FunUtils.items",activity.items[pos].isInterruptTask)
        MLog.e("FunUtils.items",activity.items[pos].id)
        if (activity.mAdapter!!.mIsDeleteStatus) {
            val selectBtn = view.findViewById<View>(R.id.select_button) as ImageView
            // Keys are positions as strings, and an absent key means the row is unselected. For
            // example, tapping row 3 twice adds key "3" and then removes it.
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
            // "-1" marks a grouped entry: open the group's own list
            if (activity.items[pos].id == "-1") {
                DownLoadJiHeAt.start(view.context,activity.items[pos].groupName)
            } else {
                // The state checks run in order and only the first match acts, so a task in none
                // of these states ignores the tap. Start takes the whole item, while pause and
                // resume take its URL.
                if (activity.items[pos].isInitialTask) {
                    VideoDownloadManager.getInstance().startDownload(activity.items[pos])
                } else if (activity.items[pos].isRunningTask) {
                    VideoDownloadManager.getInstance().pauseDownloadTask(activity.items[pos].url)
                } else if (activity.items[pos].isInterruptTask) {
                    VideoDownloadManager.getInstance().resumeDownload(activity.items[pos].url)
                } else if (activity.items[pos].isSuccessState) {
                    LocalVideoFullAt.launch(view.context, activity.items[pos].filePath)
                }
            }
        }
    }
}
