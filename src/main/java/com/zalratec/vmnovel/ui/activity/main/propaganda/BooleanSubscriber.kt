/*
 * Rx subscriber whose callbacks all do nothing, so values, completion and errors are dropped.
 */
package com.zalratec.vmnovel.ui.activity.main.propaganda

import rx.Subscriber

class BooleanSubscriber : Subscriber<Boolean>() {
    override fun onNext(reason: Boolean?) {
    }

    override fun onCompleted() {
    }

    override fun onError(e: Throwable?) {
    }
}
