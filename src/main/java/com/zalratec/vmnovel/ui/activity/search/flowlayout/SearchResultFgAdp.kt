/*
 * Binds search result entities to list rows of item type 1, with a different row and tag layout
 * when FunUtils.getAppID() equals "jinglingbfq". Each bind fills the title, score, region and
 * year, director and cast, sets the episode or album line by channel, loads the cover and rebuilds
 * the tag strip. Row taps go to ItemClickListener, which reaches back through fragment for a
 * context.
 */
package com.zalratec.vmnovel.ui.activity.search.flowlayout

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.ui.activity.search.SearchResultEntity
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.imgloader.ImgLoader

class SearchResultFgAdp(val fragment: SearchResultFg, data: MutableList<SearchResultEntity>) : BaseMultiItemQuickAdapter<SearchResultEntity, BaseViewHolder>(data) {
    init {
        // The layout is chosen once per adapter, so both variants need every view ID that convert
        // looks up.
        if (FunUtils.getAppID().equals("jinglingbfq")){
            addItemType(1, R.layout.search_result_item_info_jingling)
        }else{
            addItemType(1, R.layout.search_result_item_info)
        }

        setOnItemClickListener(ItemClickListener(this))
    }

    override fun convert(helper: BaseViewHolder, item: SearchResultEntity) {
        // For example, a region of A and year 2021 render as "A · 2021". Null fields here and in
        // the two lines below render as the text null.
        val type = "${item.videoBean!!.video_region_id} · ${item.videoBean!!.video_year}"
        val director = "导演 · " + item.videoBean!!.director
        val starring = "主演 · " + item.videoBean!!.starring

        helper.setText(R.id.mNameTv, item.videoBean!!.video_name)
                .setText(R.id.mScoreTv, item.videoBean!!.score)
                .setText(R.id.region_year, type)
                .setText(R.id.director, director)
                .setText(R.id.starring, starring)

        // Channel 1 adds nothing. Channels 2 and 3 show the episode count when present. Channel 4
        // shows the newest album name and hides the score. A reused row first
        // goes back to no episode text and a shown score.
        helper.getView<TextView>(R.id.mJiShuTv).visibility = View.GONE
        helper.getView<TextView>(R.id.mScoreTv).visibility = View.VISIBLE
        when(item.videoBean!!.video_channel){
            1->{
            }
            2,3->{
                // 是否是连载 也就是集数
                if (  item.videoBean!!.album_num != null  ) {
                    helper.getView<TextView>(R.id.mJiShuTv).visibility = View.VISIBLE

                    // For example, album_num 24 shows " ( 24 集 ) ".
                    helper.setText(R.id.mJiShuTv," ( "+item.videoBean!!.album_num+" 集 ) ")
                }
            }
            4->{
                if (  item.videoBean!!.new_album_name != null  ){
                    helper.getView<TextView>(R.id.mJiShuTv).visibility = View.VISIBLE
                    helper.getView<TextView>(R.id.mScoreTv).visibility = View.GONE

                    helper.setText(R.id.mJiShuTv,"  "+item.videoBean!!.new_album_name)
                }
            }
        }



        ImgLoader.loadBookCover(helper.getView<ImageView>(R.id.mCoverIv), item.videoBean!!.video_cover)




        // Rows are recycled, so the tag strip is emptied first. Without this, an earlier video's
        // tags would stay next to this one's.
        var tablayout = helper.getView<TabLayout>(R.id.search_tabLayout)
        tablayout.removeAllTabs() ;
        // video_tag!! throws when the list is null, and an empty list leaves the strip empty.
        if (item.videoBean!!.video_tag!!.isNotEmpty()) {
            item.videoBean!!.video_tag!!.forEach {

                MLog.e("video_tag==",it)
                var tab = tablayout.newTab()

                val tags = if (FunUtils.getAppID().equals("jinglingbfq")) LayoutInflater.from(fragment.activity).inflate(R.layout.classify_factor_child_text_item_jingling, null)
                else LayoutInflater.from(fragment.activity).inflate(R.layout.classify_factor_child_text_item, null)
                // The empty listener makes the tag view clickable, so a tap on a tag is taken by
                // the tag and not passed on to the row.
                tags.setOnClickListener { }
                val tex = tags.findViewById(R.id.classify_text_child) as CheckedTextView
                tex.setText(it)

                tab.setCustomView(tags)

                tablayout.addTab(tab)
                // Every tag's text is set to white in both layout variants.
                tex.setTextColor(Color.parseColor("#ffffff"))
            }
        }



    }
}
