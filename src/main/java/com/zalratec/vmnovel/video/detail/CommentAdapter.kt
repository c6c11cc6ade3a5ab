/*
 * Shows the fragment's comments list directly, so any code that changes that list must notify this
 * adapter, as the refresh and send callbacks do.
 */
package com.zalratec.vmnovel.video.detail

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.vmnovel.R

class CommentAdapter(private val fragment: VideoCommentFragment) : RecyclerView.Adapter<VideoCommentFragment.CommentViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoCommentFragment.CommentViewHolder {
        // activity!! throws if the fragment is not attached.
        val view = fragment.activity!!.layoutInflater.inflate(R.layout.it_comment, null)
        return fragment.CommentViewHolder(view)
    }
    override fun onBindViewHolder(holder: VideoCommentFragment.CommentViewHolder, position: Int) {
        holder.bind(fragment.comments[position])
    }
    override fun getItemCount(): Int = fragment.comments.size
}
