/*
 * Video id and album number, both Ints defaulting to 0.
 */
package com.zalratec.vmnovel.data.entity

class VideoTgBeanItem {
    var video_id: Int = 0
    var album_num: Int = 0
}
