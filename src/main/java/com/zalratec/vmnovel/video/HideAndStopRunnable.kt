/*
 * TimeoutTask posts this to the UI thread when errorCode is -1. It cancels the timer, stops the
 * player, then shows the error status.
 */
package com.zalratec.vmnovel.video

class HideAndStopRunnable(private val timeoutTask: TimeoutTask) : Runnable {
    override fun run() {
        timeoutTask.videoAt.timer!!.cancel()
        timeoutTask.videoAt.mPlayerView!!.stop()
        timeoutTask.videoAt.showLoadErrorStatus()
    }
}
