/*
 * Banner slot: an isAdsBaner flag, an index and a nullable bannerInfo, null by default.
 */
package com.zalratec.vmnovel.data.entity

class TvBannerBean {
    var isAdsBaner: Boolean = false
    var index: Int = 0
    var bannerInfo: NavBannerItemBean? = null
}
