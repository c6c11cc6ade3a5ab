/*
 * Runnable that ends the fragment's refresh state when it runs.
 */
package com.zalratec.vmnovel.video.detail

class RefreshFinishRunnable(private val fragment: VideoDownloadFragment) : Runnable {
    override fun run() {
        fragment.setRefreshing(false)
    }
}
