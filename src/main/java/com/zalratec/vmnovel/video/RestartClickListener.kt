/*
 * On click, returns to the main screen, then posts ClassicPageRunnable on the activity's handler
 * 200 ms later.
 */
package com.zalratec.vmnovel.video

import android.view.View
import com.zalratec.vmnovel.XsApp

class RestartClickListener(val activity: VideoAt) : View.OnClickListener {
    override fun onClick(v: View?) {
        XsApp.backToMain()
        activity.mHandler.postDelayed(ClassicPageRunnable, 200)
    }
}
