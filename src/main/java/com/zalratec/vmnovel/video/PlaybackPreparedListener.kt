/*
 * Prepared listener that starts LocalVideoFullAt's player view once the media is ready. playerView
 * must be non-null when this fires.
 */
package com.zalratec.vmnovel.video

import tv.danmaku.ijk.media.player.IMediaPlayer

class PlaybackPreparedListener(private val activity: LocalVideoFullAt) : IMediaPlayer.OnPreparedListener {
    override fun onPrepared(iMediaPlayer: IMediaPlayer?) {
        this.activity.playerView!!.start()
    }
}
