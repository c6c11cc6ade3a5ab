package com.zalratec.vmnovel.data.entity

/**
 * Every field has a default, so a no-argument constructor exists; unset text reads as empty and
 * numbers as 0.
 */
class VideoBean{
    var album_num: Int = 0
    var video_id: Int = 0
    var video_channel: Int = 0
    /**
     * Can be null, like new_album_name, unlike the other fields.
     */
    var video_tag: List<String>? = null
    var score: String = ""
    var clear: String = ""
    var director: String = ""
    var update_time: Int = 0
    var video_brief: String = ""
    var video_name: String = ""
    var video_read_num: Int = 0
    var video_author: String = ""
    var new_album_name: String? = null
    var short_video: String = ""
    var video_cover: String = ""
    var video_channel_name: String = ""
    var video_type: String = ""
    var video_year: String = ""
    var video_region_id: String = ""
    var starring: String = ""
    var video_language: String = ""
    var video_is_action: Int = 0
    var user_cover: String = ""
    var user_name: String = ""
    var user_id: Int = 0
}
