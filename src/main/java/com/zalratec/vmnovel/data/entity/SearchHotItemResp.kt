/*
 * Hot-search group: a cover, empty by default, and a nullable item list.
 */
package com.zalratec.vmnovel.data.entity

class SearchHotItemResp {
    var cover: String = ""
    var video_list: List<NavVideoItemBean>? = null
}
