/*
 * A Boolean subscriber; its completion, error and next callbacks have empty bodies.
 */
package com.zalratec.vmnovel.ui.activity.Feedback

import rx.Subscriber

class SubmitDialogSubscriber : Subscriber<Boolean>() {

    override fun onCompleted() {

    }

    override fun onError(e: Throwable?) {

    }

    override fun onNext(v: Boolean?) {

    }

}
