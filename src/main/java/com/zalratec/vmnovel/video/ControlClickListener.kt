/*
 * Hands every click to the activity's playVideo with the arguments true and false.
 */
package com.zalratec.vmnovel.video

import android.view.View

class ControlClickListener(val activity: VideoAt) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.playVideo(true, false)
    }
}
