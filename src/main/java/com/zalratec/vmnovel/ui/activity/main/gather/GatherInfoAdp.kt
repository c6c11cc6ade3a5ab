/*
 * Shows a list of video entries, each wrapped in a SearchResultEntity. Each row's name, score,
 * region and year, director, starring and cover come from the entry's videoBean. Item type 1 is
 * the only registered type. Its layout is chosen by the app ID when the adapter is built, and taps
 * go to a GatherInfoItemClickListener given this adapter.
 */
package com.zalratec.vmnovel.ui.activity.main.gather

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.ui.activity.search.SearchResultEntity
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.imgloader.ImgLoader

class GatherInfoAdp(val activity: GatherInfoAt, data: MutableList<SearchResultEntity>) : BaseMultiItemQuickAdapter<SearchResultEntity, BaseViewHolder>(data) {

    override fun convert(holder: BaseViewHolder, item: SearchResultEntity) {
        // Every field is read through !!, so an item whose videoBean is null throws while it is
        // being bound.
        val regionYear = "${item!!.videoBean!!.video_region_id} · ${item.videoBean!!.video_year}"
        val director = "导演 · " + item.videoBean!!.director
        val starring = "主演 · " + item.videoBean!!.starring
        holder!!.setText(R.id.mNameTv, item.videoBean!!.video_name)
                .setText(R.id.mScoreTv, item.videoBean!!.score)
                .setText(R.id.region_year, regionYear)
                .setText(R.id.director, director)
                .setText(R.id.starring, starring)

        // 按频道显示集数信息; a reused holder starts with no episode label and the score shown.
        holder.getView<TextView>(R.id.mJiShuTv).visibility = View.GONE
        holder.getView<TextView>(R.id.mScoreTv).visibility = View.VISIBLE
        // Channels 2 and 3 show the episode count, so album_num 12 gives " ( 12 集 ) ". Channel 4
        // replaces the score with new_album_name, but only when that name is non-null. Any other
        // channel keeps the reset state set above.
        when(item.videoBean!!.video_channel) {
            2, 3 -> {
                holder.getView<TextView>(R.id.mJiShuTv).visibility = View.VISIBLE
                holder.setText(R.id.mJiShuTv, " ( "+item.videoBean!!.album_num+" 集 ) ")
            }
            4 -> {
                if (item.videoBean!!.new_album_name != null) {
                    holder.getView<TextView>(R.id.mJiShuTv).visibility = View.VISIBLE
                    holder.getView<TextView>(R.id.mScoreTv).visibility = View.GONE
                    holder.setText(R.id.mJiShuTv, "  "+ item.videoBean!!.new_album_name)
                }
            }
        }
        ImgLoader.loadBookCover(holder.getView(R.id.mCoverIv), item.videoBean!!.video_cover)

    }

    init {
        // The app ID picks one of two layouts for type 1. Both are bound by the same convert, so
        // each needs the view IDs it uses.
        if (FunUtils.getAppID() == "jinglingbfq") {
            addItemType(1, R.layout.search_result_item_info_jingling)
        } else {
            addItemType(1, R.layout.search_result_item_info)
        }
        setOnItemClickListener(GatherInfoItemClickListener(this))
    }
}
