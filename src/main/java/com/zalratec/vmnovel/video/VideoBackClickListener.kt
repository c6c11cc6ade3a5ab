package com.zalratec.vmnovel.video

import android.view.View

internal class VideoBackClickListener(private val videoActivity: VideoAt) : View.OnClickListener {
    override fun onClick(view: View) {
        // When za is set, back calls a() instead of finishing.
        if (videoActivity.getMPlayerView().za) {
            videoActivity.getMPlayerView().a()
        } else {
            videoActivity.finish()
        }
    }
}
