/*
 * Hands each playback-completion event to the activity's startPlayback; the player argument is
 * ignored.
 */
package com.zalratec.vmnovel.video

import tv.danmaku.ijk.media.player.IMediaPlayer

class PlayCompletionListener(val activity: VideoAt): IMediaPlayer.OnCompletionListener {
    override fun onCompletion(iMediaPlayer: IMediaPlayer?) {
        activity.startPlayback()
    }
}
