/*
 * Reports read time through VideoAt.reportReadTime each time the player pauses.
 */
package com.zalratec.vmnovel.video

import tv.danmaku.ijk.media.player.IMediaPlayer

internal class VideoPauseListener(private val videoActivity: VideoAt) : IMediaPlayer.OnPauseListener {
    override fun onPause() {
        videoActivity.reportReadTime()
    }
}
