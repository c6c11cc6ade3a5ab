/*
 * Gives each grid position its span width from the fragment's list: video items (type 1) take one
 * column, and any other type takes the span count held in the shared spanRef.
 */
package com.zalratec.vmnovel.ui.activity.main.rank.childview

import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.listener.GridSpanSizeLookup
import kotlin.jvm.internal.Ref

class ChildSpanSizeLookup(val fragment: RankChildFragment, val spanRef: Ref.IntRef) : GridSpanSizeLookup {
    override fun getSpanSize(manager: GridLayoutManager, viewType: Int, i: Int): Int {
        return if (fragment.videos[i].itemType != 1) { // 非视频条目占满整行
            spanRef.element
        } else {
            1
        }
    }

}
