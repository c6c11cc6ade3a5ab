/*
 * On click, calls DialogUtils.showFanKui with the activity, VideoAt.currentVideo and mAlbum_num; a
 * null currentVideo throws here.
 */
package com.zalratec.vmnovel.video

import android.view.View
import com.zalratec.vmnovel.utils.DialogUtils

internal class VideoFeedbackClickListener(private val videoActivity: VideoAt) : View.OnClickListener {
    override fun onClick(v: View) {
        DialogUtils.showFanKui(videoActivity, VideoAt.currentVideo!!, videoActivity.mAlbum_num)
    }
}
