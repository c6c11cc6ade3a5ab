/*
 * Boolean subscriber that takes no action on any value, error or completion.
 */
package com.zalratec.vmnovel.ui.activity.login

import rx.Subscriber

class RegisterDialogSubscriber : Subscriber<Boolean>() {

    override fun onCompleted() {
    }

    override fun onError(e: Throwable?) {
    }

    override fun onNext(t: Boolean?) {
    }
}
