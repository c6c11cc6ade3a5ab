/*
 * Video list item; all fields default to empty or 0 except new_album_name, which is nullable.
 */
package com.zalratec.vmnovel.data.entity

class NavVideoItemBean {
    var video_id: Int = 0
    var video_name: String = ""
    var score: String = ""
    var video_cover: String = ""
    var short_video: String = ""
    var album_num: Int = 0
    var video_channel: Int = 0
    var new_album_name: String? = null
}
