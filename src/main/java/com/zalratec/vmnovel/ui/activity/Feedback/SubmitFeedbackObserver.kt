/*
 * Finishes a feedback submission. Both success and failure close the loading dialog. On success it
 * also shows the response's msg as a long toast, and that toast appears only after the dialog is
 * dismissed.
 */
package com.zalratec.vmnovel.ui.activity.Feedback

import com.zalratec.vmnovel.data.entity.BaseBean
import com.zalratec.vmnovel.data.rxjava.SimpleObserver
import com.zalratec.vmnovel.dialog.LoadingDialog2
import com.zalratec.vmnovel.utils.ToastUtils

class SubmitFeedbackObserver(val loadingDialog: LoadingDialog2) :
    SimpleObserver<BaseBean>() {
    override fun getClassType(): Class<BaseBean> {
        return BaseBean::class.java
    }

    override fun onSuccess(t: BaseBean) {
        super.onSuccess(t)

        loadingDialog.finishAndDismiss()
        ToastUtils.showLongToast(t.msg)
    }

    override fun onFail(reason: String, code: Int?) {
        super.onFail(reason, code)
        loadingDialog.finishAndDismiss()
    }
}
