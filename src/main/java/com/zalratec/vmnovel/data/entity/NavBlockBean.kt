/*
 * Named block with an id and a nullable list of video items.
 */
package com.zalratec.vmnovel.data.entity

class NavBlockBean {
    var block_id: Int = 0
    var name: String = ""
    var video_list: List<NavVideoItemBean>? = null
}
