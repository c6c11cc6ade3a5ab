package com.zalratec.vmnovel.ui.activity.login

import com.zalratec.vmnovel.data.entity.BaseBean
import com.zalratec.vmnovel.data.rxjava.SimpleObserver
import com.zalratec.vmnovel.dialog.LoadingDialog2
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.ToastUtils
import com.zalratec.vmnovel.utils.manager.PrefsManager

/**
 * Logs off by clearing the stored device-init bean and restarting the app through FunUtils.
 */
class LogoffRestartSubscriber(
    private val loginActivity: LoginAt,
    private val dialog: LoadingDialog2
) : SimpleObserver<BaseBean>() {
    override fun getClassType() = BaseBean::class.java

    override fun onFail(reason: String, code: Int?) {
        super.onFail(reason, code)
        dialog.finishAndDismiss()
        MLog.e("onFail", reason)
    }

    override fun onJsonData(reason: String) {
        super.onJsonData(reason)
    }

    /**
     * Success does not check the response code, so any parsed reply clears the bean and shows the
     * login form.
     */
    override fun onSuccess(t: BaseBean) {
        super.onSuccess(t)
        ToastUtils.showLongToast(t.msg)
        PrefsManager.setDevInitBean(null)
        dialog.finishAndDismiss()
        loginActivity.setLoginStatus(1)
        loginActivity.updateShowStatus()
        FunUtils.restart(loginActivity)
    }
}
