/*
 * Reacts to the device-init reply on the login screen. A 200 code stores the DevInit bean in
 * preferences and moves the activity to status 3; any other code only shows and logs the message.
 */
package com.zalratec.vmnovel.ui.activity.login

import com.zalratec.vmnovel.data.entity.DevInit
import com.zalratec.vmnovel.data.rxjava.SimpleObserver
import com.zalratec.vmnovel.dialog.LoadingDialog2
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.ToastUtils
import com.zalratec.vmnovel.utils.manager.PrefsManager

/**
 * Handles the device-init reply on the login screen. The dialog is dismissed on every path,
 * success or failure.
 */
class LoginDevInitSubscriber(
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
    }

    override fun onSuccess(t: DevInit) {
        super.onSuccess(t)
        // The toast and the log come before the code check, so an error carried in the body is
        // still shown.
        ToastUtils.showLongToast(t.msg)
        MLog.e("onSuccess", t.msg + t.code)
        // The bean is stored before the status changes, so the refreshed view can read it.
        if (t.code == 200) {
            PrefsManager.setDevInitBean(t)
            loginActivity.setLoginStatus(3)
            loginActivity.updateShowStatus()
        }
        dialog.finishAndDismiss()
    }
}
