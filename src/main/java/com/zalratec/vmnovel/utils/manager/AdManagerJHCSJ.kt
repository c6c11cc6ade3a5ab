/*
 * Loads and shows mediation-SDK ads: SDK start-up from stored config, banners, splash screens, a
 * native feed cache, interstitials and rewarded video. Most entry points first add one to a
 * per-position counter in SPUtils, then look up a code id through FunUtils.getAdMerchantCodeId,
 * then load through SDK callbacks. Results go back through callback fields kept on this singleton
 * (m_BannerMethod, m_method, m_cache_cb), so a newer call takes over the callback of any load
 * still pending. For rewarded video, loadAdWithCallback loads at once if the SDK config is ready;
 * otherwise it reports 999 and retries from a config callback using the saved CodeId and
 * XsApp.csjContext. A cached video is wrapped in AdData whose showAd calls show(), and closing the
 * ad reports 0 or -1 depending on reward verification.
 */
package com.zalratec.vmnovel.utils.manager

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.blankj.utilcode.util.SPUtils
import com.bytedance.msdk.adapter.TToast
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.TTNetworkRequestInfo
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.bytedance.msdk.api.v2.GMSettingConfigCallback
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash
import com.zalratec.vmnovel.AppConfig
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.dialog.LoadingDialog
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.manager.config.GMAdManagerHolder

object AdManagerJHCSJ {

    private var mIsFullLoaded: Boolean = false

    private val mForceGoMain = false

    private val mAdUnitId: String? = null
    private var mAdPostion: String? = null
    private val mIsExpress = false

    private var mHasLoaded = false
    private var mTTSplashAd: GMSplashAd? = null
    /**
     * Gets the banner view after a successful load, or null when no banner ad exists or loading
     * fails; it is set at the start of loadBanner, before any load callback can fire.
     */
    lateinit var m_BannerMethod: (View?) -> Unit
    /**
     * Set by loadAdWithCallback so the deferred config-callback path can still hand the cached
     * AdData to the latest caller.
     */
    lateinit var m_cache_cb: (AdData) -> Int
    /**
     * Shared by the splash and rewarded flows, so a splash load and a video load running together
     * report to whichever set it last. Codes used here: 0 means go on, -1 means the video closed
     * without reward verification, and 999 means no ad is being shown.
     */
    lateinit var m_method: (Int) -> Int

    /**
     * Returns without starting the SDK when the stored config, its ads_gromore section or
     * FunUtils.sdkConfigResultBean is null.
     */
    fun initSDK(){
        val sdkConfig=PrefsManager.getSdkConfig()
        if(sdkConfig==null || sdkConfig.ads_gromore==null){
            return
        }
        val ads_gromore = sdkConfig.ads_gromore!!
        var appid = ads_gromore.app_id
        if(FunUtils.sdkConfigResultBean==null){
            return
        }
        var app_name=ads_gromore.app_name

        var appName: String
        // An empty app_name falls back to the built-in default name.
        if (app_name != "") {
            appName = app_name
        } else {
            appName = "微趣免费小说_android"
        }
        MLog.e("appid == ", "$appid${appName}}")
        // An app id of exactly "1" leaves the SDK uninitialised, and showChaPing then sees
        // GMAdManagerHolder.sInit as false.
        if (appid != "1") {
            GMAdManagerHolder.init(XsApp.getInstance(), appid, appName)
        }
    }



    // <!------------------穿山甲信息流 start ------------------>
    @SuppressLint("StaticFieldLeak")
    var mAdFeedManager: AdFeedManager? = null
    // </!------------------穿山甲信息流 end ------------------>


    // <!------------------穿山甲banner start ------------------>
    private var mAdBannerListener: GMBannerAdListener? = null
    private var mAdBannerManager: AdBannerManager? = null
    private var mIsLoaded = false
    var mIsBannerLoaded = false

