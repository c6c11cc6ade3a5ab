/*
 * Video record with non-null defaults everywhere except url_http, its only nullable field.
 */
package com.zalratec.vmnovel.data.entity

class MMVideo {
    var video_id: Int = 0
    var album_num: Int = 0
    var video_cover: String = ""
    var times: Long = 0
    var desc: String = ""
    var url_http: String? = null
    var isFinished: Boolean = false
    var fileType: String = ""
}
