/*
 * Opens a topic's detail screen when a row in GatherFragment's list is tapped, handing the tapped
 * GatherResultEntity to GatherInfoAt.start.
 */
package com.zalratec.vmnovel.ui.activity.main.gather

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zalratec.vmnovel.utils.MLog

internal class GatherFgItemClickListener(private val adapter: GatherFgViewAdp) : OnItemClickListener {
    /**
     * The adapter parameter shadows the field: items are read from the clicked adapter, while
     * this.adapter supplies the activity.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val entity = adapter.getItem(i) as GatherResultEntity
        MLog.e("entity == ", entity.blockId)
        when (entity.itemType) {
            GatherResultEntity.getDefaultItemType() -> {
                GatherInfoAt.start(this.adapter.activity, entity)
            }
        }
    }
}
