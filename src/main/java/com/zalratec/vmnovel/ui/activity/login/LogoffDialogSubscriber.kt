/*
 * Boolean subscriber whose callbacks all do nothing with what they receive.
 */
package com.zalratec.vmnovel.ui.activity.login

import rx.Subscriber

class LogoffDialogSubscriber : Subscriber<Boolean>() {

    override fun onCompleted() {
    }

    override fun onError(e: Throwable?) {
    }

    override fun onNext(t: Boolean?) {
    }
}
