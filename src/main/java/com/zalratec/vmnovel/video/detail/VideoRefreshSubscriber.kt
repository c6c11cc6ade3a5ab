/*
 * Subscriber for a video reload. onNext stores the new VideoBean and clears episodes at once, and
 * an error closes the host activity.
 */
package com.zalratec.vmnovel.video.detail

import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.VideoBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import rx.Subscriber

class VideoRefreshSubscriber(val fragment: VideoDownloadFragment) : Subscriber<VideoBean>() {
    override fun onError(e: Throwable?) {
        fragment.hostActivity.finish()
    }

    override fun onCompleted() {}

    override fun onNext(bean: VideoBean?) {
        fragment.videoData = bean!!
        fragment.episodes.clear()

        // The UI update is posted on the refresh layout and runs 800 ms later through
        // VideoRefreshRunnable.
        fragment.requireView().findViewById<SmartRefreshLayout>(R.id.sr_mRefresh)
            .postDelayed(VideoRefreshRunnable(this, bean), 800)
    }
}
