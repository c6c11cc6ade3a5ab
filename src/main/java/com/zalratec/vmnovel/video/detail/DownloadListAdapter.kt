/*
 * Lists album episodes for download. It inflates one of two row layouts by app ID and binds each
 * row with its item and position.
 */
package com.zalratec.vmnovel.video.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.VideoAlbumBeanItem
import com.zalratec.vmnovel.utils.FunUtils

/**
 * Every element of items must be a VideoAlbumBeanItem, or the cast in onBindViewHolder throws
 * ClassCastException.
 */
class DownloadListAdapter(private val items: List<Any>, private val fragment: VideoDownloadFragment) : RecyclerView.Adapter<VideoDownloadFragment.EpisodeViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoDownloadFragment.EpisodeViewHolder {
        val inflater: LayoutInflater
        val layoutResId: Int
        // Only the app ID jinglingbfq gets the other layout; both branches use the host activity's
        // inflater.
        if (FunUtils.getAppID() == "jinglingbfq") {
            inflater = fragment.getHostActivity().layoutInflater
            layoutResId = R.layout.it_video_xiazai_jingling
        } else {
            inflater = fragment.getHostActivity().layoutInflater
            layoutResId = R.layout.it_video_xiazai
        }
        val view = inflater.inflate(layoutResId, null)
        return fragment.EpisodeViewHolder(view)
    }
    override fun onBindViewHolder(holder: VideoDownloadFragment.EpisodeViewHolder, position: Int) {
        holder.bind(items[position] as VideoAlbumBeanItem, position)
    }
    override fun getItemCount(): Int = items.size
}
