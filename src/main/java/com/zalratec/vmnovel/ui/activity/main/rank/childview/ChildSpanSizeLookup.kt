package com.zalratec.vmnovel.ui.activity.main.rank.childview

import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlin.jvm.internal.Ref

class ChildSpanSizeLookup(val fragment: RankChildFragment, val spanRef: Ref.IntRef) : BaseQuickAdapter.SpanSizeLookup {
    override fun getSpanSize(manager: GridLayoutManager?, i: Int): Int {
        // Position i indexes fragment.videos directly, and the span count is 1, so every row holds
        // a single item.
        return if (fragment.videos[i].getItemType() != 1) { // 非视频条目占满整行
            spanRef.element
        } else {
            1
        }
    }

}
