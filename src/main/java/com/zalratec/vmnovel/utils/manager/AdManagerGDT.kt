/*
 * Wraps one ad SDK behind a singleton: init starts the SDK, and each load method builds an SDK ad
 * object for a code id looked up by position and merchant. Each load stores that object in a
 * module field and passes a nested listener, which reads the same fields back when the SDK calls
 * it. Video results reach the caller as integer codes: 0 for closed (or rewarded), -1 for closed
 * without reward, 999 for a reward error. The loading dialog is held until the video is cached or
 * fails. Feed views are queued in scFeedList by PreloadFeedListener and handed out by
 * popShuJiaListFeed.
 */
package com.zalratec.vmnovel.utils.manager

import android.app.Activity
import android.graphics.Point
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.blankj.utilcode.util.SPUtils
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.managers.GDTADManager
import com.qq.e.comm.managers.setting.GlobalSetting
import com.qq.e.comm.util.AdError
import com.zalratec.vmnovel.AppConfig
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.dialog.LoadingDialog
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.MLog

object AdManagerGDT {

    /**
     * Set by loadAdReward and loadFullAd and read by AdRewardListener and FullAdListener, so the
     * latest video request owns the result callback; a listener firing before either load has run
     * would throw UninitializedPropertyAccessException.
     */
    lateinit var m_method: (code: Int) -> Int
    /**
     * True only when init found an ads_ylh config and initWith returned true; popShuJiaListFeed
     * hands out nothing while it is false.
     */
    var inited: Boolean = false
    fun isInit(): Boolean = inited
    /**
     * Reset at the start of each reward load and set by AdRewardListener.onADLoad.
     */
    private var adLoaded: Boolean = false//广告是否加载完成
    var loadingDialog: LoadingDialog? = null
    /**
     * Holds at most one banner, because loadBanner clears it before each add.
     */
    private val mAdList = ArrayList<UnifiedBannerView>()
    private var splashAD: SplashAD?= null
    private var rewardVideoAD: RewardVideoAD? = null
    /**
     * Reset per reward load and set when the SDK reports the video cached.
     */
    private var videoCached: Boolean = false//视频是否下载完成
    var nativeExpressAD: NativeExpressAD? = null
    /**
     * Shared by loadFullAd and showDaoMeiVideo; each closes and destroys the previous instance
     * before assigning a new one, and FullAdListener shows whatever this field holds when the
     * video is cached.
     */
    private var iad: UnifiedInterstitialAD? = null
    /**
     * Null until the first feed load arrives; views are appended at the end and taken from the
     * front, so the oldest loaded view is handed out first.
     */
    var scFeedList: MutableList<NativeExpressADView>? = null
    var bv:UnifiedBannerView? = null

    /**
     * preloadFeed skips loading once this list holds more than 5 views.
     */
    var gdtReadLastFeed: List<View> = ArrayList()
    var gdtSJList: List<NativeExpressADView> = ArrayList()
    var gdtScFeed: List<NativeExpressADView> = ArrayList()
    var gdtReadFeed: List<NativeExpressADView> = ArrayList()
    /**
     * Taken just before a splash fetch so the no-ad log can report the elapsed milliseconds.
     */
    private var fetchSplashADTime: Long = 0
    /**
     * Last position passed to showVideo, showDaoMeiVideo or showChaPing.
     */
    private var mAdPostion: String? = null

    /**
     * If the stored config or its ads_ylh section is missing, nothing is initialized or configured
     * and inited keeps its previous value.
     */
    fun init() {
        val config = PrefsManager.getSdkConfig()
        if (config != null && config.ads_ylh != null) {
            inited = GDTADManager.getInstance()
                    .initWith(XsApp.getInstance(), config.ads_ylh!!.app_id)
            GlobalSetting.setChannel(1)
            GlobalSetting.setEnableMediationTool(true)
        }
    }

    /* 获取banner view*/
    fun getBannerView(): UnifiedBannerView? {
        // An empty list means no banner was loaded yet.
        if (mAdList.size == 0) {
            return null
        }
        // Returns the most recently added banner, the only one mAdList keeps.
        return mAdList[mAdList.size - 1]
    }

