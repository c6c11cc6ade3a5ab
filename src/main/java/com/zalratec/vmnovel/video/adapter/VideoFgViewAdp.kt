/*
 * Binds the rows of a video detail list in a RecyclerView, drawing each row by the entity's
 * itemType: 0 introduction, 1 horizontal episode strip, 2 feed ad, 3 recommend text, 4 another
 * video. The layout for each type depends on the app ID, but both sets register the same five type
 * numbers, so convert dispatches the same way either way. The episode strip is bound once and held
 * in mRcy. A click on a type 4 row clears mRcy and asks the fragment to load that video, so the
 * next type 1 bind builds the strip again. AlbumViewHolder draws one episode cell and marks the
 * fragment's current episode.
 */
package com.zalratec.vmnovel.video.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalratec.vmnovel.AppConfig
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.VideoAlbumBeanItem
import com.zalratec.vmnovel.utils.FileUtils
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.imgloader.ImgLoader
import com.zalratec.vmnovel.utils.manager.AdManagerCSJ
import com.zalratec.vmnovel.utils.manager.AdManagerGDT
import com.zalratec.vmnovel.utils.manager.AdManagerJHCSJ
import com.zalratec.vmnovel.video.entity.VideoResultEntity
import com.zalratec.vmnovel.video.detail.VideoDownloadFragment
import pl.droidsonroids.gif.GifImageView

/**
 * mFragment supplies the loading flag, play state and the load, play and show-all callbacks that
 * the rows call back into.
 */
class VideoFgViewAdp(var mFragment: VideoDownloadFragment, data: MutableList<VideoResultEntity>) : BaseMultiItemQuickAdapter<VideoResultEntity, BaseViewHolder>(data) {
    /**
     * Holds the episode RecyclerView once it is bound. While it is non-null, setAnthology returns
     * at once. The type 4 click sets it back to null.
     */
    var mRcy:RecyclerView? = null

    init {
        if ( FunUtils.getAppID()== "jinglingbfq"){
            addItemType( 0, R.layout.it_video_introduction_jingling)
            addItemType( 2, R.layout.ad_video_info_stream_jingling)
            addItemType( 1, R.layout.it_video_anthology_jingling)
            addItemType( 3, R.layout.it_video_recommend_jingling)
            addItemType( 4, R.layout.classify_tv_info_item_jingling)


        }else{
            addItemType( 0, R.layout.it_video_introduction)
            addItemType( 2, R.layout.ad_video_info_stream)
            addItemType( 1, R.layout.it_video_anthology)
            addItemType( 3, R.layout.it_video_recommend)
            addItemType( 4, R.layout.classify_tv_info_item)
        }




        // Type 2 clicks only log. Type 4 clicks load the row's video. Other types are ignored.
        // getVideoBean()!! throws if a type 4 entity has no video bean.
        setOnItemClickListener()
        { adapter, view, position ->

            val item = adapter.getItem(position) as VideoResultEntity
            when (item.itemType) {
                2 -> {
                    MLog.e("点击了信息流广告")
                }
                4 ->
                    if (!mFragment.isLoading()) {
                        mRcy=null
                        mFragment.loadVideo(item.getVideoBean()!!.getVideo_id())

                    }
            }
        }
    }

    /**
     * Binds a type 4 row. If the entity has no video bean, the row keeps whatever a previous
     * binding left in it.
     */
    private fun setTvList(holder: BaseViewHolder?, item: VideoResultEntity?) {
        var data = item!!.getVideoBean()
        if (data != null) {
            holder!!.setText(R.id.mNameTv, data.getVideo_name())
                    .setText(R.id.mScoreTv, data.getScore())
            // Channel 1 adds nothing. Channels 2 and 3 show the episode count. Channel 4 shows the
            // newest album name in place of the score. A reused row first goes back to no episode
            // text and a shown score.
            holder.getView<TextView>(R.id.mJiShuTv).visibility = View.GONE
            holder.getView<TextView>(R.id.mScoreTv).visibility = View.VISIBLE
            when (data.getVideo_channel()) {
                1 ->
                {

                }

                // For example, an album_num of 12 gives " ( 12 集 ) ". A null count leaves the
                // episode text hidden from the reset above.
                2, 3 ->
                    if (data.getAlbum_num() != null) {
                        holder.getView<TextView>(R.id.mJiShuTv).visibility = View.VISIBLE
                        holder.setText(R.id.mJiShuTv, " ( " + data.getAlbum_num() + " 集 ) ")
                    }
                4 -> {

                    if (data.getNew_album_name() != null) {
                        holder.getView<TextView>(R.id.mJiShuTv).visibility = View.VISIBLE
                        holder.getView<TextView>(R.id.mScoreTv).visibility = View.GONE
                        holder.setText(R.id.mJiShuTv, "  " + data.getNew_album_name())
                    }
                }
            }
            ImgLoader.loadBookCover(holder.getView(R.id.mCoverIv), data.getVideo_cover())
        }
    }

