package com.zalratec.vmnovel.video

import android.view.View

internal class VideoBackClickListener(private val videoActivity: VideoAt) : View.OnClickListener {
    override fun onClick(view: View) {
        // In full screen, back calls exitFullScreen() instead of finishing.
        if (videoActivity.mPlayerView!!.isFullScreen) {
            videoActivity.mPlayerView!!.exitFullScreen()
        } else {
            videoActivity.finish()
        }
    }
}
