/*
 * getView builds each row from the item at its position and reuses convertView when given. The
 * state text and the selection mark depend on fields the owner changes, so enterEdit, exitEdit and
 * updateItem all end with notifyDataSetChanged. The delete-mode methods are aliases for the edit
 * ones.
 */
package com.zalratec.vmnovel.video.videoDownLoader.download

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.jeffmony.downloader.model.VideoTaskItem
import com.jeffmony.downloader.model.VideoTaskState
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.imgloader.ImgLoader

/**
 * Rows of the download lists: a series row (id "-1") or one task with its state and progress. In
 * edit (delete) mode each row shows its selection mark; selectDeleteMap is keyed by row position.
 */
class VideoDownloadListAdapter(private val activity: Activity, private val resource: Int, items: ArrayList<VideoTaskItem>) :
    ArrayAdapter<VideoTaskItem>(activity, resource, items) {
    var mIsDeleteStatus = false
    val selectDeleteMap: MutableMap<String, VideoTaskItem> = HashMap()
    val deleteDownLoadItems = ArrayList<VideoTaskItem>()

    fun enterEdit() {
        mIsDeleteStatus = true
        notifyDataSetChanged()
    }

    fun exitEdit() {
        mIsDeleteStatus = false
        notifyDataSetChanged()
    }

    fun enterDeleteMode() = enterEdit()

    fun exitDeleteMode() = exitEdit()

    /** The row of that task takes the downloader's latest copy of it. */
    fun updateItem(items: ArrayList<VideoTaskItem>, item: VideoTaskItem) {
        // Rows are matched by URL. With no match the list is left unchanged but is still redrawn.
        val i = items.indexOfFirst { it.url == item.url }
        // This changes the list passed in, which shows on screen only when it is the list backing
        // this adapter.
        if (i >= 0) items[i] = item
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(activity).inflate(resource, parent, false)
        val item = getItem(position)!!
        view.findViewById<TextView>(R.id.download_title).text = item.title
        ImgLoader.loadBookCover(view.findViewById(R.id.download_cover), item.coverUrl)
        // The first matching case wins. A series row reports how many stored tasks its groupName
        // has, and a finished task reads as done before running is checked.
        view.findViewById<TextView>(R.id.download_state).text = when {
            item.id == "-1" -> "共${FunUtils.getDownInfo(item.groupName).size}个视频"
            item.isSuccessState -> "已完成"
            item.isRunningTask -> "下载中 ${item.percentString}"
            item.taskState == VideoTaskState.ERROR -> "下载失败"
            item.isInterruptTask -> "已暂停 ${item.percentString}"
            item.isInitialTask -> "未开始"
            else -> "等待中"
        }
        val select = view.findViewById<ImageView>(R.id.select_button)
        select.visibility = if (mIsDeleteStatus) View.VISIBLE else View.GONE
        // Example: with "2" in selectDeleteMap, the row at position 2 shows the selected mark.
        select.setBackgroundResource(if (selectDeleteMap[position.toString()] != null) R.drawable.txt_select else R.drawable.txt_unselect)
        return view
    }
}