    fun setIntroduction(holder: BaseViewHolder?, item: VideoResultEntity?) {
        var data = item!!.getVideoBean()
        if (data != null) {
            holder!!.getView<TextView>(R.id.video_name).text =data.getVideo_name()
            holder.getView<TextView>(R.id.video_author).text =data.getUser_name()
            // Joins five fields with "·", for example score, language, year, channel name and type
            // in that order.
            holder.getView<TextView>(R.id.video_info).text = data.getScore() + "·" + data.getVideo_language() + "·" + data.getVideo_year() + "·" + data.getVideo_channel_name() + "·" + data.getVideo_type()
            holder.getView<TextView>(R.id.btn_jianjie).setOnClickListener(
                     AnthologyToggleListener(this, holder, item))

            // The avatar is loaded only for a non-empty cover URL. Otherwise the ImageView keeps
            // whatever it already shows.
            if (data.getUser_cover().length > 0) {
                ImgLoader.loadCircleImg(holder.getView<ImageView>(R.id.rl_img), data.getUser_cover())
            }
            holder.getView<LinearLayout>(R.id.user_layout).setOnClickListener(
                     AuthorClickListener(this, holder, item))
        }
    }
    fun setRecommend_text(holder: BaseViewHolder?, item: VideoResultEntity?) {
        var data = item!!.getVideoBean()
    }

    /**
     * If the entity has no album bean, mRcy stays null, so a later bind of this row tries again.
     */
    fun setAnthology(holder: BaseViewHolder?, item: VideoResultEntity?) {
        // 选集列表只初始化一次，切换视频时会重置 mRcy
        if (mRcy!= null){
            return
        }
        var data = item!!.getAlbumBean()
        if (data != null) {
            mRcy = holder!!.getView<RecyclerView>(R.id.mRecyclerView)
            // The adapter and layout manager are attached unless the list already shows this album,
            // so a row still showing the previous video's episodes gets this one's.
            if ((mRcy!!.adapter as? VideoAnthologyAdapter)?.album !== data) {
                holder.getView<TextView>(R.id.btn_chakan_quanji).setOnClickListener{
                    mFragment.showAllEpisodes()
                }
                // A horizontal list, one cell per episode.
                mRcy!!.layoutManager = LinearLayoutManager(mFragment.context, LinearLayoutManager.HORIZONTAL, false)
                mRcy!!.adapter = VideoAnthologyAdapter(data, this, holder)
                mRcy!!.adapter!!.notifyDataSetChanged()
                // Episodes are 1-based and adapter positions are 0-based. If episode 5 is playing,
                // the list scrolls to position 4.
                mRcy!!.scrollToPosition(mFragment.getPlayState().getCurrentEpisode()-1)


            }

        }

    }

