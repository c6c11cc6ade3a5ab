/*
 * Ignores the next flag and asks videoDownloadFg to select mAlbum_num + 1 with the value 2, e.g.
 * album 4 selects 5.
 */
package com.zalratec.vmnovel.video

import tv.danmaku.ijk.media.player.IMediaPlayer

internal class VideoNextListener(private val videoActivity: VideoAt) : IMediaPlayer.OnNextListener {
    override fun onChange(next: Boolean) {
        videoActivity.videoDownloadFg?.selectAlbum(videoActivity.mAlbum_num + 1, 2)
    }
}
