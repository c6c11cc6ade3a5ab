/*
 * TimerTask for VideoAt that either shows a load error on the UI thread or calls errorCb.
 */
package com.zalratec.vmnovel.video

import java.util.TimerTask

class TimeoutTask : TimerTask {

    internal lateinit var videoAt: VideoAt
    internal var errorCode: Int = 0

    constructor(videoAt: VideoAt, _code: Int) {
        this.videoAt = videoAt
        errorCode = _code
    }

    override fun run() {
        // A missing or empty path is checked before errorCode. Both error branches hop to the UI
        // thread because they touch views.
        if (videoAt.curVideoPath == null || videoAt.curVideoPath?.length == 0) {
            videoAt.runOnUiThread(StopAndHideRunnable(this))
            return
        }
        if (errorCode == -1) {
            videoAt.runOnUiThread(HideAndStopRunnable(this))
            return
        }
        // In the remaining case the timer is cancelled and errorCb is invoked directly on the
        // timer thread.
        videoAt.timer!!.cancel()
        videoAt.errorCb.invoke()
    }
}
