/*
 * Handles the reply to posting a comment. On code 200 it puts a local copy at the top of the
 * fragment's list and redraws it, while a failure only shows a toast.
 */
package com.zalratec.vmnovel.video.detail

import androidx.recyclerview.widget.RecyclerView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.CommentBean
import com.zalratec.vmnovel.data.entity.CommentStatusResp
import com.zalratec.vmnovel.data.rxjava.SimpleObserver
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.ToastUtils
import com.zalratec.vmnovel.utils.manager.PrefsManager
import com.zalratec.vmnovel.video.entity.CommentItem

/**
 * sentText is the text that was just sent. It is shown locally, so the new comment appears without
 * reloading the list.
 */
class CommentSendCallback(private val fragment: VideoCommentFragment, private val sentText: String) : SimpleObserver<CommentStatusResp>() {
    override fun getClassType(): Class<CommentStatusResp> = CommentStatusResp::class.java
    override fun onSuccess(commentResp: CommentStatusResp) {
        // Any code other than 200 is ignored, with no message.
        when (commentResp.code) {
            200 -> {
                ToastUtils.showLongToast(commentResp.msg)
                val item = CommentItem(5)
                val bean = CommentBean()
                bean.cover = PrefsManager.getDevInitBean().cover
                bean.content = sentText
                // The local copy has no creation time and takes its name and cover from
                // PrefsManager.getDevInitBean().
                bean.create_time = null
                bean.nickname = PrefsManager.getDevInitBean().nickname
                item.setBean(bean)
                // Index 0 puts the new comment first. The notify is needed because CommentAdapter
                // reads this list directly.
                fragment.comments.add(0, item)
                val recycler = fragment.requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
                recycler.adapter!!.notifyDataSetChanged()
            }
        }
    }
    /**
     * Unlike the other overrides here, this one does not call super.
     */
    override fun onFail(reason: String, code: Int?) {
        ToastUtils.showToast("网络异常")
    }
    override fun onJsonData(reason: String) {
        super.onJsonData(reason)
        MLog.e("sendComment == ", reason)
    }
    override fun onFinish(success: Boolean, resp: CommentStatusResp?, error: Throwable?) {
        super.onFinish(success, resp, error)
    }
}
