/*
 * Relays the splash request's outcome to a downstream subscriber and closes the shared loading
 * dialog held in dialogRef.
 */
package com.zalratec.vmnovel.ui.activity.launch

import com.zalratec.vmnovel.dialog.LoadingDialog
import com.zalratec.vmnovel.utils.MLog

import kotlin.jvm.internal.Ref

import rx.Subscriber

class SplashRequestSubscriber(
    private val viewModel: LaunchVM,
    private val subscriber: Subscriber<Boolean>,
    private val dialogRef: Ref.ObjectRef<LoadingDialog?>
) : Subscriber<Boolean>() {

    override fun onError(e: Throwable?) {
        MLog.e("开屏请求错误", "开屏请求错误")
        // The merchant is cleared before the downstream sees the error. dialogRef.element must be
        // set by now, or the !! throws.
        viewModel.merchant = ""
        subscriber.onError(e)
        dialogRef.element!!.forceDismiss()
    }

    override fun onNext(value: Boolean?) {
        dialogRef.element!!.forceDismiss()
        MLog.e("开屏请求成功", "开屏请求成功")
        // Ads are set up before the downstream is notified.
        LaunchVM.setupAdsFor(viewModel)
        // The downstream always receives true, whatever value arrived.
        subscriber.onNext(true)
    }

    override fun onCompleted() {
    }
}
