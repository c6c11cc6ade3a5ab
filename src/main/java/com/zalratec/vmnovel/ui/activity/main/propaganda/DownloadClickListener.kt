/*
 * Single shared listener that starts the download screen from the clicked view's context.
 */
package com.zalratec.vmnovel.ui.activity.main.propaganda

import android.view.View
import com.zalratec.vmnovel.video.videoDownLoader.download.DownLoadAt

object DownloadClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        DownLoadAt.start(v!!.context)
    }
}
