/*
 * The ad is requested through a native loader bound to XsApp.curActivity as soon as the object is
 * built, and the SDK then drives it through the listener methods below. The loaded ad is kept
 * until the cached callback shows it on whatever activity is current at that moment.
 */
package com.zalratec.vmnovel.utils.manager

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.utils.MLog

/** Loads one CSJ full-screen interstitial on construction and shows it on the current activity once cached. */
class AdCsjChaPingAt(codeId: String) : TTAdNative.FullScreenVideoAdListener {
    private var ad: TTFullScreenVideoAd? = null

    init {
        val slot = AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(500f, 500f)
                .setOrientation(1)
                .build()
        TTAdSdk.getAdManager().createAdNative(XsApp.curActivity).loadFullScreenVideoAd(slot, this)
    }

    /**
     * A failed load is only logged, and ad stays null, so nothing is shown.
     */
    override fun onError(code: Int, message: String?) {
        MLog.e("AdCsjChaPingAt", "load fail $code $message")
    }

    override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
        this.ad = ad
    }

    override fun onFullScreenVideoCached() {
        ad?.showFullScreenVideoAd(XsApp.curActivity)
        // Cleared after showing, so a later cached callback finds null and shows nothing a second
        // time.
        ad = null
    }
}
