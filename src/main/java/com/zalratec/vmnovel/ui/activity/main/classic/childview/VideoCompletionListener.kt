package com.zalratec.vmnovel.ui.activity.main.classic.childview

import android.view.View
import android.widget.TextView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.NavVideoItemBean
import tv.danmaku.ijk.media.player.IMediaPlayer

class VideoCompletionListener(val holder: ClassicOtherVideoHolder) : IMediaPlayer.OnCompletionListener{

    /**
     * When the preview ends, the sound and skip controls are hidden and the selected hot item's
     * short_video is passed to the player.
     */
    override fun onCompletion(iMediaPlayer: IMediaPlayer?) {
        holder.fragment.requireView().findViewById<TextView>(R.id.video_voice_ctrl).visibility = View.GONE
        holder.fragment.requireView().findViewById<TextView>(R.id.btn_video_jump).visibility = View.GONE
        holder.fragment.player!!.setVideoPath((holder.fragment.navBean!!.hot!![holder.fragment.selectedIndex] as NavVideoItemBean).short_video).start()
    }
}
