package com.zalratec.vmnovel.ui.activity.main

import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.dialog.LoadingDialog
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.manager.AdManager
import kotlin.jvm.internal.Ref
import rx.Subscriber

/**
 * Each value shows an interstitial and then dismisses the dialog. An error only dismisses it. The
 * safe call tolerates an empty ref.
 */
class InsertAdSubscriber(
    private val dialogRef: Ref.ObjectRef<LoadingDialog>
) : Subscriber<Boolean>() {
    override fun onCompleted() {
    }

    override fun onError(e: Throwable?) {
        dialogRef.element?.forceDismiss()
    }

    override fun onNext(t: Boolean?) {
        val adMerchant = FunUtils.getCurAdMerchant("INSERT")
        AdManager.showChaPing("INSERT", XsApp.curActivity, adMerchant)
        dialogRef.element?.forceDismiss()
    }
}
