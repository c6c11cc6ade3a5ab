package com.zalratec.vmnovel.utils.manager.config

import android.content.Context
import com.bytedance.msdk.api.v2.GMAdConfig
import com.bytedance.msdk.api.v2.GMMediationAdSdk

/** Starts the GroMore mediation SDK once; sInit tells whether it was started. */
object GMAdManagerHolder {
    @JvmStatic
    var sInit: Boolean = false

    @JvmStatic
    fun init(context: Context, appId: String, appName: String) {
        if (sInit) return
        GMMediationAdSdk.initialize(context, GMAdConfig.Builder().setAppId(appId).setAppName(appName).build())
        sInit = true
    }
}
