/*
 * Binds the host activity's videoList to a RecyclerView, reading the list from the activity on
 * every call instead of keeping its own, so count and binding follow whatever the activity holds.
 * Rows use one of two layouts chosen by app ID, wrapped in the activity's inner VideoViewHolder,
 * which does the per-row binding.
 */
package com.zalratec.vmnovel.ui.activity.BrowseHistory

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.MLog

class BrowseHistoryAdapter(private val activity: BrowseHistoryAt) : RecyclerView.Adapter<BrowseHistoryAt.VideoViewHolder>() {

    override fun onBindViewHolder(holder: BrowseHistoryAt.VideoViewHolder, position: Int) {
        // Positions at or past the current list size are left unbound.
        if (position < activity.videoList!!.size) {
            // 添加详细日志
            MLog.e("mData == ", activity.videoList!!.size)
            MLog.e("mData == ", position)
            holder.bind(activity.videoList!![position], position)
        }
    }

    override fun getItemCount(): Int = activity.videoList?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrowseHistoryAt.VideoViewHolder {
        val v: View = if (FunUtils.getAppID() == "jinglingbfq") {
            activity.layoutInflater.inflate(R.layout.it_video_lishi_jingling, null)
        } else {
            activity.layoutInflater.inflate(R.layout.it_video_lishi, null)
        }
        return activity.VideoViewHolder(v)
    }
}
