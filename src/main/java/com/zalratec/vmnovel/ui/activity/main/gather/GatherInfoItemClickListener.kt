/*
 * Handles taps in GatherInfoAt's video list. For item type 1 it logs an analytics event and opens
 * the video detail screen; it ignores every other type.
 */
package com.zalratec.vmnovel.ui.activity.main.gather

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.ui.activity.search.SearchResultEntity
import com.zalratec.vmnovel.utils.FunUtils

internal class GatherInfoItemClickListener(private val adapter: GatherInfoAdp) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val entity = adapter.getItem(i) as SearchResultEntity
        when (entity.itemType) {
            1 -> {
                // The logged value is the text currently in the activity's gather_fg_item_name
                // view, then a dash, then the video name, for example "Topic-Video".
                XsApp.getInstance().logEvent("专题", "专题", hashMapOf<String, Any>(
                        Pair("video", this.adapter.activity.findViewById<TextView>(R.id.gather_fg_item_name).text.toString() + "-" + entity.videoBean!!.video_name)
                ))
                // Type 1 items must carry a videoBean; the !! throws if it is null.
                FunUtils.ShowVideoDetail(this.adapter.activity, entity.videoBean!!.video_id)
            }
        }
    }
}
