package com.zalratec.vmnovel.video.detail

class SwitchVideoRefreshRunnable(private val fragment: VideoDownloadFragment) : Runnable {
    override fun run() {
        // Always reloads with refreshData(false), the same as InitialRefreshRunnable and
        // RetryRefreshRunnable.
        fragment.refreshData(false)
    }
}
