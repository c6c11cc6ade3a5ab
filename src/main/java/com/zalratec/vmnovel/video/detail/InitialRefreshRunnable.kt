package com.zalratec.vmnovel.video.detail

class InitialRefreshRunnable(private val fragment: VideoDownloadFragment) : Runnable {
    override fun run() {
        // Always reloads with refreshData(false), the same as RetryRefreshRunnable and
        // SwitchVideoRefreshRunnable.
        fragment.refreshData(false)
    }
}
