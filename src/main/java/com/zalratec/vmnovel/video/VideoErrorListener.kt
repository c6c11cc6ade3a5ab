/*
 * Logs each player error and stores its what code in mCurErrorCode; returning false tells the
 * player the error was not handled here.
 */
package com.zalratec.vmnovel.video

import com.zalratec.vmnovel.utils.MLog
import tv.danmaku.ijk.media.player.IMediaPlayer

class VideoErrorListener(private val videoActivity: VideoAt) : IMediaPlayer.OnErrorListener {
    override fun onError(iMediaPlayer: IMediaPlayer?, what: Int, extra: Int): Boolean {
        MLog.e("播放错误" + videoActivity.mOnlyBuff, what)
        videoActivity.mCurErrorCode = what
        return false
    }
}
