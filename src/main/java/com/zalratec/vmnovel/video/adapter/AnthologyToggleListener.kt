/*
 * Click handler that brings up the fragment's send view, but only when that view is currently
 * GONE.
 */
package com.zalratec.vmnovel.video.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalratec.vmnovel.video.entity.CommentItem

class AnthologyToggleListener(
    private val adapter: VideoFgViewAdp,
    private val holder: BaseViewHolder,
    private val item: CommentItem?
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val edMessage = adapter.mFragment.findSendView()
        // An INVISIBLE view does not count as hidden here, so it is left unchanged.
        if (edMessage!!.visibility == View.GONE) {
            adapter.mFragment.showSendView()
        }
    }
}
