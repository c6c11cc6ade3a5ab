/*
 * Checks on the UI thread whether VideoAt has prepared. If it has not, a nonzero errorNumber is
 * reset to 0 and playVideo(true, false) is called; a zero errorNumber only resets the timer.
 */
package com.zalratec.vmnovel.video

import com.zalratec.vmnovel.utils.MLog

class PrepareCheckRunnable(private val outer: PrepareCheckLambda) : Runnable {
    override fun run() {
        MLog.e("isPrepared == ", outer.videoAt.isPrepared)
        if (!outer.videoAt.isPrepared) {
            if (outer.videoAt.errorNumber != 0) {
                outer.videoAt.errorNumber = 0
                outer.videoAt.playVideo(true, false)
            } else {
                outer.videoAt.resetTimer()
            }
        }
    }
}
