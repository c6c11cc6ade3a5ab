/*
 * Makes each tvInfo row take one grid column and every other row the full spanSize; with spanSize
 * 3, three tvInfo rows share a line.
 */
package com.zalratec.vmnovel.ui.activity.main.classic.childview

import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.listener.GridSpanSizeLookup

class ClassicSpanSizeLookup(private val fragment: ClassicOtherFragment, private val spanSize: Int):
    GridSpanSizeLookup {
    override fun getSpanSize(gridLayoutManager: GridLayoutManager, viewType: Int, position: Int): Int {
        return if (fragment.items[position].itemType == ClassicOtherResultEntity.ItemType.tvInfo()) {
            1
        } else {
            spanSize
        }
    }
}
