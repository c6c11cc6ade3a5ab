/*
 * Keeps ad lists and flags in a singleton whose methods all return without loading or showing ads,
 * so no callback passed in is ever invoked.
 */
package com.zalratec.vmnovel.utils.manager

import android.app.Activity
import android.view.View
import android.view.ViewGroup

object AdManagerTTSSP {
    var readFeed: MutableList<View> = ArrayList()
    var readFeedEnd: MutableList<View> = ArrayList()
    /**
     * Starts true, and no method here changes it.
     */
    var isLoadingAd = true

    /**视频流程*/
    fun showVideo(type: Int, adPostion: String, context: Activity, method: (code: Int) -> Int) {

    }
    /**初始化*/
    fun init() {
    }

    /**激励视频*/
    private fun loadAdReward(codeId: String, context: Activity, method: (code: Int) -> Int) {
    }

    /**全屏视频*/
    fun loadFullAd(codeId: String, context: Activity, method: (code: Int) -> Int) {

    }

    /**
     * Reports no feed ad for any position.
     */
    fun hasFeedViewAd(adPosition: String): Boolean {
        return false
    }

    private var mAdPostion: String? = null

    /**
     * Returns null for every position, so callers must handle a missing view.
     */
    fun getReadFeedAdView(context: Activity, adPosition: String): View? {
        return null
    }

    /**加载横幅广告*/
    fun loadBanner(container: ViewGroup, adPosition: String, refreshUnit: Int = 60, callback: (Boolean) -> Unit) {
    }

    fun preShuJiaListFeed(context: Activity, method: (v: View) -> Int) {
    }

    fun preloadFeed(context: Activity, adPosition: String) {
    }

}