    /* banner 布局参数：宽度铺满屏幕，高度为宽度的 1/6.4，居中 */
    private fun getUnifiedBannerLayoutParams(act: Activity): FrameLayout.LayoutParams {
        val screenSize = Point()
        act.windowManager.defaultDisplay.getSize(screenSize)
        // Full screen width with height width/6.4, rounded; for a 1080 px wide display the height
        // is 1080/6.4 = 168.75, rounded to 169.
        val params = FrameLayout.LayoutParams(screenSize.x, Math.round(screenSize.x / 6.4f))
        params.gravity = Gravity.CENTER
        return params
    }

    /**
     * The banner refreshes every refreshUnit seconds (default 60). This code never attaches it to
     * container; callback receives the view on receive, and the listener removes it from container
     * when closed.
     */
    fun loadBanner(container: ViewGroup, adPosition: String, refreshUnit: Int = 60, callback:(view: View) -> Unit) {
        MLog.e("==========>>>> id:" + FunUtils.getAdMerchantCodeId("app_id",AppConfig.adMerchant) + "-->" + FunUtils.getAdMerchantCodeId(adPosition, AppConfig.adMerchant))
        var bv: UnifiedBannerView? = null
        // The listener is built before bv is assigned, so it gets the lambda { bv } and reads the
        // local banner only when an SDK callback runs, after the constructor has returned.
        bv = UnifiedBannerView(container.context as Activity, FunUtils.getAdMerchantCodeId(adPosition, AppConfig.adMerchant),
                BannerAdListener(adPosition, callback, { bv }, container))
        bv?.setRefresh(refreshUnit)
        // Earlier banners stay with their containers only, so their activities are not held here.
        mAdList.clear()
        mAdList.add(bv)
        MLog.e("===========>>>> 容器高度：" + container.getHeight())
        bv?.loadAD()
    }

    /**
     * Splash results arrive only through method, with 0 both when the splash is dismissed and when
     * no ad is available.
     */
    fun loadSplashAd(mCodeId: String, context: Activity, layout: RelativeLayout, method: (code: Int) -> Int) {
        gdtSplashAt(context, mCodeId, layout, method)
    }

    /**
     * Stores method in m_method so AdRewardListener can report close or error codes; the video is
     * shown by the listener as soon as it is cached.
     */
    private fun loadAdReward(codeId: String, context: Activity, method: (code: Int) -> Int, isShow:Boolean = true) {
        adLoaded = false
        m_method = method
        rewardVideoAD = RewardVideoAD(context, codeId, AdRewardListener(context))
        var serverSideVerificationOptions: ServerSideVerificationOptions = ServerSideVerificationOptions.Builder()
                .setCustomData("APP's custom data")
                .setUserId("APP's user id for server verify")
                .build()
        rewardVideoAD?.setServerSideVerificationOptions(serverSideVerificationOptions)
        adLoaded = false
        videoCached = false
        rewardVideoAD?.loadAD()
    }

    /**
     * isShow is passed on to FullAdListener, which shows the ad when cached only if it is true;
     * video length is bounded to 5–30 seconds.
     */
    private fun loadFullAd(codeId: String, context: Activity, method: (code: Int) -> Int, isShow:Boolean = true) {
        val builder = VideoOption.Builder()
        m_method = method
        //  配置视频播放是否为静音播放
        val option = builder.setAutoPlayMuted(false).build()
        // The previous interstitial is closed and destroyed so that only one full-screen ad exists
        // and iad always refers to the newest request.
        if (iad != null) {
            iad?.close()
            iad?.destroy()
            iad = null
        }
        iad = UnifiedInterstitialAD(context, codeId, FullAdListener(isShow, context))
        iad?.setVideoOption(option)
        iad?.setMinVideoDuration(5)
        iad?.setMaxVideoDuration(30)
        iad?.setVideoPlayPolicy(0)
        iad?.loadFullScreenAD()
    }


