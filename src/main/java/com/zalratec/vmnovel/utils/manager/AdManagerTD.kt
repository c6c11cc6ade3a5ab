package com.zalratec.vmnovel.utils.manager

import android.app.Activity
import android.widget.RelativeLayout
import com.zalratec.vmnovel.utils.MLog

/** The TaoDou splash: its SDK is not part of the app, so the splash ends at once with code 0. */
object AdManagerTD {
    fun loadSplashAd(codeId: String, activity: Activity, container: RelativeLayout, method: (Int) -> Int) {
        MLog.e("AdManagerTD", "no TaoDou splash for $codeId")
        method(0)
    }
}
