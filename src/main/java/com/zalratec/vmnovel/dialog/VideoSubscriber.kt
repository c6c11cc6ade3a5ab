/*
 * Fills a TgVideoDialog when a VideoBean arrives. It shows btn_qianwang, stores the bean on the
 * dialog, sets the name, score and cover, and saves TG_IS_SHOW as true in shared preferences.
 * Completion and errors are ignored, so a failed load leaves the dialog as its layout set it.
 */
package com.zalratec.vmnovel.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.SPUtils
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.VideoBean
import com.zalratec.vmnovel.utils.imgloader.ImgLoader

import rx.Subscriber

class VideoSubscriber internal constructor(private val dialog: TgVideoDialog) :
    Subscriber<VideoBean>() {
    override fun onCompleted() {}
    override fun onError(e: Throwable?) {}
    override fun onNext(video: VideoBean?) {
        dialog.findViewById<TextView>(R.id.btn_qianwang).visibility = View.VISIBLE
        dialog.videoBean = video
        var nameTv = dialog.findViewById<TextView>(R.id.mNameTv)
        nameTv.text = video!!.video_name
        var scoreTv = dialog.findViewById<TextView>(R.id.mScoreTv)
        scoreTv.text = video.score
        SPUtils.getInstance().put("TG_IS_SHOW", true)

        var coverIv = dialog.findViewById<ImageView>(R.id.mCoverIv)
        ImgLoader.loadBookCover(coverIv, video.video_cover)
    }
}
