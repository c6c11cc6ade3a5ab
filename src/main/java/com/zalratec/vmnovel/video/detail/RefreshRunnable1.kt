package com.zalratec.vmnovel.video.detail

class RefreshRunnable1(private val fragment: VideoDownloadFragment) : Runnable {
    override fun run() {
        // Always reloads with refreshData(false), the same as RefreshRunnable2 and
        // RefreshRunnable3.
        fragment.refreshData(false)
    }
}
