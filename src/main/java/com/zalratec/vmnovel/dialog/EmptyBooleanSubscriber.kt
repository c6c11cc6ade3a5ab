/*
 * Ignores every completion, error and value, for places that require a Boolean Subscriber but need
 * no reaction.
 */
package com.zalratec.vmnovel.dialog

import rx.Subscriber

class EmptyBooleanSubscriber : Subscriber<Boolean>() {
    override fun onCompleted() {
    }

    override fun onError(e: Throwable?) {
    }

    override fun onNext(t: Boolean?) {
    }
}
