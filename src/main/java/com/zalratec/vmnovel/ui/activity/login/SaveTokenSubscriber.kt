/*
 * Second step after DeviceTokenSubscriber. It parses the DevInit reply and persists the bean. It
 * writes the reply's token as both the user token and the device token, refreshes BookApi's token,
 * and then closes the dialog owned by the parent.
 */
package com.zalratec.vmnovel.ui.activity.login

import com.zalratec.vmnovel.data.entity.DevInit
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.data.rxjava.SimpleObserver
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.manager.PrefsManager

class SaveTokenSubscriber(
    private val parent: DeviceTokenSubscriber
) : SimpleObserver<DevInit>() {
    override fun getClassType() = DevInit::class.java

    override fun onError(e: Throwable?) {
        super.onError(e)
    }

    override fun onFail(reason: String, code: Int?) {
        super.onFail(reason, code)
        parent.dialog.finishAndDismiss()
    }

    /**
     * Unlike the other overrides, this one does not call super.
     */
    override fun onJsonData(reason: String) {
        // The response carries the user token, so only its size is logged
        MLog.e("onJsonData 新json ", reason.length)
    }

    override fun onSuccess(t: DevInit) {
        super.onSuccess(t)
        // The reply code is not checked here, so any parsed reply overwrites the stored bean.
        PrefsManager.setDevInitBean(t)
        PrefsManager.setUserToken(t.token)
        PrefsManager.setHuaWeiToken(t.token)
        BookApi.updateToken()
        parent.dialog.finishAndDismiss()
    }
}
