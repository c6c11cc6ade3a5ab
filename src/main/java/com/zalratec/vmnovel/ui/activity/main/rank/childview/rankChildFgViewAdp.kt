/*
 * Binds rank items into rows. Only item type 1 is registered, with the it_rank_item layout, and
 * convert fills those rows from the item's VideoBean while other types bind nothing. The adapter
 * also holds the clickStatus flag that its ItemClickListener reads and sets, and the activity that
 * listener opens details with.
 */
package com.zalratec.vmnovel.ui.activity.main.rank.childview

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.VideoBean
import com.zalratec.vmnovel.utils.imgloader.ImgLoader

class rankChildFgViewAdp(val fragment: RankChildFragment, data: MutableList<RankItem>) : BaseMultiItemQuickAdapter<RankItem, BaseViewHolder>(data) {
    /**
     * This is read once when the adapter is built, so the fragment must be attached then; a null
     * activity fails the cast.
     */
    var activity: Activity = fragment.activity as Activity

    init {
        addItemType(1, R.layout.it_rank_item)
        setOnItemClickListener(ItemClickListener(this@rankChildFgViewAdp))
    }

    var clickStatus: Boolean = false

    private fun bindVideo(holder: BaseViewHolder, video: RankItem) {
        val bean: VideoBean = video.video!!
        holder.setText(com.ranking.yingshitjdq.R.id.mNameTv, bean.video_name)
                .setText(com.ranking.yingshitjdq.R.id.mScoreTv, bean.score)
                .setText(R.id.id_daoyan, bean.director)
                .setText(R.id.id_leixing, bean.video_type)
                .setText(R.id.id_zhuyan, bean.starring)

        // A reused holder starts from the layout's state: no episode label, score shown.
        holder.getView<TextView>(R.id.mJiShuTv).setVisibility(View.GONE)
        holder.getView<TextView>(com.ranking.yingshitjdq.R.id.mScoreTv).setVisibility(View.VISIBLE)
        with(bean) {
            // The channel picks the episode label: 1 keeps the defaults, and 2 and 3 show the
            // album count, e.g. album_num 12 gives " ( 12 集 ) ". Channel 4 shows the new album
            // name in place of the score, but only when a name is set; other values keep the
            // defaults.
            when (bean.video_channel) {
                1 -> {
                }
                2, 3 -> {
                    holder.getView<TextView>(R.id.mJiShuTv).setVisibility(View.VISIBLE)
                    holder.setText(R.id.mJiShuTv, " ( $album_num 集 ) ")
                }
                4 -> {
                    if (null != new_album_name) {
                        holder.getView<TextView>(R.id.mJiShuTv).setVisibility(View.VISIBLE)
                        holder.getView<TextView>(com.ranking.yingshitjdq.R.id.mScoreTv).setVisibility(View.GONE)
                        holder.setText(R.id.mJiShuTv, "  $new_album_name")
                    }
                }
            }
        }

        val iv = holder.getView<ImageView>(com.ranking.yingshitjdq.R.id.mCoverIv)
        ImgLoader.loadBookCover(iv, bean.video_cover)
    }

    override fun convert(helper: BaseViewHolder, rankResultEntity: RankItem) {
        when (rankResultEntity.itemType) {
            1 -> this.bindVideo(helper, rankResultEntity)
            else -> {
            }
        }
    }
}
