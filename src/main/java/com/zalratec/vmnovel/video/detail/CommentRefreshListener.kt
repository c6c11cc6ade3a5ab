/*
 * Drives comment paging from the pull-down layout: load-more asks for the page after curPage,
 * while refresh restarts at page 1.
 */
package com.zalratec.vmnovel.video.detail

import androidx.recyclerview.widget.RecyclerView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.utils.MLog
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 刷新/加载更多监听器
 */
class CommentRefreshListener(private val fragment: VideoCommentFragment) : OnRefreshLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        MLog.e("onLoadMore")
        // CommentListCallback raises curPage only when the next page returns comments.
        fragment.loadVideoComment(true, fragment.curPage + 1)
    }
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.curPage = 1
        // Clearing and notifying first keeps the adapter from showing rows the list no longer has.
        fragment.comments.clear()
        fragment.requireView().findViewById<RecyclerView>(R.id.mRecyclerView).adapter?.notifyDataSetChanged()
        fragment.loadVideoComment(false, fragment.curPage)
    }
}
