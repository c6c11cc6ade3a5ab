package com.zalratec.vmnovel.video.detail

class RetryRefreshRunnable(private val fragment: VideoDownloadFragment) : Runnable {
    override fun run() {
        // Always reloads with refreshData(false), the same as InitialRefreshRunnable and
        // SwitchVideoRefreshRunnable.
        fragment.refreshData(false)
    }
}
