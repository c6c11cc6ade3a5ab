/*
 * loadAdWithCallback creates a new GMBannerAd for the activity and unit, attaches the optional
 * listener, and then loads it with a default banner slot, reporting to the constructor's callback.
 * The print methods only log.
 */
package com.zalratec.vmnovel.utils.manager

import android.app.Activity
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner
import com.zalratec.vmnovel.utils.MLog

/** Loads one GroMore banner at a time; bannerAd is the latest one (set by loadAdWithCallback). */
class AdBannerManager(private val activity: Activity, private val callback: GMBannerAdLoadCallback,
                      private val listener: GMBannerAdListener?) {
    /**
     * Reading it before the first loadAdWithCallback throws UninitializedPropertyAccessException.
     */
    lateinit var bannerAd: GMBannerAd

    fun loadAdWithCallback(unitId: String) {
        bannerAd = GMBannerAd(activity, unitId)
        // With a null listener no banner listener is set.
        listener?.let { bannerAd.setAdBannerListener(it) }
        bannerAd.loadAd(GMAdSlotBanner.Builder().build(), callback)
    }

    fun printLoadAdInfo() {
        MLog.e("AdBannerManager", "banner loaded")
    }

    fun printShowAdInfo() {
        MLog.e("AdBannerManager", "banner shown")
    }
}