    /**
     * Merchant chooses the ad source. If it is GDT but the GDT manager isn't initialised, the
     * current merchant is asked for again. If that is still GDT, the isInit check below shows
     * nothing.
     */
    fun setAdView(holder: BaseViewHolder?, item: VideoResultEntity?, Merchant: String) {
        var merchant = Merchant
        if (merchant == AppConfig.GDT && !AdManagerGDT.isInit()) {
            merchant = FunUtils.getCurAdMerchant("VIDEO_STREAM")
        }
        // If VIDEO_STREAM ads are off or the app-wide flag is false, the container is not touched
        // at all.
        if (FunUtils.AdsIsOpen("VIDEO_STREAM")&&XsApp.adsEnabled) {
            val feedContainer = holder!!.getView<FrameLayout>(R.id.layout_feed)
            // Clearing and hiding first keeps a recycled row from showing an earlier ad. The row
            // stays hidden when no ad can be taken.
            feedContainer.removeAllViews()
            feedContainer.visibility = View.GONE
            // Counts binds per merchant under the key "VIDEO_STREAM=<merchant>", for example from
            // 3 to 4. It counts even when no ad is available.
            SPUtils.getInstance().put("VIDEO_STREAM=$merchant", SPUtils.getInstance().getInt("VIDEO_STREAM=$merchant", 0) + 1)
            MLog.e("信息流展示", merchant)
            if (merchant == AppConfig.CSJ) {
                var ad = AdManagerCSJ.popShuJiaListFeed()
                if (ad != null) {
                    // The CSJ view arrives through a callback and is added only if it is non-null.
                    FunUtils.bindAdListener(ad) { view: View? ->
                        if (view != null) {
                            feedContainer.addView(view)
                            feedContainer.visibility = View.VISIBLE
                        }

                    }

                }
            } else if (merchant == AppConfig.GDT) {
                MLog.e("isInit == ", AdManagerGDT.isInit())
                if (AdManagerGDT.isInit()) {
                    var ad = AdManagerGDT.popShuJiaListFeed()
                    if (ad != null) {
                        // The GDT view is attached before render is called on it.
                        feedContainer.addView(ad)
                        ad.render()
                        feedContainer.visibility = View.VISIBLE
                    }
                }
            } else if (merchant == AppConfig.JHCSJ) {
                var ad = AdManagerJHCSJ.popShuJiaListFeed()
                if (ad != null) {
                    // The JHCSJ ad is turned into a view by FileUtils.getExpressAdView before it
                    // is added.
                    feedContainer.addView(FileUtils.getExpressAdView(feedContainer, ad))
                    feedContainer.visibility = View.VISIBLE
                }
            }
        }

    }

    /**
     * The ad merchant is read again on each bind of a type 2 row, so rebinding can switch source.
     */
    override fun convert(holder: BaseViewHolder, item: VideoResultEntity) {
        when (item?.itemType) {
            0 -> setIntroduction(holder, item)
            1 -> setAnthology(holder,item)
            3 -> setRecommend_text(holder,item)
            4 -> setTvList(holder,item)
            2 -> {
                setAdView(holder, item, FunUtils.getCurAdMerchant("VIDEO_STREAM"))
            }



        }
    }

    /**
     * Inner so that it can read the fragment's play state and start playback.
     */
    inner class AlbumViewHolder(var rootView: View) : RecyclerView.ViewHolder(rootView) {
        /**
         * position is 0-based. It is compared with the current episode minus 1 and passed on
         * as position+1, so both match the 1-based episode number.
         */
        fun bindAlbumItem(data: VideoAlbumBeanItem, position: Int) {
           val lab_num =rootView.findViewById( R.id.lab_num) as TextView
            lab_num.text = data.getAlbum_name().toString()
            val xuanji_bg =rootView.findViewById( R.id.xuanji_bg) as LinearLayout
            val bofang_status =rootView.findViewById(R.id.bofang_status) as  GifImageView
            // If episode 3 is playing, the cell at position 2 gets the highlighted background and
            // the playing GIF. Every other cell gets the grey background, with drawables chosen by
            // app ID.
            if (position == mFragment.getPlayState().getCurrentEpisode()-1) {//当前播放的集
                xuanji_bg.background = mFragment.resources.getDrawable(if (FunUtils.getAppID() == "jinglingbfq") R.drawable.buttonstyle_lanbian else R.drawable.buttonstyle_jinbian)
                bofang_status.visibility = View.VISIBLE
            } else {
                xuanji_bg.background = mFragment.resources.getDrawable(if (FunUtils.getAppID() == "jinglingbfq") R.drawable.buttonstyle_qianhui else R.drawable.buttonstyle_hui)
                bofang_status.visibility = View.GONE
            }
            xuanji_bg.setOnClickListener {
                // Converts the 0-based position back to a 1-based episode number before it asks
                // the fragment to play.
                mFragment.playEpisode(position+1,2)
            }

        }


    }
}
