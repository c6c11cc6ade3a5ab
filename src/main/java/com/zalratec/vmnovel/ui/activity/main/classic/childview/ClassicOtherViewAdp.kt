/*
 * Binds a mixed list of banner, title and tv info rows, with layouts picked by app id at
 * construction and convert dispatching on itemType. Banner rows share state: the first banner
 * item, the latest holder and the XBanner. LoadBanner separately requests a banner ad, guarded by
 * bannerLoadDone and bannerView.
 */
package com.zalratec.vmnovel.ui.activity.main.classic.childview

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.TvBean
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.imgloader.ImgLoader
import com.zalratec.vmnovel.utils.manager.AdManager
import com.stx.xhb.xbanner.XBanner

class ClassicOtherViewAdp(val fragment:ClassicOtherFragment, data: MutableList<ClassicOtherResultEntity>) :
        BaseMultiItemQuickAdapter<ClassicOtherResultEntity, BaseViewHolder>(data) {

    var clickLocked = false
    var bannerItem: ClassicOtherResultEntity? = null
    /**
     * Cast at construction, so the fragment must already have an activity, or the cast of null
     * throws.
     */
    var activity:Activity = fragment.activity as Activity
    /**
     * Once true, LoadBanner returns at once; nothing in this class sets it.
     */
    var bannerLoadDone = false

    init {
        // Two app ids share one set of layouts, a third has its own, and any other id registers no
        // layout for the three types.
        when (FunUtils.getAppID()) {
            "ystuijian" -> {
                addItemType(ClassicOtherResultEntity.ItemType.banner(), R.layout.it_sc_banner)
                addItemType(ClassicOtherResultEntity.ItemType.title(), R.layout.it_ic_classic_title)
                addItemType(ClassicOtherResultEntity.ItemType.tvInfo(), R.layout.classify_tv_info_item)
            }
            "shituaz" -> {
                addItemType(ClassicOtherResultEntity.ItemType.banner(), R.layout.it_sc_banner)
                addItemType(ClassicOtherResultEntity.ItemType.title(), R.layout.it_ic_classic_title)
                addItemType(ClassicOtherResultEntity.ItemType.tvInfo(), R.layout.classify_tv_info_item)
            }
            "jinglingbfq" -> {
                addItemType(ClassicOtherResultEntity.ItemType.banner(), R.layout.it_sc_banner_jingling)
                addItemType(ClassicOtherResultEntity.ItemType.title(), R.layout.it_ic_classic_title_jingling)
                addItemType(ClassicOtherResultEntity.ItemType.tvInfo(), R.layout.classify_tv_info_item_jingling)
            }
        }
        setOnItemClickListener(ClassicOtherClickListener(this))

    }

    /**
     * XBanner of the latest bound banner row; null until a banner row is bound.
     */
    var mBanner: XBanner? = null
    fun setBookCityBanner(holder: BaseViewHolder, item: ClassicOtherResultEntity) {
        // Only the first banner item bound is kept, so later banner data is ignored and a rebind
        // shows the first list.
        if (bannerItem==null){
            bannerItem = item
        }
        bannerHolder = holder
        // Null banners count as empty, so the banner is hidden and no click listener or loader is
        // set.
        val banners = bannerItem!!.banners ?: ArrayList()
        mBanner = holder.getView(R.id.mBanner)
        if (banners.size == 0) {
            mBanner!!.visibility = View.GONE
            return
        }
        mBanner!!.visibility = View.VISIBLE
        // Autoplay needs more than one entry: 1 banner stays still, 3 rotate.
        mBanner!!.setAutoPlayAble(banners.size > 1)
        mBanner!!.setBannerData(R.layout.it_banner, banners)
        //设置XBanner条目点击事件
        mBanner!!.setOnItemClickListener(BannerItemClickListener(this,banners))
        // The loader gets the same list as the click listener above, so a position means the same
        // entry in both.
        mBanner!!.loadImage(BannerLoader(this,banners))
    }

    private fun setTvList(holder: BaseViewHolder, item: ClassicOtherResultEntity) {
        val tvBean: TvBean = item.tvBean
        holder.setText(com.ranking.yingshitjdq.R.id.mNameTv, tvBean.tv_name).setText(com.ranking.yingshitjdq.R.id.mScoreTv, tvBean.tv_score)
        val channel: Int? = tvBean.video_channel
        // Channel 1 adds nothing. Channels 2 and 3 show the episode count, e.g. album_num 12 gives
        // " ( 12 集 ) ". Channel 4 shows new_album_name and hides the score instead. A reused holder
        // starts from the layout's state: no episode label, score shown.
        holder.getView<TextView>(R.id.mJiShuTv).visibility = View.GONE
        holder.getView<TextView>(com.ranking.yingshitjdq.R.id.mScoreTv).visibility = View.VISIBLE
        // A null channel or any value other than 2, 3 or 4 takes this empty path, keeping the
        // reset state.
        if (channel != null && channel == 1) {
        } else if (channel != null && channel == 2) {
            // A null album_num leaves the label hidden from the reset above.
            if (tvBean.album_num != null) {
                holder.getView<TextView>(R.id.mJiShuTv).visibility = View.VISIBLE
                holder.setText(R.id.mJiShuTv, " ( " + tvBean.album_num + " 集 ) ")
            }
        } else if (channel != null && channel == 3) {
            if (tvBean.album_num != null) {
                holder.getView<TextView>(R.id.mJiShuTv).visibility = View.VISIBLE
                holder.setText(R.id.mJiShuTv, " ( " + tvBean.album_num + " 集 ) ")
            }
        } else if (channel != null && channel == 4) {
            // A null new_album_name on channel 4 keeps the score visible and the label hidden.
            if (tvBean.new_album_name != null) {
                holder.getView<TextView>(R.id.mJiShuTv).visibility = View.VISIBLE
                holder.getView<TextView>(com.ranking.yingshitjdq.R.id.mScoreTv).visibility = View.GONE
                holder.setText(R.id.mJiShuTv, "  " + tvBean.new_album_name)
            }
        }
        ImgLoader.loadBookCover(holder.getView<ImageView>(com.ranking.yingshitjdq.R.id.mCoverIv), tvBean.tv_cover)
    }

    fun setTitle(helper: BaseViewHolder, item: ClassicOtherResultEntity) {
        helper.setText(com.ranking.yingshitjdq.R.id.title_name, item.title)
    }
    /**
     * An itemType outside the three known types binds nothing.
     */
    override fun convert(helper: BaseViewHolder, item: ClassicOtherResultEntity) {
        val type = item.itemType
        if (type == ClassicOtherResultEntity.ItemType.banner()) {
            setBookCityBanner(helper, item)
        } else if (type == ClassicOtherResultEntity.ItemType.title()) {
            setTitle(helper, item)
        } else if (type == ClassicOtherResultEntity.ItemType.tvInfo()) {
            setTvList(helper, item)
        }
    }
    var bannerView: View? = null
    /**
     * Holder of the most recent banner row, replaced on each banner bind.
     */
    var bannerHolder: BaseViewHolder? = null
    /**
     * Returns at once once bannerLoadDone is set. Otherwise it requests a banner only when banner
     * ads are open and no bannerView is held yet.
     */
    fun LoadBanner(container: LinearLayout) {
        if (bannerLoadDone) {
            return
        }
        // Checked on every call, so a banner can be requested later once ads are open.
        val adCacheStatus = FunUtils.AdsIsOpen("BANNER")
        if (!bannerLoadDone&&adCacheStatus&&bannerView==null){
            val merchant = FunUtils.getCurAdMerchant("BANNER")
            // The open flag passed on is always true here.
            AdManager.loadBanner(container, merchant, "BANNER", 0, BannerLoadCallback(this, merchant, adCacheStatus))
        }
    }

}
