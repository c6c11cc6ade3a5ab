/*
 * Routes ad requests to per-merchant ad managers, picked by a merchant string, and keeps an
 * in-memory list of rendered ad views paired with bitmaps. init starts the merchant SDKs only when
 * PrefsManager returns an SDK config. Banner, video and interstitial calls each pick one manager
 * with a `when` on the merchant, and unmatched merchants do nothing. Video display updates shared
 * counters in FunUtils: requests on each call that passes the open check, exposures on each result
 * other than 999.
 */
package com.zalratec.vmnovel.utils.manager

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.view.View
import android.widget.LinearLayout
import com.blankj.utilcode.util.SPUtils
import com.zalratec.vmnovel.AppConfig
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.AdBean
import com.zalratec.vmnovel.dialog.LoadingDialog
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.MLog
import java.util.Timer

object AdManager {
    /**
     * Filled by saveViewAd and read by popViewAd, which returns the first entry without removing
     * it, so repeated calls yield the same ad.
     */
    private var cacheViewList: MutableList<ViewCachedAd> = mutableListOf()
    lateinit var timer: Timer
    var isShowStatus = false

    private var cacheApiEndList: MutableList<ApiCachedAd> = mutableListOf()

    /**
     * adView is typed Any, though saveViewAd only ever stores a View.
     */
    class ViewCachedAd(var adView: Any, var bitmap: Bitmap)
    class ApiCachedAd(var ad: AdBean, var bitmap: Bitmap)

    @Synchronized
    fun popViewAd(): ViewCachedAd? {
        return if (cacheViewList.size>0) cacheViewList[0]
        else null
    }

    fun hasViewAd():Boolean{
        return cacheViewList.size != 0
    }

    fun saveViewAd(view: View, bitmap: Bitmap) {
        cacheViewList.add(ViewCachedAd(view,bitmap))
    }


    fun init(context: Application) {
        // Without an SDK config it returns before any merchant SDK is initialised.
        if (PrefsManager.getSdkConfig() == null) return
        AdManagerJHCSJ.initSDK()
        AdManagerCSJ.init()
        AdManagerGDT.init()
        AdManagerJM.init()
    }

    fun preLoadReadAdView(Merchant: String, type: Int, adPostion: String, context: Activity, method: (Int) -> Int) {
    }

    fun loadBanner(container: LinearLayout, Merchant: String, adPosition: String, refreshUnit: Int = 60, callback: (View?) -> Unit) {
        // counts banner requests per position and merchant
        SPUtils.getInstance().put(adPosition+"="+Merchant,SPUtils.getInstance().getInt(adPosition+"="+ Merchant,0)+1)
        // The counter key joins position and merchant with "=", so position read with merchant gdt
        // gives key read=gdt, whose count goes from 0 to 1 on the first call; disabled, inactive
        // and reserved merchants are counted too but load nothing.
        when (Merchant) {
            AppConfig.GDT -> AdManagerGDT.loadBanner(container, adPosition, refreshUnit, callback)
            AppConfig.CSJ -> AdManagerCSJ.loadBanner(container, adPosition, refreshUnit, callback)
            AppConfig.DISABLED_MERCHANT, AppConfig.INACTIVE_MERCHANT -> {
            }
            AppConfig.GROMORE -> {
                MLog.e("Constant.GROMORE",AppConfig.GROMORE)

                // This branch passes no refreshUnit, so the refresh interval only reaches the GDT
                // and CSJ managers.
                AdManagerJHCSJ.loadBanner(container, adPosition, callback)
            }
            AppConfig.RESERVED_MERCHANT -> {
            }
        }
    }

    fun loadAllBanner() {
    }

    fun getApiAd(pos_id:Int,sdk_id:Int,tag_id:String,callback: (AdBean) -> Unit){
    }

    fun loadAllFeedAds() {
        val feed = FunUtils.AdsIsOpen("VIDEO_STREAM")
        val dfeed = FunUtils.AdsIsOpen("VIDEO_STREAM")
        MLog.e("loadAllFeedAds", "$feed,$dfeed")
        // Both flags query the same key, so the condition is true exactly when VIDEO_STREAM is
        // open.
        if (feed||dfeed) {
            // GDT preloads only once its SDK reports initialised, while the other two managers are
            // always asked to preload into the current activity.
            if (AdManagerGDT.isInit()) AdManagerGDT.preloadFeed(XsApp.curActivity, "VIDEO_STREAM")
            AdManagerJHCSJ.preloadFeed(XsApp.curActivity, "VIDEO_STREAM")
            AdManagerCSJ.preloadFeed(XsApp.curActivity, "VIDEO_STREAM")
        }
    }

    fun showVideo(dg: LoadingDialog, Merchant: String, adPostion: String, context: Activity, method: (Int) -> Int) {
        // A closed position reports 0 at once and adds nothing to either counter.
        if (!FunUtils.AdsIsOpen(adPostion)) {
            method(0)
            return
        }
        FunUtils.ads_get_count += 1
        MLog.e("get_ads_get_count==", FunUtils.ads_get_count)
        when (Merchant) {
            // Each branch passes 1 as the second argument and forwards the manager's result
            // unchanged; a result of 999 is not counted as an exposure.
            AppConfig.GDT -> AdManagerGDT.showVideo(dg, 1, adPostion, context) {
                if (it != 999)
                    FunUtils.ads_expose_count += 1
                method(it)
            }
            AppConfig.CSJ -> AdManagerCSJ.showVideo(dg, 1, adPostion, context) {
                if (it != 999)
                    FunUtils.ads_expose_count += 1
                method(it)
            }
            AppConfig.GROMORE -> AdManagerJHCSJ.showVideo(dg, 1, adPostion, context) {
                if (it != 999)
                    FunUtils.ads_expose_count += 1
                method(it)
            }
            AppConfig.JM -> AdManagerJM.showVideo(dg, 1, adPostion, context) {
                if (it != 999)
                    FunUtils.ads_expose_count += 1
                method(it)
            }
        }
    }

    /**
     * There is no open check here and no JM branch, so JM interstitials do nothing.
     */
    fun showChaPing(adPostion: String, context: Activity, Merchant: String) {
        when (Merchant) {
            AppConfig.GDT -> AdManagerGDT.showChaPing(adPostion, context)
            AppConfig.CSJ -> AdManagerCSJ.showChaPing(adPostion, context)
            AppConfig.DISABLED_MERCHANT, AppConfig.INACTIVE_MERCHANT -> {
            }
            AppConfig.GROMORE -> AdManagerJHCSJ.showChaPing(adPostion, context)
            AppConfig.RESERVED_MERCHANT -> {
            }
        }
    }


}
