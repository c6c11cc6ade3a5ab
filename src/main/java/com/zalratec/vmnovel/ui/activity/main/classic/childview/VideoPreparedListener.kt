/*
 * Shows the voice-control and jump views once the player is prepared. It is paired with
 * VideoCompletionListener, which hides them when each playback ends, before restarting it.
 */
package com.zalratec.vmnovel.ui.activity.main.classic.childview

import android.view.View
import android.widget.TextView
import com.zalratec.vmnovel.R
import tv.danmaku.ijk.media.player.IMediaPlayer

class VideoPreparedListener(val tabListener: HotTabSelectListener) : IMediaPlayer.OnPreparedListener {
    override fun onPrepared(iMediaPlayer: IMediaPlayer?) {
        tabListener.fragment.requireView().findViewById<TextView>(R.id.video_voice_ctrl).visibility = View.VISIBLE
        tabListener.fragment.requireView().findViewById<TextView>(R.id.btn_video_jump).visibility = View.VISIBLE
    }
}
