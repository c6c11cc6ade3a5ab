/*
 * Observer for the album request. On success it hands the parsed VideoAlbumBean to the fragment's
 * initAnthology. A failure only runs the base handling, so initAnthology is not called then.
 */
package com.zalratec.vmnovel.video.detail

import com.zalratec.vmnovel.data.entity.VideoAlbumBean
import com.zalratec.vmnovel.data.rxjava.SimpleObserver
import com.zalratec.vmnovel.utils.MLog

class VideoAlbumCallback(private val fragment: VideoDownloadFragment) :
    SimpleObserver<VideoAlbumBean>() {

    override fun onSuccess(t: VideoAlbumBean) {
        super.onSuccess(t)
        MLog.e("initVideoAnthology", "initVideoAnthology")
        fragment.initAnthology(t)
    }

    /**
     * Target class the base observer parses the response into.
     */
    override fun getClassType(): Class<VideoAlbumBean> =
        VideoAlbumBean::class.java

    override fun onFail(reason: String, errcode: Int?) {
        super.onFail(reason, errcode)
    }

    /**
     * The raw JSON is logged after the base processing.
     */
    override fun onJsonData(reason: String) {
        super.onJsonData(reason)
        MLog.e("VideoAlbum：：", reason)
    }
}