    fun loadBanner(BannerContainer: LinearLayout, adPosition: String, callback: (View?) -> Unit) {
        // Counts requests per position under the key "<position>=<AppConfig.GROMORE>". For
        // example, the first call for a position stores 1 and the next stores 2.
        SPUtils.getInstance().put("$adPosition=${AppConfig.GROMORE}",SPUtils.getInstance().getInt("$adPosition=${AppConfig.GROMORE}",0) + 1)
        val codeId= FunUtils.getAdMerchantCodeId(adPosition,AppConfig.GROMORE)
        MLog.e("Constant.GROMORE",codeId)
        // Reassigned on each call so load results go to the latest caller, even when the manager
        // below is reused.
        m_BannerMethod = callback
        // The latest container is kept, and a new one gets a new banner manager below, so a closed
        // activity and its container are neither held nor reused.
        if( BannerContainer !== mBannerContainer ) {
            mBannerContainer = BannerContainer
            mAdBannerManager = null
        }

        // Created once and shared by every banner manager. Show and show-failure both clear
        // mIsBannerLoaded, so showBannerAd needs a fresh load before it places the banner again.
        if (mAdBannerListener == null) {
            mAdBannerListener = object : GMBannerAdListener {
                override fun onAdOpened() {
                    MLog.d("","onAdOpened")
                }
                override fun onAdLeftApplication() {
                    MLog.e("","onAdLeftApplication")
                }
                override fun onAdClosed() {
                    MLog.e("","onAdClosed")
                }
                override fun onAdClicked() {
                    MLog.e("","onAdClicked")
                }
                override fun onAdShow() {
                    MLog.e("","onAdShow")
                    mIsBannerLoaded = false
                }

                override fun onAdShowFail(adError: AdError) {
                    MLog.d("","onAdShowFail")
                    mIsBannerLoaded = false
                }
            }
        }
        if (mAdBannerManager == null) {
            // Built with the activity current at this call and reused for later banner loads into
            // the same container.
            mAdBannerManager = AdBannerManager(XsApp.curActivity, object : GMBannerAdLoadCallback {

                // mIsBannerLoaded becomes true even when bannerAd is null. If reading the view
                // throws, the exception is only logged and m_BannerMethod is not called.
                override fun onAdLoaded() {
                    try {
                        if (mAdBannerManager!!.bannerAd != null) {
                            MLog.e("广告加载成功","广告加载成功")
                            m_BannerMethod(mAdBannerManager!!.bannerAd!!.bannerView)
                        }else{
                            MLog.e("广告加载失败","广告加载失败")
                            m_BannerMethod(null)
                        }
                        mIsBannerLoaded = true
                        mAdBannerManager!!.printLoadAdInfo()
                    }catch (e:Exception){
                        MLog.e("onAdLoaded",e.message)
                    }
                }

                // A failed load still calls the callback with null, so callers can hide the slot.
                override fun onAdFailedToLoad(adError: AdError) {
                    TToast.show(XsApp.curActivity, "广告加载失败")
                    mIsLoaded = false
                    MLog.e("onAdFailedToLoad","load banner ad error : ${adError.code}, ${adError.message}")
                    m_BannerMethod(null)
                }

            }, mAdBannerListener)
        }

        // The load runs 200 ms later on the container's handler. It reads mAdBannerManager when it
        // runs, so a manager swapped in by a later call in that window is the one used.
        BannerContainer.postDelayed(object :Runnable{
            override fun run() {
                mAdBannerManager!!.loadAdWithCallback(codeId)
            }
        },200)
    }

    /**
     * Compared by identity in loadBanner to decide whether the cached banner manager can be
     * reused.
     */
    var mBannerContainer: LinearLayout? = null
    // </!------------------穿山甲banner end ------------------>

    private fun showBannerAd() {
        // Both flags must hold, and the container is cleared before the new view is added, so at
        // most one banner view sits in it.
        if (mIsBannerLoaded && mAdBannerManager != null) {
            mBannerContainer!!.removeAllViews()
            if (mAdBannerManager!!.bannerAd != null) {
                val bannerView = mAdBannerManager!!.bannerAd.bannerView
                if (bannerView != null) {
                    // 在banner中显示网盟提供的banner广告view
                    mAdBannerManager!!.printShowAdInfo()
                    mBannerContainer!!.addView(bannerView)
                } else {
                    TToast.show(XsApp.curActivity, "请重新加载广告")
                }
            }

        } else {
            TToast.show(XsApp.curActivity, "请先加载广告")
        }
    }

    private var mttRewardAd: GMRewardAd? = null
    /**
     * True when the shown splash ad reports network platform id 6.
     */
    private var isBaiduSplashAd = false

