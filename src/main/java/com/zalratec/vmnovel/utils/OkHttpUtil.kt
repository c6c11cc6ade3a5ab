package com.zalratec.vmnovel.utils

import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.DevInit
import com.zalratec.vmnovel.data.entity.SysInitBean
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.data.rxjava.SimpleObserver
import com.zalratec.vmnovel.utils.manager.PrefsManager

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

    /** Refreshes the stored init data, DevInit and token for the next launch; nothing on screen waits for it. */
    @JvmStatic
    fun initDev() {
        BookApi.getInstanceStatic().sysInit().subscribe(object : SimpleObserver<SysInitBean>() {
            override fun getClassType(): Class<SysInitBean> = SysInitBean::class.java

            override fun onSuccess(t: SysInitBean) {
                PrefsManager.setSysInitBean(t)
            }
        })
        BookApi.getInstanceStatic().DevInit(devInitParams()).subscribe(object : SimpleObserver<DevInit>() {
            override fun getClassType(): Class<DevInit> = DevInit::class.java

            override fun onSuccess(t: DevInit) {
                PrefsManager.setDevInitBean(t)
                PrefsManager.setUserToken(t.token)
                BookApi._params["Token"] = t.token
            }
        })
    }
}
