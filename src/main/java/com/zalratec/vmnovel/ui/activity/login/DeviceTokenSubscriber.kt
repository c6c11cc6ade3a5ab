/*
 * Handles a BaseBean reply on the login screen and, on code 200, chains a second request. It sets
 * the activity to status 1, builds DevInit parameters from the stored device token, a seconds
 * timestamp and two signatures, and passes the reply to SaveTokenSubscriber. SaveTokenSubscriber
 * receives this object so it can reach the same dialog, which stays open across the chain.
 */
package com.zalratec.vmnovel.ui.activity.login

import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.BaseBean
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.data.rxjava.SimpleObserver
import com.zalratec.vmnovel.dialog.LoadingDialog2
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.ToastUtils
import com.zalratec.vmnovel.utils.manager.PrefsManager

class DeviceTokenSubscriber(
    private val loginActivity: LoginAt,
    val dialog: LoadingDialog2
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

    override fun onSuccess(t: BaseBean) {
        super.onSuccess(t)

        if (t.code == 200) {
            loginActivity.setLoginStatus(1)
            loginActivity.updateShowStatus()

            PrefsManager.setUserToken("")
            val params = HashMap<String, String>()
            val deviceToken = PrefsManager.getHuaWeiToken()
            params["device_token"] = deviceToken
            // Whole seconds since the epoch, e.g. 1700000000123 ms gives "1700000000". The same
            // string is sent as t and signed by h_sign, so both use one reading.
            val time = (System.currentTimeMillis() / 1000).toString() + ""
            params["t"] = time
            params["h_sign"] = FunUtils.h_sign(time)
            params["app_sign"] = FunUtils.SHA1_MD5(XsApp.curActivity)

            BookApi.getInstanceStatic().DevInit(params)
                .subscribe(SaveTokenSubscriber(this))
        } else {
            // Here the dialog closes at once, because no second request is made.
            dialog.finishAndDismiss()
        }

        // This toast runs for every parsed reply, whatever its code.
        ToastUtils.showLongToast(t.msg)
    }
}