    /*开始展示广点通激励视频*/
    fun showVideo(dg: LoadingDialog, type: Int, adPostion: String, context: Activity, method: (code: Int) -> Int) {
        // Kept so disDg can dismiss it from a listener once the video is cached or fails.
        loadingDialog = dg
        // Counts requests per position and merchant under the key adPostion + "=" + adMerchant.
        // The value is read with default 0 and pre-incremented, so the first request stores 1 and
        // the fifth stores 5.
        var c = SPUtils.getInstance().getInt(adPostion + "=" + AppConfig.adMerchant, 0)
        SPUtils.getInstance().put(adPostion + "=" + AppConfig.adMerchant, ++c)
        val merchantCodeId = FunUtils.getAdMerchantCodeId(adPostion, AppConfig.adMerchant)
        mAdPostion = adPostion
        MLog.e("showVideo","type=="+type+",adPostion="+adPostion+",codeId="+merchantCodeId)
        // Type 1 loads a reward video; any other value loads a full-screen video.
        if (type == 1) {//激励视频
            loadAdReward(merchantCodeId, context, method)
        } else {
            //全屏视频
            loadFullAd(merchantCodeId, context, method)
        }
    }

    /**
     * Safe to call repeatedly: the dialog is dismissed at most once and the field is then cleared.
     */
    fun disDg() {
        if(loadingDialog !=null){
            loadingDialog?.forceDismiss()
            loadingDialog = null
        }
    }

    /*******************************        导美视频广告        ****************************/
    fun showDaoMeiVideo(type: Int, adPostion: String, context: Activity, method: (code: Int) -> Int,onDaoMeiCallBack: (code: AdData) -> Int) {
        val merchantCodeId = FunUtils.getAdMerchantCodeId(adPostion + "_" + type, AppConfig.adMerchant)
        MLog.e("showVideo","type=="+type+",adPostion="+adPostion+",codeId="+merchantCodeId)
        mAdPostion = adPostion
        if (type == 1) {//激励视频
            rewardVideoAD = RewardVideoAD(context, merchantCodeId, DaoMeiRewardListener(adPostion,onDaoMeiCallBack,method))
             var serverSideVerificationOptions: ServerSideVerificationOptions = ServerSideVerificationOptions.Builder()
                    .setCustomData("APP's custom data")
                    .setUserId("APP's user id for server verify")
                    .build()
            rewardVideoAD?.setServerSideVerificationOptions(serverSideVerificationOptions)
            rewardVideoAD?.loadAD()
        } else {
            val builder = VideoOption.Builder()
            //  配置视频播放是否为静音播放
            val option = builder.setAutoPlayMuted(false).build()
            if (iad != null) {
                iad?.close()
                iad?.destroy()
                iad = null
            }
            iad = UnifiedInterstitialAD(context,  merchantCodeId, DaoMeiFullListener(adPostion,context,onDaoMeiCallBack,method))
            iad?.setVideoOption(option)
            iad?.setMinVideoDuration(5)
            iad?.setMaxVideoDuration(30)
            iad?.loadFullScreenAD()
        }
    }

    /*****************************          书架底部信息流         *****************************/
    fun popShuJiaListFeed(): NativeExpressADView? {
        if (!inited) {
            return null
        }
        if (scFeedList == null) {
            // The current activity from XsApp is used as the SDK context for the load.
            preloadFeed(XsApp.curActivity,"VIDEO_STREAM")
            return null
        } else {
            if (scFeedList!!.size <= 2) {
                preloadFeed(XsApp.curActivity,"VIDEO_STREAM")
            }
            if (scFeedList!!.size != 0) {
                return scFeedList!!.removeAt(0)
            }
        }
        return null
    }

