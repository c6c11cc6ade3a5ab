/*
 * Like NavVideoItemBean, but every field is nullable and starts null, ids included.
 */
package com.zalratec.vmnovel.data.entity

class TvBean {
    var tv_name: String? = null
    var tv_score: String? = null
    var tv_cover: String? = null
    var tv_id: Int? = null
    var album_num: Int? = null
    var video_channel: Int? = null
    var new_album_name: String? = null
}
