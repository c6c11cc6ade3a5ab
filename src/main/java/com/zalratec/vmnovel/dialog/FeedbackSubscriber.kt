/*
 * Handles the response to the feedback POST by closing the shared loading dialog and then the
 * FeedbackDialog, on both failure and success. Only a successful response also shows the server's
 * msg in a long toast.
 */
package com.zalratec.vmnovel.dialog

import com.zalratec.vmnovel.data.entity.BaseBean
import com.zalratec.vmnovel.data.rxjava.SimpleObserver
import com.zalratec.vmnovel.utils.ToastUtils

import kotlin.jvm.internal.Ref

class FeedbackSubscriber(private val feedbackSubmitClickListener: FeedbackSubmitClickListener,private val loadingDialog: Ref.ObjectRef<LoadingDialog2>):SimpleObserver<BaseBean>() {
    /**
     * Runs SimpleObserver's own failure handling first, then closes both dialogs.
     */
    override fun onFail(reason: String, errorCode: Int?) {
        super.onFail(reason, errorCode)
        loadingDialog.element.finishAndDismiss()
        feedbackSubmitClickListener.feedbackDialog.dismiss()
    }

    /**
     * Supplies BaseBean as the response class that SimpleObserver asks for.
     */
    override fun getClassType(): Class<BaseBean> {
        return BaseBean::class.java
    }

    override fun onSuccess(t: BaseBean) {
        super.onSuccess(t)
        loadingDialog.element.finishAndDismiss()
        // Shows the response's msg text as it arrives.
        ToastUtils.showLongToast(t.msg)
        feedbackSubmitClickListener.feedbackDialog.dismiss()
    }

}
