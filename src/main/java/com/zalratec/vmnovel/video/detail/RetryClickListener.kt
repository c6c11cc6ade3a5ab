/*
 * Sends every click on its view to the fragment's retry method.
 */
package com.zalratec.vmnovel.video.detail

import android.view.View

class RetryClickListener(private val fragment: VideoDownloadFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.retry()
    }
}
