package com.zalratec.vmnovel.utils

import com.zalratec.vmnovel.SysInitCallback
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.DevInit
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.data.rxjava.SimpleObserver
import com.zalratec.vmnovel.utils.manager.PrefsManager
import java.util.concurrent.Callable

/** The device init request, and its refresh in the background when the cached init is used. */
object OkHttpUtil {

    /** The DevInit fields: push token, time in seconds and the signatures over them. */
    @JvmStatic
    fun devInitParams(): HashMap<String, String> {
        val map = HashMap<String, String>()
        map["device_token"] = PrefsManager.getHuaWeiToken()
        val s = (System.currentTimeMillis() / 1000).toString()
        map["t"] = s
        map["h_sign"] = FunUtils.h_sign(s)
        map["app_sign"] = FunUtils.SHA1_MD5(XsApp.curActivity)
        return map
    }

    /**
     * Applies fresh init data as a cold start does (a failure is only logged) and refreshes the
     * stored DevInit and token; nothing on screen waits for it.
     */
    @JvmStatic
    fun initDev() {
        val noop = Callable<Any?> { null }
        BookApi.getInstanceStatic().sysInit().subscribe(SysInitCallback(noop, true, noop))
        BookApi.getInstanceStatic().DevInit(devInitParams()).subscribe(object : SimpleObserver<DevInit>() {
            override fun getClassType(): Class<DevInit> = DevInit::class.java

            override fun onSuccess(t: DevInit) {
                PrefsManager.setDevInitBean(t)
                PrefsManager.setUserToken(t.token)
                BookApi.storedHeaders["Token"] = t.token
            }
        })
    }
}