    /**
     * Builds a new GMSplashAd on each call but reuses the shared mSplashAdListener. A successful
     * load is shown into mSplashContainer at once, while failure or timeout calls m_method(0) so
     * the caller moves on without an ad.
     */
    fun loadSplashAd(mCodeId: String, context: Activity, mSplashContainer: RelativeLayout, method: (Int) -> Int) {
        this.m_method = method
        //加载开屏广告
        MLog.e("loadSplashAd",mCodeId)
        mTTSplashAd = GMSplashAd(context, mCodeId)
        mTTSplashAd!!.setAdSplashListener(mSplashAdListener)
        // Requests a 1080x1920 image and passes AD_TIME_OUT (4000) as the load timeout.
        val adSlot = GMAdSlotSplash.Builder()
                .setImageAdSize(1080, 1920) //根据广告平台选择的尺寸，传入同比例尺寸
                .setTimeOut(AD_TIME_OUT)
                .setSplashButtonType(1) //设置开屏点击按钮时，触发的点击或者下载类型。
                .setDownloadType(1)
                .build()

        mTTSplashAd!!.loadAd(adSlot, object : TTNetworkRequestInfo() {

        }, object : GMSplashAdLoadCallback{
            override fun onSplashAdLoadSuccess() {
                MLog.e("onSplashAdLoadSuccess","onSplashAdLoadSuccess")
                mTTSplashAd?.let {
                    it.showAd(mSplashContainer)
                    isBaiduSplashAd = it.adNetworkPlatformId == 6
                }
            }

            override fun onSplashAdLoadFail(adError: AdError) {
                mHasLoaded = true
                MLog.e("onSplashAdLoadFail",adError.message+adError.code)
                m_method(0)
            }

            override fun onAdLoadTimeout() {
                mHasLoaded = true
                showToast("开屏广告加载超时")
                m_method(0)
            }

        })
    }
    /**
     * Skip and countdown-dismiss both report 0 through m_method, so the caller handles both the
     * same way. A click only sets baiduSplashAdClicked, and showToast only logs.
     */
    var mSplashAdListener = object: GMSplashAdListener {
        override fun onAdSkip() {
            showToast("开屏广告点击跳过按钮")
            m_method(0)
        }

        override fun onAdClicked() {
            baiduSplashAdClicked=true
            showToast("开屏广告被点击")
        }

        override fun onAdShow() {
            showToast("开屏广告展示")
        }

        override fun onAdShowFail(error: AdError) {
        }

        override fun onAdDismiss() {
            showToast("开屏广告倒计时结束关闭")
            m_method(0)
        }

    }

    private var AD_TIME_OUT = 4000


    /**
     * The code id is looked up with the type appended, e.g. position "read" and type 1 give
     * "read_1". The counter key uses the plain position.
     */
    fun showDaoMeiVideo(type: Int, adPostion: String, context: Activity, method: (Int) -> Int,cacheCb: (AdData) -> Int) {
        SPUtils.getInstance().put("$adPostion=${AppConfig.GROMORE}",SPUtils.getInstance().getInt("$adPostion=${AppConfig.GROMORE}",0) + 1)

        val codeId= FunUtils.getAdMerchantCodeId("${adPostion}_${type}",AppConfig.GROMORE)

        if(type==1){
            loadAdWithCallback(codeId, 1, context,method, cacheCb)
        }else{
            // Types other than 1 load nothing and hand back an AdData whose showAd does nothing
            // and returns 0.
            val data= AdData()
            data.adPosition=adPostion
            data.showAd={0}
            cacheCb(data)
        }
    }


    /**
     * Removes and returns the first cached native ad. A null cache starts a preload and returns
     * null. With two or fewer ads left, a refill starts but the current call still takes one. For
     * example, with 3 cached ads no preload starts; the next call, with 2 left, starts a preload
     * and returns one.
     */
    fun popShuJiaListFeed():GMNativeAd?{
        if(scFeedList==null){
            preloadFeed(XsApp.curActivity, "VIDEO_STREAM")
            return null
        }else if(scFeedList!!.size<=2){
            preloadFeed(XsApp.curActivity, "VIDEO_STREAM")
        }

        var ad: GMNativeAd? = null
        if (scFeedList!!.size != 0) {
            ad = scFeedList!!.removeAt(0)
        }
        return ad
    }
    /**
     * Replaced as a whole by each successful preloadFeed, so ads still left in the old list are
     * dropped.
     */
    var scFeedList: MutableList<GMNativeAd>?=null

    /**
     * A null or empty code id stops here with only a log. Each call builds a new AdFeedManager and
     * replaces the one in mAdFeedManager.
     */
    fun preloadFeed(context: Activity,adPosition: String){
        val codeId = FunUtils.getAdMerchantCodeId(adPosition,AppConfig.GROMORE)
        if(codeId == null || codeId.isEmpty()){
            MLog.e("codeId == ",codeId)
            return
        }

        mAdFeedManager = AdFeedManager(context,object : GMNativeAdLoadCallback{
            override fun onAdLoaded(ads: MutableList<GMNativeAd>) {
                mAdFeedManager!!.printLoadAdInfo()
                mAdFeedManager!!.printLoadFailAdnInfo()
                // An empty result leaves the existing scFeedList and XsApp.isFeedLoaded unchanged.
                if (ads.isEmpty()) {
                    MLog.e("on FeedAdLoaded: ad is null!")
                    TToast.show(context, "广告加载失败！")
                } else{
                    MLog.e("onADLoaded", ads.size.toString())
                    scFeedList = ads
                    XsApp.isFeedLoaded=true
                }
            }

            override fun onAdLoadedFail(error: AdError) {
                MLog.e("onAdLoadedFail", error.message)
            }

        } )
        mAdFeedManager!!.loadAdWithCallback(codeId, 5, 1)
    }

