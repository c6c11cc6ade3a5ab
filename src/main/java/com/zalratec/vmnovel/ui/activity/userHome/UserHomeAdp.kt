/*
 * Binds SearchResultEntity rows for the user home list, with each row showing one video's name,
 * score, region and year, director, starring, episode text and cover. The adapter registers item
 * type 1 only, which is the type UserHomeAt.initBlock gives every entity it builds. It also wires
 * row clicks to ItemClickListener, which reaches the screen through the activity field. The
 * adapter reads all its data through getVideoBean(), and the !! calls rely on every row carrying a
 * video.
 */
package com.zalratec.vmnovel.ui.activity.userHome

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.ui.activity.search.SearchResultEntity
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.imgloader.ImgLoader

class UserHomeAdp(val activity: UserHomeAt, data: MutableList<SearchResultEntity>): BaseMultiItemQuickAdapter<SearchResultEntity, BaseViewHolder>(data) {

    init {
        // The "jinglingbfq" app ID gets its own row layout, and every other app ID uses the
        // default; both layouts must hold the same view ids that convert sets.
        var layoutId = if(FunUtils.getAppID() == "jinglingbfq") R.layout.search_result_item_info_jingling else R.layout.search_result_item_info
            addItemType(1, layoutId)

        setOnItemClickListener(ItemClickListener(this))
    }



    override fun convert(holder: BaseViewHolder, t: SearchResultEntity) {
        // For example, a region id of 5 and a year of 2020 give "5 · 2020".
        val region_year = "${t.getVideoBean()!!.video_region_id} · ${t.getVideoBean()!!.video_year}"
        val director = "导演 · ${t.getVideoBean()!!.director}"
        val starring = "主演 · ${t.getVideoBean()!!.starring }"

        holder.setText(R.id.mNameTv, t.getVideoBean()!!.video_name)
            .setText(R.id.mScoreTv, t.getVideoBean()!!.score)
            .setText(R.id.region_year, region_year)
            .setText(R.id.director, director)
            .setText(R.id.starring, starring)
        // Channels 2 and 3 show the episode count, e.g. " ( 24 集 ) ". Channel 4 hides the score
        // and shows new_album_name, but only when it is present. A reused row first goes back to no
        // episode text and a shown score.
        holder.getView<TextView>(R.id.mJiShuTv).visibility = View.GONE
        holder.getView<TextView>(R.id.mScoreTv).visibility = View.VISIBLE
        when (t.getVideoBean()!!.video_channel) {
            2, 3 -> {
                    holder.getView<TextView>(R.id.mJiShuTv).visibility = View.VISIBLE
                    holder.setText(R.id.mJiShuTv, " ( ${t.getVideoBean()!!.album_num} 集 ) ")
            }

            4 -> {
                if (t.getVideoBean()!!.new_album_name != null) {
                    holder.getView<TextView>(R.id.mJiShuTv).visibility = View.VISIBLE
                    holder.getView<TextView>(R.id.mScoreTv).visibility = View.GONE
                    holder.setText(R.id.mJiShuTv, "  ${t.getVideoBean()!!.new_album_name}")
                }
            }
        }
        // The cover is loaded on every bind, so a reused row gets its image replaced.
        ImgLoader.loadBookCover(holder.getView<ImageView>(R.id.mCoverIv), t.getVideoBean()!!.video_cover)

    }


}