    /*预加载信息流*/
    fun preloadFeed(context: Activity, adPosition: String) {

        val codeId = FunUtils.getAdMerchantCodeId(adPosition, AppConfig.adMerchant)
        // Positions without a configured code id load nothing.
        if (codeId == null || codeId.isEmpty()) {
            MLog.e("codeId == ", codeId)
            return
        }else if(gdtReadLastFeed.size > 5){
            return
        }
        nativeExpressAD = NativeExpressAD(context, ADSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT), codeId, PreloadFeedListener())
        nativeExpressAD?.loadAD(3)
    }

    /***************************         展示插屏广告         ***************************/
    fun showChaPing(adPostion: String, context: Activity) {
        mAdPostion = adPostion
        // Uses the same per-position request counter as showVideo.
        var c = SPUtils.getInstance().getInt(adPostion + "=" + AppConfig.adMerchant, 0)
        SPUtils.getInstance().put(adPostion + "=" + AppConfig.adMerchant, ++c)
        val merchantCodeId = FunUtils.getAdMerchantCodeId(adPostion, AppConfig.adMerchant)
        MLog.e("showChaPing", merchantCodeId + "," + adPostion)
        // A code id equal to "1" makes no request.
        if (merchantCodeId != "1") {
            GdtUnifiedInterstitialADAt(merchantCodeId)
        }
    }

    /** The GDT splash in the layout; dismissed or no ad reports 0. */
    private fun gdtSplashAt(context: Activity, codeId: String, layout: RelativeLayout, method: (code: Int) -> Int) {
        fetchSplashADTime = System.currentTimeMillis()
        splashAD = SplashAD(context, codeId, object : SplashADListener {
            override fun onADDismissed() {
                method(0)
            }

            override fun onNoAD(error: AdError?) {
                MLog.e("gdtSplashAt", "no ad ${error?.errorCode} ${error?.errorMsg} after ${System.currentTimeMillis() - fetchSplashADTime} ms")
                method(0)
            }

            override fun onADPresent() {}
            override fun onADClicked() {}
            override fun onADTick(millisUntilFinished: Long) {}
            override fun onADExposure() {}
            override fun onADLoaded(expireTimestamp: Long) {}
        }, 0)
        // Fetches and shows in one step inside the given layout; the listener only reports
        // dismissal or no ad.
        splashAD?.fetchAndShowIn(layout)
    }

    /** Hands the received banner to callback; a closed banner leaves the container. */
    class BannerAdListener(private val adPosition: String, private val callback: (View) -> Unit,
                           private val bv: () -> UnifiedBannerView?, private val container: ViewGroup) : UnifiedBannerADListener {
        override fun onNoAD(error: AdError?) {
            MLog.e("BannerAdListener", "$adPosition no ad ${error?.errorCode} ${error?.errorMsg}")
        }

        override fun onADReceive() {
            // Delivers the banner only once the provider yields a non-null view.
            bv()?.let(callback)
        }

        override fun onADClosed() {
            // Removes the banner view from the container it was loaded for when the user closes
            // it.
            container.removeView(bv())
        }

        override fun onADExposure() {}
        override fun onADClicked() {}
        override fun onADLeftApplication() {}
    }

    /** Shows the reward video once cached; close reports 0 if rewarded, else -1; an error closes the dialog and reports 999. */
    class AdRewardListener(private val activity: Activity) : RewardVideoADListener {
        /**
         * Kept per listener instance, so every new reward load starts unrewarded.
         */
        private var rewarded = false

        override fun onADLoad() {
            adLoaded = true
        }

        /**
         * Dismisses the loading dialog before showing, so the video is never shown behind it.
         */
        override fun onVideoCached() {
            videoCached = true
            disDg()
            rewardVideoAD?.showAD()
        }

        override fun onReward(map: MutableMap<String, Any>?) {
            rewarded = true
        }

        override fun onADClose() {
            // The SDK reports the reward before close, so by this point rewarded tells whether the
            // user earned it.
            m_method(if (rewarded) 0 else -1)
        }

        override fun onError(error: AdError?) {
            MLog.e("AdRewardListener", "error ${error?.errorCode} ${error?.errorMsg}")
            // On an error the dialog is dismissed first, then 999 goes to the stored callback.
            disDg()
            m_method(999)
        }

        override fun onADShow() {}
        override fun onADExpose() {}
        override fun onADClick() {}
        override fun onVideoComplete() {}
    }

    /** Shows the full-screen ad once cached (if isShow) and reports 0 on close. */
    class FullAdListener(private val isShow: Boolean, private val activity: Activity) : UnifiedInterstitialADListener {
        /**
         * With isShow false the ad stays loaded in iad but is not shown.
         */
        override fun onVideoCached() {
            disDg()
            if (isShow) iad?.showFullScreenAD(activity)
        }

        /**
         * Only dismisses the dialog; m_method is called from onADClosed alone.
         */
        override fun onNoAD(error: AdError?) {
            MLog.e("FullAdListener", "no ad ${error?.errorCode} ${error?.errorMsg}")
            disDg()
        }

        override fun onADClosed() {
            m_method(0)
        }

        override fun onADReceive() {}
        override fun onADOpened() {}
        override fun onADExposure() {}
        override fun onADClicked() {}
        override fun onADLeftApplication() {}
        override fun onRenderSuccess() {}
        override fun onRenderFail() {}
    }

    /** Hands the cached reward video to cacheCb as AdData; close reports 0 if rewarded, else -1; an error 999. */
    class DaoMeiRewardListener(private val adPos: String, private val cacheCb: (AdData) -> Int,
                               private val method: (Int) -> Int) : RewardVideoADListener {
        private var rewarded = false

        override fun onVideoCached() {
            // Captures the current rewardVideoAD at cache time, so showAd plays this ad even if a
            // later request replaces the field; showAd always returns 0.
            val ad = rewardVideoAD
            val data = AdData()
            data.adPosition = adPos
            data.showAd = {
                ad?.showAD()
                0
            }
            cacheCb(data)
        }

        override fun onReward(map: MutableMap<String, Any>?) {
            rewarded = true
        }

        override fun onADClose() {
            method(if (rewarded) 0 else -1)
        }

        override fun onError(error: AdError?) {
            MLog.e("DaoMeiRewardListener", "error ${error?.errorCode} ${error?.errorMsg}")
            // Errors go to method as 999; cacheCb is not called, so no AdData is produced.
            method(999)
        }

        override fun onADLoad() {}
        override fun onADShow() {}
        override fun onADExpose() {}
        override fun onADClick() {}
        override fun onVideoComplete() {}
    }

    /** Hands the cached full-screen ad to cacheCb as AdData; close reports 0. */
    class DaoMeiFullListener(private val adPos: String, private val activity: Activity, private val cacheCb: (AdData) -> Int,
                             private val method: (Int) -> Int) : UnifiedInterstitialADListener {
        override fun onVideoCached() {
            // Captures iad at cache time for the AdData's showAd, which returns 0 after asking the
            // SDK to show in activity.
            val ad = iad
            val data = AdData()
            data.adPosition = adPos
            data.showAd = {
                ad?.showFullScreenAD(activity)
                0
            }
            cacheCb(data)
        }

        /**
         * A missing ad is only logged; neither cacheCb nor method hears of it.
         */
        override fun onNoAD(error: AdError?) {
            MLog.e("DaoMeiFullListener", "no ad ${error?.errorCode} ${error?.errorMsg}")
        }

        override fun onADClosed() {
            method(0)
        }

        override fun onADReceive() {}
        override fun onADOpened() {}
        override fun onADExposure() {}
        override fun onADClicked() {}
        override fun onADLeftApplication() {}
        override fun onRenderSuccess() {}
        override fun onRenderFail() {}
    }

    /** Appends the loaded feed views to scFeedList. */
    class PreloadFeedListener : NativeExpressAD.NativeExpressADListener {
        /**
         * A null list is ignored, and the queue is created lazily on the first successful load.
         */
        override fun onADLoaded(views: MutableList<NativeExpressADView>?) {
            if (views == null) return
            if (scFeedList == null) scFeedList = ArrayList()
            scFeedList!!.addAll(views)
        }

        override fun onNoAD(error: AdError?) {
            MLog.e("PreloadFeedListener", "no ad ${error?.errorCode} ${error?.errorMsg}")
        }

        /**
         * A closed feed view is detached from its parent if it is attached to a ViewGroup.
         */
        override fun onADClosed(view: NativeExpressADView?) {
            (view?.parent as? ViewGroup)?.removeView(view)
        }

        override fun onRenderFail(view: NativeExpressADView?) {}
        override fun onRenderSuccess(view: NativeExpressADView?) {}
        override fun onADExposure(view: NativeExpressADView?) {}
        override fun onADClicked(view: NativeExpressADView?) {}
        override fun onADLeftApplication(view: NativeExpressADView?) {}
    }
}
