/*
 * Tapping a result row whose item type is 0 starts a new search using that row's video name.
 */
package com.zalratec.vmnovel.ui.activity.search

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

internal class SearchResultItemClickListener(private val adapter: SearchResultAdp) : OnItemClickListener {
    override fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val entity = quickAdapter.getItem(position) as SearchResultEntity
        if (entity.itemType == 0) {
            // A row with no videoItem or no video_name returns without searching. Rows of any
            // other item type are ignored.
            adapter.activity.search(0, entity.videoItem?.video_name ?: return)
        }
    }
}
