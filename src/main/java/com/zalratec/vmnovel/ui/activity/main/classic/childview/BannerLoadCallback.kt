package com.zalratec.vmnovel.ui.activity.main.classic.childview

import android.view.View
import com.zalratec.vmnovel.data.entity.TvBannerBean
import com.zalratec.vmnovel.utils.MLog

/**
 * Receives the ad view, or null if it failed to load. The first call sets bannerLoadDone, so later
 * calls return until it is reset.
 */
class BannerLoadCallback(val adapter: ClassicOtherViewAdp, val merchant: String, val isShowBanner: Boolean) : (View?) -> Unit {
    override fun invoke(adView: View?) {
        if (adapter.bannerLoadDone == true) {
            return
        }

        //不展示banner的时候
        if (adView == null) {
            //广告没有加载出来的时候，隐藏不显示
            adapter.bannerLoadDone = true
            adapter.bannerView = null
            MLog.e("mBanner", "加载失败移除view" + merchant)
        } else {
            //广告正常展示的时候
            adapter.bannerView = adView!!
            val homeBannerList = ArrayList<TvBannerBean>()
            var idx = 0
            // When isShowBanner is set, the ad entry is inserted second. For example, A, B, C
            // becomes A, ad, B, C. A single banner never reaches idx 1, so it gets no ad.
            adapter.bannerItem!!.bannerList!!.forEach { bannerItem ->
                if (idx == 1 && isShowBanner) {
                    val addBaner = TvBannerBean()
                    addBaner.isAdsBaner = true
                    addBaner.index = idx
                    homeBannerList.add(addBaner)
                    ++idx
                }
                //添加banner
                homeBannerList.add(bannerItem)
                ++idx
            }
            adapter.bannerItem!!.bannerList = homeBannerList
            // bannerHolder and bannerItem must already be set when this runs.
            adapter.setBookCityBanner(adapter.bannerHolder!!, adapter.bannerItem!!)
            adapter.bannerLoadDone = true
        }
    }
}
