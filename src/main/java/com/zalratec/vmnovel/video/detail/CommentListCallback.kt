/*
 * Handles one page of comments. It stops the refresh spinner, then either shows the page through
 * initComment or marks that no more comments exist, and it updates the comment count.
 */
package com.zalratec.vmnovel.video.detail

import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.CommentResp
import com.zalratec.vmnovel.data.rxjava.SimpleObserver
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.ToastUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * isRefresh is false for pull-to-refresh and true for load-more, as CommentRefreshListener passes
 * them; page is the page that was requested.
 */
class CommentListCallback(private val fragment: VideoCommentFragment, private val isRefresh: Boolean, private val page: Int) : SimpleObserver<CommentResp>() {
    override fun getClassType(): Class<CommentResp> = CommentResp::class.java
    override fun onSuccess(t: CommentResp) {
        super.onSuccess(t)
        XsApp.getInstance().hideLoading()
        //刷新
        if (isRefresh.not()) {
            fragment.requireView().findViewById<SmartRefreshLayout>(R.id.sr_mRefresh).setEnableLoadMore(true)
            fragment.requireView().findViewById<SmartRefreshLayout>(R.id.sr_mRefresh).finishRefresh(true)
        }
        // comment_list!! throws if the response has no list.
        val commentSize = t.comment_list!!.size
        // An empty page ends paging; load-more stays off until a later refresh turns it back on.
        if (commentSize <= 0) {
            fragment.requireView().findViewById<SmartRefreshLayout>(R.id.sr_mRefresh).finishLoadMoreWithNoMoreData()
            fragment.requireView().findViewById<SmartRefreshLayout>(R.id.sr_mRefresh).setEnableLoadMore(false)
            ToastUtils.showLongToast("暂无更多评论")
        } else {
            fragment.requireView().findViewById<SmartRefreshLayout>(R.id.sr_mRefresh).setEnableRefresh(true)
            // curPage moves only when the page had comments. For example, with curPage 3 an empty
            // page 4 leaves it at 3, so the next load-more asks for page 4 again.
            fragment.curPage = page
            fragment.requireView().findViewById<SmartRefreshLayout>(R.id.sr_mRefresh).finishLoadMore()
            fragment.initComment(t)
        }
        fragment.commentNumber.text = t.count.toString()
    }
    override fun onFail(reason: String, code: Int?) {
        super.onFail(reason, code)
        XsApp.getInstance().hideLoading()
    }
    override fun onJsonData(reason: String) {
        super.onJsonData(reason)
        MLog.e("loadVideoComment：：", reason)
    }
}
