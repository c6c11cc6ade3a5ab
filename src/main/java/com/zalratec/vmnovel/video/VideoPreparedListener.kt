/*
 * Runs once the player has prepared a video: it sets mIsChange, resets errorNumber to 0 and
 * cancels any retry timer, so RetryTimerTask stops. With isFreeAds set, playback is paused at
 * once; otherwise the lock, loading and back overlays are hidden. TJmap is then cleared down to
 * one entry for the current video and album.
 */
package com.zalratec.vmnovel.video

import android.view.View
import android.widget.FrameLayout
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.utils.MLog
import tv.danmaku.ijk.media.player.IMediaPlayer

internal class VideoPreparedListener(private val videoActivity: VideoAt) : IMediaPlayer.OnPreparedListener {
    override fun onPrepared(iMediaPlayer: IMediaPlayer) {
        videoActivity.mIsChange = true
        videoActivity.errorNumber = 0
        videoActivity.timer?.cancel()
        if (videoActivity.isFreeAds) {
            videoActivity.mPlayerView!!.pause()
        } else {
            videoActivity.findViewById<FrameLayout>(R.id.player_lock_layout).visibility = View.GONE
            videoActivity.findViewById<FrameLayout>(R.id.load_video_status_layout).visibility = View.GONE
            videoActivity.findViewById<FrameLayout>(R.id.btn_back).visibility = View.GONE
        }
        //开始播放后初始化缓存
        videoActivity.TJmap.clear()
        // The key joins video_id and album number with "_", e.g. video 123, album 4 gives "123_4",
        // starting at 0.
        videoActivity.TJmap[VideoAt.currentVideo!!.video_id.toString() + "_" + videoActivity.mAlbum_num] = 0
        MLog.e("OnPrepare", "缓存成功")
    }
}
