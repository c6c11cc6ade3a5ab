/*
 * Binds search result entries to rows of the recommendation list. The constructor picks the row
 * layout for item type 1 from the app id and installs an item click listener that is given this
 * adapter. convert fills each row from the entry's video bean and uses the channel to decide
 * whether the episode label or the score is shown.
 */
package com.zalratec.vmnovel.ui.activity.Recommend

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.ui.activity.search.SearchResultEntity
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.imgloader.ImgLoader

class RecommendAdp(val activity : RecommendAt, data: MutableList<SearchResultEntity>) : BaseMultiItemQuickAdapter<SearchResultEntity, BaseViewHolder>(data) {

    init {
        // Only the app id jinglingbfq gets its own row layout; any other id uses the default one.
        if(FunUtils.getAppID().equals("jinglingbfq")) {
            addItemType(1, R.layout.search_result_item_info_jingling)
        }else{
            addItemType(1, R.layout.search_result_item_info)
        }

        setOnItemClickListener(RecommendItemClickListener(this))

            }

    override fun convert(helper: BaseViewHolder, item: SearchResultEntity) {

        // Worked example: a region value X and year 2020 give "X · 2020". The director and
        // starring lines follow the same pattern with a fixed label in front. A null video bean
        // throws here.
        var regionYear = item!!.videoBean!!.video_region_id + " · " + item!!.videoBean!!.video_year

                var director = "导演" + " · " + item!!.videoBean!!.director
        var starring = "主演" + " · " + item!!.videoBean!!.starring

                // The name, score and cover view ids come from a different package's R class,
                // while the other ids use this app's R.
                helper!!.setText(com.ranking.yingshitjdq.R.id.mNameTv, item.videoBean!!.video_name)
            .setText(com.ranking.yingshitjdq.R.id.mScoreTv, item.videoBean!!.score)
            .setText(R.id.region_year,regionYear)
            .setText(R.id.director,director )
            .setText(R.id.starring,starring )



        // Channels 2 and 3 show an episode count. Channel 4 shows the latest album name instead of
        // the score, but only when that name is non-null. A reused holder starts from the layout's
        // state: no episode label, score shown.
        helper.getView<TextView>(R.id.mJiShuTv).visibility = View.GONE
        helper.getView<TextView>(com.ranking.yingshitjdq.R.id.mScoreTv).visibility = View.VISIBLE
        when(item!!.videoBean!!.video_channel){
            2,3->{
                helper.getView<TextView>(R.id.mJiShuTv).visibility = View.VISIBLE
                // For example, an album_num of 12 shows " ( 12 集 ) ".
                helper.setText(R.id.mJiShuTv, " ( " + item!!.videoBean!!.album_num + " 集 ) ")


            }

            4->{
                // When the name is null, the row keeps the score visible and the episode label
                // hidden.
                if(item!!.videoBean!!.new_album_name!=null) {
                    helper.getView<TextView>(R.id.mJiShuTv).visibility = View.VISIBLE
                    helper.getView<TextView>(com.ranking.yingshitjdq.R.id.mScoreTv).visibility = View.GONE

                    helper.setText(
                        R.id.mJiShuTv,
                        "  " + item!!.videoBean!!.new_album_name
                    )

                }
            }
        }



        // The cover is loaded from the bean's cover value for every channel.
        ImgLoader.loadBookCover(helper.getView<ImageView>(com.ranking.yingshitjdq.R.id.mCoverIv), item.videoBean!!.video_cover)

    }
}
