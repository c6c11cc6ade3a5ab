/*
 * Handles taps on banner pages. It looks up the tapped entry by page index in the shared list and,
 * when that entry has a non-empty jump_url, opens the detail screen for that number.
 */
package com.zalratec.vmnovel.ui.activity.main.classic.childview

import android.content.Context
import android.view.View
import com.zalratec.vmnovel.data.entity.TvBannerBean
import com.zalratec.vmnovel.utils.FunUtils
import com.stx.xhb.xbanner.XBanner

class BannerItemClickListener(val adapter: ClassicOtherViewAdp, val list: ArrayList<*>) : XBanner.OnItemClickListener {
    override fun onItemClick(xBanner: XBanner?, obj: Any?, view: View, i: Int) {
        if (list[i] != null) {
            if ((list[i] as TvBannerBean).bannerInfo != null){
                val jumpUrl = (list[i] as TvBannerBean).bannerInfo!!.jump_url
                if (jumpUrl.isNotEmpty()) {
                    // the banner page is inflated with the adapter's context
                    val context: Context = view.context
                    // jump_url is converted with toInt, so it has to be a decimal integer string
                    // here.
                    FunUtils.ShowVideoDetail(context, jumpUrl.toInt())
                }
            }
        }
    }
}
