/*
 * On click, calls changeSource on the activity and then playVideo(true), in that order.
 */
package com.zalratec.vmnovel.video

import android.view.View

class RefreshClickListener(val activity: VideoAt) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.changeSource()
        activity.playVideo(true)
    }
}
