/*
 * Passes the new album and the value 3 to videoDownloadFg.selectAlbum; does nothing while that
 * fragment is null.
 */
package com.zalratec.vmnovel.video

import tv.danmaku.ijk.media.player.IMediaPlayer

internal class VideoAlbumChangeListener(private val videoActivity: VideoAt) : IMediaPlayer.OnChangeAlbumListener {
    override fun onChange(album: Int) {
        videoActivity.videoDownloadFg?.selectAlbum(album, 3)
    }
}
