/*
 * Subscriber that discards every value, error and completion; ShareFg hands it to LoadingDialog2.
 */
package com.zalratec.vmnovel.ui.activity.main.share

import rx.Subscriber

internal class EmptySubscriber() : Subscriber<Boolean>() {
    override fun onCompleted() {
    }

    override fun onError(e: Throwable?) {
    }

    override fun onNext(t: Boolean?) {
    }
}
