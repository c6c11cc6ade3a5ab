/*
 * Delayed second half of a video refresh. It stops the spinner, rebuilds the fragment's views,
 * then asks the host activity to show the new video.
 */
package com.zalratec.vmnovel.video.detail

import com.zalratec.vmnovel.data.entity.VideoBean

class VideoRefreshRunnable(
    private val subscriber: VideoRefreshSubscriber,
    private val bean: VideoBean
) : Runnable {
    override fun run() {
        subscriber.fragment.setRefreshing(false)
        subscriber.fragment.refreshViews()

        subscriber.fragment.hostActivity.showVideo(bean)
    }
}
