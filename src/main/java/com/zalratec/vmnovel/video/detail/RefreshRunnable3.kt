package com.zalratec.vmnovel.video.detail

class RefreshRunnable3(private val fragment: VideoDownloadFragment) : Runnable {
    override fun run() {
        // Always reloads with refreshData(false), the same as RefreshRunnable1 and
        // RefreshRunnable2.
        fragment.refreshData(false)
    }
}
