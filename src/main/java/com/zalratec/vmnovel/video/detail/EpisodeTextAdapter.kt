/*
 * Always shows exactly one it_xuanji_text row, bound with no data, so position is never used and
 * the row's content comes from the holder's no-argument bind.
 */
package com.zalratec.vmnovel.video.detail

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.vmnovel.R

class EpisodeTextAdapter(private val fragment: VideoDownloadFragment) : RecyclerView.Adapter<VideoDownloadFragment.EpisodeViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoDownloadFragment.EpisodeViewHolder {
        val view = fragment.getHostActivity().layoutInflater.inflate(R.layout.it_xuanji_text, null)
        return fragment.EpisodeViewHolder(view)
    }
    override fun onBindViewHolder(holder: VideoDownloadFragment.EpisodeViewHolder, position: Int) {
        holder.bind()
    }
    /**
     * The count stays at 1 whatever the fragment holds.
     */
    override fun getItemCount(): Int = 1
}
