/*
 * TimeoutTask posts this when curVideoPath is null or empty. It shows the error status first, then
 * cancels the timer and stops the player.
 */
package com.zalratec.vmnovel.video

class StopAndHideRunnable(private val timeoutTask: TimeoutTask) : Runnable {
    override fun run() {
        timeoutTask.videoAt.showLoadErrorStatus()
        timeoutTask.videoAt.timer!!.cancel()
        timeoutTask.videoAt.mPlayerView!!.stop()
    }
}