    fun preLoadVideo(type: Int, adPostion: String, context: Activity, method: (Int) -> Int) {
    }

    /**
     * A code id of "1" or an uninitialised SDK shows nothing. Otherwise the code id is passed to
     * AdCsjJhChaPingAt.
     */
    fun showChaPing(adPostion: String, context: Activity) {
        SPUtils.getInstance().put("$adPostion=${AppConfig.GROMORE}",SPUtils.getInstance().getInt("$adPostion=${AppConfig.GROMORE}",0) + 1)
        val codeId= FunUtils.getAdMerchantCodeId(adPostion,AppConfig.GROMORE)
        MLog.e("showChaPing",codeId + "," +adPostion)
        if (codeId == "1"  ) {
            return
        }
        if (!GMAdManagerHolder.sInit) { //如果没有初始化是成功的，那么不显示广告
            return
        }
        AdCsjJhChaPingAt(codeId)
    }


    /**
     * Saves the context and unit id to fields before loading because the config callback has no
     * arguments. Without a loaded config it reports 999, closes the loading dialog and waits for
     * the callback.
     */
    private fun loadAdWithCallback(adUnitId: String, orientation: Int, context: Activity, method: (Int) -> Int,cacheCb: (AdData) -> Int) {
        XsApp.csjContext = context
        CodeId = adUnitId
        this.m_method = method
        this.m_cache_cb = cacheCb
        if (GMMediationAdSdk.configLoadSuccess()) {
            //存在直接加载
            MLog.e("laodAdWithCallback","load ad 当前config配置存在，直接加载广告")
            loadAd(adUnitId, orientation, context,m_cache_cb)
        } else {
            MLog.e("laodAdWithCallback","load ad 当前config配置不存在，正在请求config配置....")
            m_method(999)
            disDg()
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback)
        }
    }
    private var CodeId = ""
    /**
     * Uses the last saved CodeId, XsApp.csjContext and m_cache_cb, and always orientation 1,
     * whatever orientation the original call passed.
     */
    private val mSettingConfigCallback = object : GMSettingConfigCallback {
        override fun configLoad() {
            //在config 回调中加载广告
            Log.e("","load ad 在config 回调中加载广告")
            loadAd(CodeId, 1, XsApp.csjContext,m_cache_cb)
        }
    }

    //-----------------聚合穿山甲 激励视频 start---------------------
    private var loadSuccess = false

    /**
     * Shows the cached video at once when adPosition is non-empty. AdData from loadAd carries the
     * unit id there. It always returns 0.
     */
    fun autoReadVideoCb(data: AdData):Int{
        if(!TextUtils.equals(data.adPosition,"")){
            data.showAd!!.invoke()
        }
        return 0
    }
    /**
     * Resets reward verification for the new attempt and replaces any earlier GMRewardAd. The slot
     * is muted at volume 0 and carries per-network custom data, reward name and amount, and the
     * given orientation.
     */
    internal fun loadAd(adUnitId: String, orientation: Int, context: Activity?,cacheCb: (AdData) -> Int) {
        m_rewardVerify=false
        mttRewardAd = GMRewardAd(context!!, adUnitId)
        val map = HashMap<String,String>()
        map.put("pangle","pangle media_extra")
        map.put("gdt","gdt custom data")
        map.put("ks","ks custom data")
        val adSlot = GMAdSlotRewardVideo.Builder()
                .setMuted(true)
                .setVolume(0.0f)
                .setGMAdSlotGDTOption(com.bytedance.msdk.api.v2.slot.GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(com.bytedance.msdk.api.v2.slot.GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setCustomData(map).setRewardName("金币").setRewardAmount(3).setUserID("user123").setUseSurfaceView(true)
                .setOrientation(orientation).build()

        mttRewardAd?.loadAd(adSlot,object : GMRewardedAdLoadCallback {
            // loadSuccess turns true before caching finishes, so show() can run earlier; it then
            // still depends on isReady().
            override fun onRewardVideoAdLoad() {
                loadSuccess = true
            }

            override fun onRewardVideoCached() {
                disDg()
                // 视频缓存成功
                loadSuccess = true
                var data=AdData()
                data.adPosition=adUnitId
                // The cached ad is not shown here; it is wrapped in AdData whose showAd calls
                // show(), and cacheCb decides when to invoke it.
                data.showAd={
                    show()
                    0
                }
                cacheCb(data)
            }

            override fun onRewardVideoLoadFail(error: AdError) {
                loadSuccess = false
                MLog.e("AdError::message", error.message)
                MLog.e("AdError::code", error.code)
                disDg()
                // 999: no ad was shown, so the caller goes on without waiting for a close.
                m_method(999)
            }
        } )

    }


    /**
     * Shows only when the last load succeeded and the SDK reports the ad ready. The listener is
     * attached just before showing, so close and reward events reach m_method. Otherwise only a
     * toast appears.
     */
    internal fun show() {
        if (loadSuccess) {
            mttRewardAd?.let {
                if(it.isReady()){
                    it.setRewardAdListener(mTTRewardedAdListener);
                    it.showRewardAd(XsApp.csjContext);
                    return
                }
            }
        }
        TToast.show(XsApp.csjContext, "请先加载广告")
    }

    private val onPaused = false


    /**
     * Reset by loadAd, set by onRewardVerify, and read on close to choose 0 or -1.
     */
    private var m_rewardVerify = false;
    private val mTTRewardedAdListener = object: GMRewardedAdListener {

        override fun onRewardedAdShow() {
            Log.d("XsApp.csjContext", "onRewardedAdShow")
        }

        override fun onRewardClick() {
            Log.d("XsApp.csjContext", "onRewardClick")
        }

        // For example, a user who closes after the reward callback gets 0, and one who closes
        // before it gets -1.
        override fun onRewardedAdClosed() {
            m_method(if(m_rewardVerify) {0}else {-1})
            Log.d("XsApp.csjContext", "onRewardedAdClosed")
        }

        // The flag is set whether or not customData is present. The entries are only logged.
        override fun onRewardVerify(rewardItem: com.bytedance.msdk.api.reward.RewardItem) {
            val data=rewardItem.customData
            MLog.e("XsApp.csjContext", "onVideoError" + (data!=null))
            m_rewardVerify=true
            if (data != null) {
                val adnName = data["adnName"] as String?
                m_rewardVerify=true
                for (data in rewardItem.customData.entries) {
                    MLog.e("XsApp.csjContext", "onRewardVerify" + data.key + " + " + data.value + " ");
                }
            }
        }

        override fun onVideoComplete() {
            Log.d("XsApp.csjContext", "onVideoComplete")
        }

        override fun onVideoError() {
            // A playback error also reports 0, the same code as a verified close.
            m_method(0)
            Log.d("XsApp.csjContext", "onVideoError")
        }

        override fun onRewardedAdShowFail(adError: AdError) {
        }

        override fun onSkippedVideo() {
        }
    }
    //-----------------聚合穿山甲 激励视频 end---------------------

    internal fun showToast(msg: String) {
        // Only logs the message; nothing is displayed on screen.
        MLog.e("showToast","msg" + msg)
    }

    /**
     * Set by showVideo and cleared by disDg when the video is cached, fails to load or waits for
     * config.
     */
    var loadingDialog: LoadingDialog?=null
    private var baiduSplashAdClicked=false
    /**
     * Only type 1 loads anything. It passes autoReadVideoCb, so the video shows as soon as it is
     * cached. Unlike showDaoMeiVideo, the code id here uses the plain position.
     */
    fun showVideo(dg: LoadingDialog, type: Int, adPostion: String, context: Activity, method: (Int) -> Int) {
        loadingDialog=dg
        SPUtils.getInstance().put("$adPostion=${AppConfig.GROMORE}",SPUtils.getInstance().getInt("$adPostion=${AppConfig.GROMORE}",0) + 1)
        val codeId= FunUtils.getAdMerchantCodeId(adPostion,AppConfig.GROMORE)
        mAdPostion=adPostion

        MLog.e("showVideo","type==" + type + ",adPostion=" + adPostion + ",codeId=" + codeId)
        when {
            type==1 ->{//激励
                loadAdWithCallback(codeId, 1, context,method, ::autoReadVideoCb)
            }
        }
    }


    /**
     * Nulls the dialog after dismissing it, so repeated calls from several callbacks are no-ops.
     */
    fun disDg(){
        if(loadingDialog!=null){
            loadingDialog!!.forceDismiss()
            loadingDialog=null
        }
    }



}
