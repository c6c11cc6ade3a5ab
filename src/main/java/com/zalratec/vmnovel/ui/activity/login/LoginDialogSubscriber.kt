/*
 * Boolean subscriber that ignores every value, every error and completion.
 */
package com.zalratec.vmnovel.ui.activity.login

import rx.Subscriber

class LoginDialogSubscriber : Subscriber<Boolean>() {

    override fun onCompleted() {
    }

    override fun onError(e: Throwable?) {
    }

    override fun onNext(t: Boolean?) {}
}
