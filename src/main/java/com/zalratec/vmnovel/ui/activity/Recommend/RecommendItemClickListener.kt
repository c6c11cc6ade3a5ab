/*
 * Opens the video detail screen for a tapped list entry, passing the owning adapter's activity and
 * the entry's video_id. Taps on entries whose type is not 1 do nothing.
 */
package com.zalratec.vmnovel.ui.activity.Recommend

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zalratec.vmnovel.ui.activity.search.SearchResultEntity
import com.zalratec.vmnovel.utils.FunUtils

class RecommendItemClickListener(internal val adapter: RecommendAdp) : OnItemClickListener {
    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item: SearchResultEntity
        item = baseAdapter!!.getItem(position) as SearchResultEntity
        if (item.itemType == 1){
            FunUtils.ShowVideoDetail(adapter.activity,item.videoBean!!.video_id)
        }
    }
}
