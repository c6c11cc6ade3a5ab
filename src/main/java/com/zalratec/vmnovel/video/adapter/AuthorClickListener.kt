/*
 * Click handler that opens the user home screen for the author of the item's video, passing that
 * video's user id and name.
 */
package com.zalratec.vmnovel.video.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalratec.vmnovel.ui.activity.userHome.UserHomeAt
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.video.entity.CommentItem

class AuthorClickListener(
    private val adapter: VideoFgViewAdp,
    private val holder: BaseViewHolder,
    private val item: CommentItem?
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        MLog.e("点击作者")
        // The launch uses the clicked view's context, so it starts from whichever activity hosts
        // the row.
        UserHomeAt.launch(v.context, item!!.videoBean!!.user_id, item!!.videoBean!!.user_name)
    }
}
