/*
 * Boolean subscriber that drops each value, error and completion signal.
 */
package com.zalratec.vmnovel.ui.activity.login

import rx.Subscriber

class LogoutDialogSubscriber : Subscriber<Boolean>() {

    override fun onCompleted() {
    }

    override fun onError(e: Throwable?) {
    }

    override fun onNext(t: Boolean?) {
    }
}
