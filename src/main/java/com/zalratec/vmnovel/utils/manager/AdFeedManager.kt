/*
 * Each loadAdWithCallback call builds a new GMUnifiedNativeAd for the given unit and asks for
 * count ads. The results go only to the callback passed to the constructor. unitId and count are
 * kept solely for the print methods' log lines.
 */
package com.zalratec.vmnovel.utils.manager

import android.app.Activity
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative
import com.zalratec.vmnovel.utils.MLog

/** Loads GroMore native (feed) ads for one activity and reports them to the callback. */
class AdFeedManager(private val activity: Activity, private val callback: GMNativeAdLoadCallback) {
    private var unitId: String? = null
    /**
     * Stays 0 until the first load, so an earlier printLoadAdInfo logs "null x0".
     */
    private var count = 0

    fun loadAdWithCallback(unitId: String, count: Int, style: Int) {
        this.unitId = unitId
        this.count = count
        MLog.e("AdFeedManager", "load $unitId x$count style $style")
        GMUnifiedNativeAd(activity, unitId).loadAd(GMAdSlotNative.Builder().setAdCount(count).build(), callback)
    }

    fun printLoadAdInfo() {
        MLog.e("AdFeedManager", "loaded $unitId x$count")
    }

    fun printLoadFailAdnInfo() {
        MLog.e("AdFeedManager", "load fail info $unitId")
    }
}
