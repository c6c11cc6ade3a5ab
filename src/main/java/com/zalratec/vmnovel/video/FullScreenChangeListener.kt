/*
 * Passes the player's full-screen flag unchanged to the activity's fullShow method.
 */
package com.zalratec.vmnovel.video

import tv.danmaku.ijk.media.player.IMediaPlayer

class FullScreenChangeListener(val activity: VideoAt): IMediaPlayer.OnChangeFullScreenListener {
    override fun onChange(isFull: Boolean) {
        activity.fullShow(isFull)
    }
}
