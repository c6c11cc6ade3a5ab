/*
 * Receives the register reply. On code 200 it sets the login activity to status 1, refreshes its
 * view and calls onLogin. In every case it then closes the loading dialog.
 */
package com.zalratec.vmnovel.ui.activity.login

import com.zalratec.vmnovel.data.entity.DevInit
import com.zalratec.vmnovel.data.rxjava.SimpleObserver
import com.zalratec.vmnovel.dialog.LoadingDialog2
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.ToastUtils

/**
 * Handles the register reply. The dialog is dismissed on both success and failure.
 */
class RegisterResultSubscriber(
    private val loginActivity: LoginAt,
    private val dialog: LoadingDialog2
) : SimpleObserver<DevInit>() {
    override fun getClassType() = DevInit::class.java

    override fun onFail(reason: String, code: Int?) {
        super.onFail(reason, code)
        dialog.finishAndDismiss()
        MLog.e("onFail", reason)
    }

    override fun onJsonData(reason: String) {
        super.onJsonData(reason)
        MLog.e("onJsonData", reason)
    }

    override fun onSuccess(t: DevInit) {
        super.onSuccess(t)
        MLog.e("onSuccess", t.msg)
        ToastUtils.showLongToast(t.msg)
        // A non-200 body still reaches onSuccess, so only its message is shown and the screen
        // stays unchanged.
        if (t.code == 200) {
            loginActivity.setLoginStatus(1)
            loginActivity.updateShowStatus()
            loginActivity.onLogin()
        }
        // This runs after onLogin, so the dialog stays up until the login call returns.
        dialog.finishAndDismiss()
    }
}
