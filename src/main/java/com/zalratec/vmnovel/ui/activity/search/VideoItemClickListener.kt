/*
 * Opens a recommended video from the hot list. It first logs a search event tagged with the
 * video's name, then opens the detail screen for its video_id.
 */
package com.zalratec.vmnovel.ui.activity.search

import android.view.View
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.NavVideoItemBean
import com.zalratec.vmnovel.utils.FunUtils

internal class VideoItemClickListener(val holder: SearchAt7.SearchRankViewHolder, val item: NavVideoItemBean) : View.OnClickListener {
    override fun onClick(v: View?) {
        XsApp.getInstance().logEvent("搜索", "搜索", hashMapOf("推荐搜索" to item.video_name))
        // holder.itemView.context is the context the row view was inflated with, so the detail
        // screen opens from that context.
        FunUtils.ShowVideoDetail(holder.itemView.context, item.video_id)
    }
}
