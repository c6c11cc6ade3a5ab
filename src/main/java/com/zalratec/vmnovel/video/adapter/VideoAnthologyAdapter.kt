/*
 * RecyclerView adapter that lists an album's episodes. Each entry in album.data, with its
 * position, is bound through the parent adapter's inner AlbumViewHolder. Both the item count and
 * the binding read the same list.
 */
package com.zalratec.vmnovel.video.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.VideoAlbumBean
import com.zalratec.vmnovel.utils.FunUtils

class VideoAnthologyAdapter(
    val album: VideoAlbumBean,
    private val parentAdapter: VideoFgViewAdp,
    private val holder: BaseViewHolder
) : RecyclerView.Adapter<VideoFgViewAdp.AlbumViewHolder>() {

    override fun onBindViewHolder(viewHolder: VideoFgViewAdp.AlbumViewHolder, position: Int) {
        viewHolder.bindAlbumItem(album.data!![position], position)
    }

    override fun getItemCount(): Int =
        album.data!!.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VideoFgViewAdp.AlbumViewHolder {
        // Only element 0 decides the layout. If its album_name is longer than 4 characters (5, for
        // example), the wide text layout wins whatever the app id; otherwise the app id picks
        // between two item layouts. Element 0 exists because RecyclerView creates holders only
        // when the count is positive.
        val resId = when {
            album.data!![0].album_name.length > 4 -> R.layout.it_xuanji_text_1
            FunUtils.getAppID() == "jinglingbfq" -> R.layout.it_anthology_item_jingling
            else -> R.layout.it_anthology_item
        }
        val view = LayoutInflater.from(parent.context).inflate(resId, parent, false)
        // AlbumViewHolder is an inner class, so each holder is built on parentAdapter.
        return parentAdapter.AlbumViewHolder(view)
    }
}
