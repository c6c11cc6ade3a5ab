/*
 * Album list response: a nullable list of VideoAlbumBeanItem entries under data.
 */
package com.zalratec.vmnovel.data.entity

class VideoAlbumBean : BaseBean() {
    var data: List<VideoAlbumBeanItem>? = null
}
