/*
 * Runs on the UI thread for RetryTimerTask: on the "local" channel it toasts the current
 * errorNumber, then calls playCurrentVideo to retry playback.
 */
package com.zalratec.vmnovel.video

import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.utils.ToastUtils

internal class RetryPlayRunnable(private val retryTask: RetryTimerTask) : Runnable {
    override fun run() {
        if (XsApp.getInstance().getChannel() == "local") {
            ToastUtils.showLongToast("重试" + retryTask.videoActivity.errorNumber + "次")
        }

        retryTask.videoActivity.playCurrentVideo()
    }
}
