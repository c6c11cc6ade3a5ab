/*
 * Episode list adapter for the download fragment. It hands each VideoAlbumBeanItem and its
 * position to the fragment's inner EpisodeViewHolder.
 */
package com.zalratec.vmnovel.video.detail

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.VideoAlbumBeanItem
import com.zalratec.vmnovel.utils.FunUtils

class AnthologyAdapter(
    private val list: List<VideoAlbumBeanItem>,
    private val fragment: VideoDownloadFragment
) : RecyclerView.Adapter<VideoDownloadFragment.EpisodeViewHolder>() {

    override fun onBindViewHolder(viewHolder: VideoDownloadFragment.EpisodeViewHolder, position: Int) {
        viewHolder.bind(list[position], position)
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoDownloadFragment.EpisodeViewHolder {
        // Same choice as the album adapter: a first-item name longer than 4 characters selects the
        // text layout, and otherwise the app id decides. list[0] is reachable because holders are
        // created only when the list is non-empty.
        val view = when {
            // Rows are inflated with the host activity's inflater and no parent view.
            list[0].album_name.length > 4 -> fragment.hostActivity.getLayoutInflater().inflate(R.layout.it_xuanji_text, null)
            FunUtils.getAppID() == "jinglingbfq" -> fragment.hostActivity.getLayoutInflater().inflate(R.layout.it_video_xuanji_jingling, null)
            else -> fragment.hostActivity.getLayoutInflater().inflate(R.layout.it_video_xuanji, null)
        }
        return fragment.EpisodeViewHolder(view)
    }
}
