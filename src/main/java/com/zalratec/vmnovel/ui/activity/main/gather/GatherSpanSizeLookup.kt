/*
 * Gives span sizes for GatherFragment's grid by reading resultList at the grid position, so list
 * positions must match adapter positions.
 */
package com.zalratec.vmnovel.ui.activity.main.gather

import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.listener.GridSpanSizeLookup

internal class GatherSpanSizeLookup(private val fragment: GatherFragment) : GridSpanSizeLookup {
    // every item takes a single span
    override fun getSpanSize(gridLayoutManager: GridLayoutManager, viewType: Int, position: Int): Int {
        return if (fragment.resultList[position].itemType == GatherResultEntity.getDefaultItemType()) 1 else 1
    }
}
