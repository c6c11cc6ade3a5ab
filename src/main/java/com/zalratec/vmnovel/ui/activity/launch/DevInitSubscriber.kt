/*
 * Handles the device-init response during launch. On success it stores the DevInit bean and its
 * token in preferences, and puts the token into BookApi's stored headers. It then reads the
 * integrity check to pick the next step: status 1 runs the view model's pending mMethod, while any
 * other status goes to FunUtils.showMustUp. The error, failure and raw-JSON callbacks only defer
 * to SimpleObserver.
 */
package com.zalratec.vmnovel.ui.activity.launch

import com.zalratec.vmnovel.data.entity.DevInit
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.data.rxjava.SimpleObserver
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.manager.PrefsManager

class DevInitSubscriber(private val viewModel: LaunchVM) : SimpleObserver<DevInit>() {

    override fun getClassType(): Class<DevInit> = DevInit::class.java

    override fun onError(e: Throwable?) {
        super.onError(e)
    }

    override fun onFail(reason: String, code: Int?) {
        super.onFail(reason, code)
    }

    override fun onJsonData(reason: String) {
        super.onJsonData(reason)
    }

    override fun onSuccess(t: DevInit) {
        super.onSuccess(t)
        PrefsManager.setDevInitBean(t)
        PrefsManager.setUserToken(t.token)
        PrefsManager.setHuaWeiToken(t.token)
        val adsExpire = t.ads_expire
        MLog.e("ads_expire == ", adsExpire!!)
        BookApi.storedHeaders["Token"] = t.token
        MLog.e("t.token == ", t.token)
        val integrity = t.check_integrity
        if (integrity != null) {
            if (integrity.status == 1) {
                try {
                    // mMethod is skipped when device init has already happened or nothing is
                    // pending, and exceptions from it are only printed.
                    if (viewModel.hasDevInit || viewModel.mMethod == null) {
                        return
                    }
                    val function = viewModel.mMethod!!
                    function.invoke()
                    return
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    return
                }
            }
            // Reached only for a non-null integrity whose status is not 1.
            FunUtils.showMustUp(integrity)
        }
    }
}
