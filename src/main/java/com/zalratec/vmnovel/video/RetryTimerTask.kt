/*
 * Retries playback from a timer: while errorNumber is below 3 and play isn't blocked, it counts up
 * and posts a replay, giving three retries from zero; otherwise it cancels the timer and calls
 * errorCb.
 */
package com.zalratec.vmnovel.video

import com.zalratec.vmnovel.utils.MLog
import java.util.TimerTask

class RetryTimerTask(val videoActivity: VideoAt) : TimerTask() {
    override fun run() {
        if (videoActivity.errorNumber < 3 && !videoActivity.isPlayBlocked) {
            videoActivity.errorNumber++
            MLog.e("errorNumber", videoActivity.errorNumber)
            videoActivity.runOnUiThread(RetryPlayRunnable(this))
        } else {
            MLog.e("cancel", videoActivity.errorNumber)
            videoActivity.timer!!.cancel()
            videoActivity.errorCb.invoke()
        }
    }
}
