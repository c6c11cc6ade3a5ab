/*
 * Adapts the video_list of one hot-search response for a RecyclerView. Each row is an inner
 * SearchRankViewHolder of the activity, inflated from it_search_hot_item, and binds its own item
 * and position.
 */
package com.zalratec.vmnovel.ui.activity.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.SearchHotItemResp

internal class SearchHotAdapter(
        private val activity: SearchAt7,
        private val inflater: LayoutInflater,
        private val hotItemResp: SearchHotItemResp) : RecyclerView.Adapter<SearchAt7.SearchRankViewHolder>() {

    override fun onBindViewHolder(holder: SearchAt7.SearchRankViewHolder, position: Int) =
            holder.bind(hotItemResp.video_list!!.get(position), position)

    /**
     * video_list must not be null, because the !! here throws as soon as the RecyclerView asks for
     * the count.
     */
    override fun getItemCount() = hotItemResp.video_list!!.size

    override fun onCreateViewHolder(parent: ViewGroup, type: Int) =
            activity.SearchRankViewHolder(inflater.inflate(R.layout.it_search_hot_item, parent, false))
}
