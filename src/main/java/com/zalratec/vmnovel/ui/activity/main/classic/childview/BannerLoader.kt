/*
 * Binds each banner page. An ad placeholder page gets the adapter's ad view moved into its
 * container, and any other page loads its bannerInfo cover image into bannerIv.
 */
package com.zalratec.vmnovel.ui.activity.main.classic.childview

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.TvBannerBean
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.UIUtils
import com.zalratec.vmnovel.utils.imgloader.ImgLoader
import com.stx.xhb.xbanner.XBanner

class BannerLoader(val adapter: ClassicOtherViewAdp, val list: ArrayList<*>) : XBanner.XBannerAdapter {
    override fun loadBanner(xBanner: XBanner?, o: Any?, view: View, i: Int) {
        val bannerIv = view.findViewById<ImageView>(R.id.bannerIv)
        val container = view.findViewById<LinearLayout>(R.id.container)
        val bannerTvBean = (o as TvBannerBean)
        if (bannerTvBean.isAdsBaner) {
            // The GONE check makes the ad view attach only on the first bind of this container;
            // later binds find it VISIBLE and fall through to image loading.
            if (container.visibility == View.GONE) {
                container.removeAllViews()
                container.visibility = View.VISIBLE
                val aView = adapter.bannerView
                if (aView != null) {
                    //将BannerView添加到第二页
                    UIUtils.removeFromParent(adapter.bannerView)
                    container.addView(aView)
                }
                return
            }
        }
        try {
            val navBannerItemBean = bannerTvBean.bannerInfo ?: return
            ImgLoader.loadBanner(bannerIv, navBannerItemBean.cover, 0)
        } catch (e: Exception) {
            MLog.e("Exception", "null!!!")
        }

    }
}
