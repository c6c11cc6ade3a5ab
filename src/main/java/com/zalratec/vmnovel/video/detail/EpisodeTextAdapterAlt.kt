/*
 * Shows the same single it_xuanji_text row as EpisodeTextAdapter, inflated without a parent and
 * bound with no data. The position argument is never read, and the count never changes.
 */
package com.zalratec.vmnovel.video.detail

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.vmnovel.R

class EpisodeTextAdapterAlt(private val fragment: VideoDownloadFragment) : RecyclerView.Adapter<VideoDownloadFragment.EpisodeViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoDownloadFragment.EpisodeViewHolder {
        val view = fragment.getHostActivity().layoutInflater.inflate(R.layout.it_xuanji_text, null)
        return fragment.EpisodeViewHolder(view)
    }
    override fun onBindViewHolder(holder: VideoDownloadFragment.EpisodeViewHolder, position: Int) {
        holder.bind()
    }
    override fun getItemCount(): Int = 1
}
