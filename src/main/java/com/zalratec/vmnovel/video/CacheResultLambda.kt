/*
 * AdVideoSubscriber passes this callback to AdManager.showVideo. It takes an Int result and
 * returns 1 on both paths.
 */
package com.zalratec.vmnovel.video

import android.view.View
import android.widget.FrameLayout
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.MLog

internal class CacheResultLambda(private val subscriber: AdVideoSubscriber) : Function1<Int, Int> {

    override operator fun invoke(error: Int): Int {
        // Any value other than -1 records the watch time and resumes playback. A prepared player
        // starts at once and applies a pending seekPosition, while an unprepared one reloads
        // through startPlayback(false).
        if (error != -1) {
            FunUtils.saveLookVideoTime()
            if (subscriber.videoAt.isPrepared) {
                MLog.e("缓存成功直接播放")
                subscriber.videoAt.isFreeAds = false
                subscriber.videoAt.mPlayerView!!.start()
                //是否有未看完的剧集
                if (VideoAt.seekPosition != 0) {
                    subscriber.videoAt.mPlayerView!!.seekTo(VideoAt.seekPosition)
                    VideoAt.seekPosition = 0
                }
            } else {
                MLog.e("缓存失败重新加载")
                subscriber.videoAt.startPlayback(false)
            }
        } else {
            // A value of -1 unlocks the screen and restores the same controls that
            // AdVideoSubscriber.onError shows.
            subscriber.videoAt.mPlayerView!!.isScreenLocked = false
            subscriber.videoAt.findViewById<FrameLayout>(R.id.load_video_status_layout).visibility = View.GONE
            subscriber.videoAt.findViewById<FrameLayout>(R.id.player_lock_layout).visibility = View.VISIBLE
            subscriber.videoAt.findViewById<FrameLayout>(R.id.btn_back).visibility = View.VISIBLE
        }
        MLog.e("error code == ", error)
        // Both paths dismiss the dialog, so dialogRef.element must still be set when this runs.
        subscriber.dialogRef.element!!.forceDismiss()
        return 1
    }
}
