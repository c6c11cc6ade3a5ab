/*
 * Handles the result of the invite request for InviteCodeDialog and hides its progress bar in both
 * onFail and onSuccess.
 */
package com.zalratec.vmnovel.dialog

import android.view.View
import android.widget.ProgressBar
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.BaseBean
import com.zalratec.vmnovel.data.rxjava.SimpleObserver
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.ToastUtils

class InviteSubscriber(private val dialog: InviteCodeDialog) : SimpleObserver<BaseBean>() {
    override fun getClassType(): Class<BaseBean> {
        return BaseBean::class.java
    }

    /**
     * A failed request shows the reason and closes the dialog, so the user has to reopen it to try
     * again.
     */
    override fun onFail(reason: String, integer: Int?) {
        super.onFail(reason, integer)
        val loadingStatusView = dialog.findViewById<ProgressBar>(R.id.loading_status_view)
        loadingStatusView.visibility = View.GONE
        ToastUtils.showLongToast(reason)
        dialog.dismiss()
    }

    override fun onFinish(success: Boolean, t: BaseBean?, e: Throwable?) {
        super.onFinish(success, t, e)
    }

    override fun onSuccess(t: BaseBean) {
        super.onSuccess(t)

        // Only code 200 counts as accepted. Any other code shows the server message and leaves the
        // dialog open, so the code can be edited and sent again.
        if (t.code == 200) {
            dialog.dismiss()
            ToastUtils.showLongToast("邀请成功！")

        } else {
            ToastUtils.showLongToast(t.msg)
        }
        val loadingStatusView = dialog.findViewById<ProgressBar>(R.id.loading_status_view)
        loadingStatusView.visibility = View.GONE
        MLog.e("onSuccess", t.toString())
    }
}
