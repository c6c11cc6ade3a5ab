/*
 * Turns the splash result into handler messages: 1 for any `onNext` value, including false, and 2
 * for `onError`. Completion sends nothing.
 */
package com.zalratec.vmnovel.ui.activity.launch

import com.zalratec.vmnovel.utils.MLog

class SplashSubscriber(val task: SplashAdTask) : rx.Subscriber<Boolean>() {
    override fun onCompleted() {
    }

    override fun onNext(success: Boolean?) {
        MLog.e("onNext")
        task.activity.handler.sendEmptyMessage(1)
    }

    override fun onError(e: Throwable?) {
        MLog.e("onError")
        task.activity.handler.sendEmptyMessage(2)
    }

}
