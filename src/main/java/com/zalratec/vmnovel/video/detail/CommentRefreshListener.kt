package com.zalratec.vmnovel.video.detail

import com.zalratec.vmnovel.utils.MLog
import com.scwang.smartrefresh.layout.a.j
import com.scwang.smartrefresh.layout.b.e_2

/**
 * 刷新/加载更多监听器
 */
class CommentRefreshListener(private val fragment: VideoCommentFragment) : e_2 {
    /**
     * Asks for curPage + 1; curPage only moves forward once that page comes back non-empty.
     */
    override fun a(refreshLayout: j) {
        MLog.e("onLoadMore")
        fragment.loadVideoComment(true, fragment.curPage + 1)
    }
    /**
     * Clears the list first, so the reloaded page 1 replaces the old rows.
     */
    override fun b(refreshLayout: j) {
        fragment.curPage = 1
        fragment.comments.clear()
        fragment.loadVideoComment(false, fragment.curPage)
    }
}
