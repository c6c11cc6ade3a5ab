/*
 * Runnable that looks up an ad id through FunUtils.getApiId and loads a splash ad into the launch
 * binding's ad container. JumpMainFunctionTwo is passed as the callback.
 */
package com.zalratec.vmnovel.ui.activity.launch

import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.manager.AdManagerJM

internal class SplashAdLoader internal constructor(private val launch: LaunchAt) : Runnable {

    override fun run() {
        val adid = FunUtils.getApiId(String(charArrayOf(0x31.toChar())))
        MLog.e("loadGROMORE", adid)
        AdManagerJM.loadSplashAd(adid, launch, launch.binding.adContainer, JumpMainFunctionTwo(launch))
    }
}
