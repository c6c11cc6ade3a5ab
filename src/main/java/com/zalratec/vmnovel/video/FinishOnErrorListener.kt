/*
 * Player error listener that finishes LocalVideoFullAt and returns true, which tells the player
 * the error was handled.
 */
package com.zalratec.vmnovel.video

import tv.danmaku.ijk.media.player.IMediaPlayer

class FinishOnErrorListener(private val activity: LocalVideoFullAt) : IMediaPlayer.OnErrorListener {
    override fun onError(iMediaPlayer: IMediaPlayer?, what: Int, extra: Int): Boolean {
        activity.finish()
        return true
    }
}
