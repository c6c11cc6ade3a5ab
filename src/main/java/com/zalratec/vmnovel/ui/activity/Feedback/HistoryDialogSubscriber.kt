/*
 * A Boolean subscriber whose completion, error and next callbacks all do nothing.
 */
package com.zalratec.vmnovel.ui.activity.Feedback

import rx.Subscriber

class HistoryDialogSubscriber : Subscriber<Boolean>() {

    override fun onCompleted() {

    }

    override fun onError(e: Throwable?) {

    }

    override fun onNext(v: Boolean?) {

    }

}
