/*
 * When playback ends, hides the voice-control and jump views and restarts the player on the
 * short_video of the hot entry at selectedIndex, so the clip loops. VideoPreparedListener shows
 * those views again.
 */
package com.zalratec.vmnovel.ui.activity.main.classic.childview

import android.view.View
import android.widget.TextView
import com.zalratec.vmnovel.R
import tv.danmaku.ijk.media.player.IMediaPlayer

class VideoCompletionListener(val tabListener: HotTabSelectListener) : IMediaPlayer.OnCompletionListener{

    override fun onCompletion(iMediaPlayer: IMediaPlayer?) {
        tabListener.fragment.requireView().findViewById<TextView>(R.id.video_voice_ctrl).visibility = View.GONE
        tabListener.fragment.requireView().findViewById<TextView>(R.id.btn_video_jump).visibility = View.GONE
        tabListener.fragment.player!!.setVideoPath(tabListener.fragment.navBean!!.hot!![tabListener.fragment.selectedIndex].short_video).start()
    }
}
