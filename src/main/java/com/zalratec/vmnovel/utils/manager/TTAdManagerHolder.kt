package com.zalratec.vmnovel.utils.manager

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.zalratec.vmnovel.utils.MLog

/** Starts the CSJ (Pangle) SDK once with the app id of the stored SDK config; sInit tells whether it succeeded. */
object TTAdManagerHolder {
    @JvmStatic
    var sInit: Boolean = false

    @JvmStatic
    fun init(context: Context) {
        if (sInit) return
        val appId = PrefsManager.getSdkConfig()?.ads_csj?.app_id ?: return
        TTAdSdk.init(context, TTAdConfig.Builder().appId(appId).build(), object : TTAdSdk.InitCallback {
            override fun success() {
                sInit = true
            }

            override fun fail(code: Int, msg: String?) {
                MLog.e("TTAdManagerHolder", "init fail $code $msg")
            }
        })
    }
}
