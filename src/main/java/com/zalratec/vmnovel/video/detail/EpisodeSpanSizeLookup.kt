/*
 * Gives type-4 items one grid column and every other item the full row; with spanCount 4, four
 * type-4 items share a row. spanCount is read again on each call.
 */
package com.zalratec.vmnovel.video.detail

import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.listener.GridSpanSizeLookup
import com.zalratec.vmnovel.video.entity.CommentItem
import kotlin.jvm.internal.Ref

class EpisodeSpanSizeLookup(private val fragment: VideoDownloadFragment, private val spanCount: Ref.IntRef) : GridSpanSizeLookup {
    override fun getSpanSize(gridLayoutManager: GridLayoutManager, viewType: Int, position: Int): Int {
        val itemType = (fragment.items[position] as CommentItem).itemType
        return when (itemType) {
            4 -> 1
            else -> spanCount.element
        }
    }
}
