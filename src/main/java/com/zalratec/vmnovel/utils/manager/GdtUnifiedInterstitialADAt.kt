/*
 * Kotlin runs the property initialiser and then init in declaration order, so iad already exists,
 * with this object as its listener, when loadAD runs. From then on the SDK callbacks drive the ad:
 * receiving it shows it at once, and both a failed load and closing destroy it.
 */
package com.zalratec.vmnovel.utils.manager

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.comm.util.AdError
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.utils.MLog

/** Loads one GDT interstitial on construction, shows it when received and destroys it when closed. */
class GdtUnifiedInterstitialADAt(codeId: String) : UnifiedInterstitialADListener {
    private val iad = UnifiedInterstitialAD(XsApp.curActivity, codeId, this)

    init {
        iad.loadAD()
    }

    override fun onADReceive() {
        iad.show()
    }

    override fun onNoAD(error: AdError?) {
        MLog.e("GdtUnifiedInterstitialADAt", "no ad ${error?.errorCode} ${error?.errorMsg}")
        iad.destroy()
    }

    override fun onADClosed() {
        iad.destroy()
    }

    /**
     * The remaining callbacks are required by the interface and do nothing here.
     */
    override fun onVideoCached() {}
    override fun onADOpened() {}
    override fun onADExposure() {}
    override fun onADClicked() {}
    override fun onADLeftApplication() {}
    override fun onRenderSuccess() {}
    override fun onRenderFail() {}
}
