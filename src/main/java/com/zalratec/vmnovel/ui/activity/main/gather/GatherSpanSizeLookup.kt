package com.zalratec.vmnovel.ui.activity.main.gather

import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Indexes resultList by adapter position, so the list must stay in step with the adapter's data.
 */
internal class GatherSpanSizeLookup(private val fragment: GatherFragment) : BaseQuickAdapter.SpanSizeLookup {
    // every item takes a single span
    override fun getSpanSize(gridLayoutManager: GridLayoutManager, position: Int): Int {
        return if (fragment.resultList[position].getItemType() == GatherResultEntity.getDefaultItemType()) 1 else 1
    }
}
