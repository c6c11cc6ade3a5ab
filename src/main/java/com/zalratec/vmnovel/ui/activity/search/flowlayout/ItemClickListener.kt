/*
 * Handles a tap on a search result row. When the tapped entity has item type 1, it logs a search
 * event with the video's name and opens that video's detail screen, using the adapter's fragment
 * for a context. Taps on any other item type do nothing.
 */
package com.zalratec.vmnovel.ui.activity.search.flowlayout

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.ui.activity.search.SearchResultEntity
import com.zalratec.vmnovel.utils.FunUtils

internal class ItemClickListener (private val adapter: SearchResultFgAdp) : OnItemClickListener {
    override fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val t = quickAdapter.getItem(i) as SearchResultEntity
        if (t.itemType == 1) {
            val map = HashMap<String, Any?>()
            map["精准搜索"] = t.videoBean!!.video_name
            XsApp.getInstance().logEvent("搜索", "搜索", map)
            FunUtils.ShowVideoDetail(adapter.fragment.context as Context, t.videoBean!!.video_id)
        }
    }
}
