/*
 * Receives the resolved episode address for VideoAt, stores it as curVideoPath, updates the title
 * and loads the address into the player. On failure it only logs and shows a toast.
 */
package com.zalratec.vmnovel.video

import com.zalratec.vmnovel.data.entity.VideoAlbumPathBean
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.ToastUtils
import rx.Subscriber

class VideoAlbumSubscriber(private val videoAt: VideoAt, private val errorCode: Int, private val autoPlay: Boolean) : Subscriber<VideoAlbumPathBean>() {
    override fun onCompleted() {}

    override fun onError(e: Throwable?) {
        MLog.e("gotoVideo onError == ", "onError")
        ToastUtils.showLongToast("播放失败!!")
    }

    override fun onNext(videoAlbumPathBean: VideoAlbumPathBean?) {
        // A null bean leaves curVideoPath null, and setVideoPath then receives null.
        videoAt.curVideoPath = videoAlbumPathBean?.getUrl()
        videoAt.updateTitleText()
        MLog.e("ErrorCode==", errorCode)
        // An origin of 1 is rewritten through FunUtils.getp2pUrl unless errorCode is -1, in which
        // case the URL is kept as returned.
        if (videoAlbumPathBean != null && videoAlbumPathBean.getOrigin() == 1 && errorCode != -1) {
            videoAt.curVideoPath = FunUtils.getp2pUrl(videoAt.curVideoPath!!)
        }
        // mCurErrorCode is set to -1 on every successful result, before the path is handed to the
        // player.
        videoAt.mCurErrorCode = -1
        videoAt.mPlayerView!!.setVideoPath(videoAt.curVideoPath)
        // With autoPlay true the player is only given the path. Start and the resume seek happen
        // here only when autoPlay is false.
        if (!autoPlay) {
            videoAt.mPlayerView!!.start()
            //如果有继续播放的位置,跳到该位置
            if (VideoAt.seekPosition != 0) {
                // seekPosition is cleared so it applies only once.
                videoAt.mPlayerView!!.seekTo(VideoAt.seekPosition)
                VideoAt.seekPosition = 0
            }
        }
    }
}
