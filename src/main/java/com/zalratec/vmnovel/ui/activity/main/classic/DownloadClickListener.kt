/*
 * Calls DownLoadAt.start with the clicked view's context; one shared object serves every view.
 */
package com.zalratec.vmnovel.ui.activity.main.classic

import android.view.View
import com.zalratec.vmnovel.video.videoDownLoader.download.DownLoadAt

object DownloadClickListener:View.OnClickListener {
    override fun onClick(v: View) {
        DownLoadAt.start(v.context)
    }
}
