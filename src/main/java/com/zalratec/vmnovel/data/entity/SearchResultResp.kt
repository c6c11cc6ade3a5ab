/*
 * Search results held as a nullable VideoBean list in video_list.
 */
package com.zalratec.vmnovel.data.entity

class SearchResultResp : BaseBean() {
    var video_list: List<VideoBean>? = null
}
