/*
 * Banner entry: a cover and a jump_url, each empty text by default.
 */
package com.zalratec.vmnovel.data.entity

class NavBannerItemBean {
    var cover: String = ""
    var jump_url: String = ""
}
