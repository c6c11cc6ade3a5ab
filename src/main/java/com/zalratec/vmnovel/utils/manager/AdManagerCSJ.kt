/*
 * Loads and shows ads through the TTAdSdk ad SDK: splash, banner, feed, interstitial, rewarded
 * video and full-screen video. Each public loader turns an ad position into a code id with
 * FunUtils.getAdMerchantCodeId, builds an AdSlot and passes the request to one of the nested
 * listener classes. Those listeners report back through state this object shares: the loaded video
 * ads, the flags, the result callback m_method and loadingDialog. The video path depends on call
 * order: loadAdReward or loadFullAd must set m_method before any listener fires. Feed ads pass
 * through the scFeedList cache, which preLoadFeedLoading guards.
 */
package com.zalratec.vmnovel.utils.manager

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.zalratec.vmnovel.AppConfig
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.dialog.LoadingDialog
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.MLog

object AdManagerCSJ {

    private val mVerticalCodeId: String? = null
    private val mHorizontalCodeId: String? = null
    private val mIsExpress = false //是否请求模版广告
    private var mTTAdNative: TTAdNative? = null

    /**
     * Splash load timeout in milliseconds, passed to loadSplashAd.
     */
    private val AD_TIME_OUT = 3000
    /**
     * Set by showVideo; the video listeners dismiss it on a load error or once the video is
     * cached. After preLoadVideo it still holds the dialog from the last showVideo call.
     */
    var loadingDialog: LoadingDialog? = null
    /**
     * Holds the last ad position passed to preLoadVideo or showVideo.
     */
    private var mAdPostion:String? = null


    fun init() {
        // Returns quietly when the saved SDK config or its ads_csj section is missing. The SDK
        // holder is initialised only when app_id is not "1", but the id is logged either way.
        val adCfg = PrefsManager.getSdkConfig()
        if (adCfg == null || adCfg.ads_csj == null) {
            return
        }
        val ads_csj = adCfg.ads_csj!!
        var appid = ads_csj.app_id

        if(appid != "1"){
            TTAdManagerHolder.init(XsApp.getContext())
        }
        MLog.e("appid == ", appid)
    }

    /**
     * 加载 Banner 模板广告，[AdSlot.Builder.setExpressViewAcceptedSize] 的第一个参数是view的宽，第二个参数是高。
     */
    fun loadBanner(container: ViewGroup, adPosition: String, refreshUnit: Int = 60, callback: (View) -> Unit) {
        var codeId = FunUtils.getAdMerchantCodeId(adPosition, AppConfig.adMerchant)
        // The screen width in pixels is divided by the density to give dp, the unit the express
        // size expects. For example, 1080 px at density 3 gives an accepted width of 360.
        val adWidth = ScreenUtils.getScreenWidth()
        val scale = adWidth / ScreenUtils.getScreenDensity()
        val adHeight2 = 205f
        val adHeight = 60f
        //banner广告位

        val adSlot = if (adPosition == "BANNER") {
            AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setAdCount(1) //请求广告数量为1条
                    .setExpressViewAcceptedSize(scale, adHeight2) //期望模板广告view的大小
                    .setImageAcceptedSize(640, 320)
                    .build()
        }else{
            AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setAdCount(1) //请求广告数量为1条
                    .setExpressViewAcceptedSize(scale, adHeight) //期望模板广告view的大小
                    .setImageAcceptedSize(640, 100)
                    .build()
        }
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(container.context)
        // refreshUnit is only passed through to the listener, which logs it. The view reaches
        // callback only after a successful render.
        mTTAdNative.loadBannerExpressAd(adSlot, BannerAdListener(callback, refreshUnit, adPosition, codeId))

    }



    /**
     * 加载开屏广告
     * 第一个参数 mCodeId
     * 第二个参数 Context
     * 第三个参数 开屏layoutView
     * 第四个参数 结果回调
     */
    fun loadSplashAd(mCodeId:String, context: Context,layout:RelativeLayout, method: (Int) -> Int) {
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(context)
        val adSlot = AdSlot.Builder()
                .setCodeId(mCodeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build()
        // The SDK gives up after AD_TIME_OUT and then calls onTimeout, which reports 0 through
        // method.
        mTTAdNative!!.loadSplashAd(adSlot, SplashAdListener(method, layout,context), AD_TIME_OUT)

    }

    /**
     * 信息流广告缓存
     */
    var mShuJiaList = mutableListOf<TTFeedAd>()
    /**
     * FIFO cache of feed ads. FeedAdListener appends to it, and popShuJiaListFeed takes ads from
     * the front.
     */
    var scFeedList = mutableListOf<TTNativeExpressAd>()

    fun popShuJiaListFeed(): TTNativeExpressAd? {
        //缓存不多时预加载
        if (scFeedList.size <= 2) {
            preloadFeed(XsApp.curActivity,"VIDEO_STREAM")
        }
        // The refill is asynchronous, so an empty cache returns null even though a load has just
        // started.
        return if (scFeedList.size == 0) null else scFeedList.removeAt(0)
    }

    //信息流式广告
    val ttReadFeedViews = mutableListOf<View>()
    //电子书最底部
    val  ttReadFeedEndViews = mutableListOf<View>()

    val  ttReadLastViews = mutableListOf<View>()


    /**
     * Allows only one feed request in flight. FeedAdListener clears it on both success and error,
     * so a failed load does not block later preloads.
     */
    var preLoadFeedLoading = false
    fun preloadFeed(context: Activity, adPostion: String){
        val codeId = FunUtils.getAdMerchantCodeId(adPostion, AppConfig.adMerchant)
        // With no code id for this position and merchant, nothing is requested and the in-flight
        // flag stays clear.
        if (codeId == null || codeId.isEmpty()) {
            MLog.e("codeId == ", codeId)
            return
        }
        // Loads only while the cache holds 5 or fewer ads. Each request asks for 3, so the cache
        // can grow to at most 8.
        if (scFeedList.size <= 5 && !preLoadFeedLoading) {
            //标记正在加载
            preLoadFeedLoading = true
            val mTTAdNative = TTAdSdk.getAdManager().createAdNative(context)
            val adSlot = AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setExpressViewAcceptedSize(350f, 0f)
                    .setAdCount(3) //请求广告数量为3条
                    .build()
            mTTAdNative.loadNativeExpressAd(adSlot, FeedAdListener())
        }
    }

    /**
     * 显示插屏广告
     */

    fun showChaPing(adPostion:String,context: Activity){
        //增加adPosition展示
        SPUtils.getInstance().put("$adPostion=${AppConfig.adMerchant}",SPUtils.getInstance().getInt("$adPostion=${AppConfig.adMerchant}", 0) + 1)
        val codeId =  FunUtils.getAdMerchantCodeId(adPostion, AppConfig.adMerchant)
        MLog.e("showChaPing", "$codeId,$adPostion");
        // The ad is shown only when a real code id exists and TTAdManagerHolder finished
        // initialising in init.
        if (codeId != "1" && TTAdManagerHolder.sInit) {
            AdCsjChaPingAt(codeId)
        }
    }

    /**
     * 预加载视频广告
     */

    fun preLoadVideo(type:Int,adPostion:String, context: Activity, method: (Int) -> Int){
        mAdPostion = adPostion

        // A preload bumps the same per-position counter that showVideo bumps.
        SPUtils.getInstance().put("$adPostion=${AppConfig.adMerchant}",SPUtils.getInstance().getInt("$adPostion=${AppConfig.adMerchant}", 0) + 1)

        // The preload code id uses the key "position_type", while showVideo looks up the bare
        // position.
        val codeId =  FunUtils.getAdMerchantCodeId("${adPostion}_$type", AppConfig.adMerchant)
        //type 1 激励视频 其它 全屏视频
        if (type == 1) {
            MLog.e("开始缓存视频CSJ", "激励视频")
            // Passing false for isShow caches the video without showing it. The loaded ad stays in
            // mttRewardVideoAd or mttFullVideoAd.
            loadAdReward(codeId,context,method,false)
        } else {
            MLog.e("开始缓存视频CSJ", "全屏视频")
            loadFullAd(codeId,context,method,false)
        }
    }

    fun showVideo(dg: LoadingDialog,type: Int,adPostion: String, context: Activity, method: (Int) -> Int) {
        // Stored so the listeners can dismiss it once the video is cached or the load fails.
        loadingDialog = dg
        //增加adPosition展示
        SPUtils.getInstance().put("$adPostion=${AppConfig.adMerchant}",SPUtils.getInstance().getInt("$adPostion=${AppConfig.adMerchant}", 0) + 1)
        val codeId =  FunUtils.getAdMerchantCodeId(adPostion, AppConfig.adMerchant)
        mAdPostion = adPostion
        MLog.e("showVideo", "type==$type,adPostion=$adPostion,codeId=$codeId");
        //type 1 激励视频 其它 全屏视频
        if (type == 1) {
            loadAdReward(codeId,context,method)
        } else {
            loadFullAd(codeId,context,method)
        }
    }

    /**
     * Shared result callback that every video listener reads. Each load overwrites it, so only the
     * latest caller receives results. Reading it before the first video load throws
     * UninitializedPropertyAccessException.
     */
    lateinit var m_method: (Int) -> Int
    private fun loadAdReward(codeId:String, activity: Activity, method: (Int) -> Int,isShow: Boolean = true) {
        // Reset before each request so a verification from an earlier video cannot make this close
        // report 0.
        m_rewardVerify = false
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        m_method = method
        val adSlot = AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setSupportDeepLink(true)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3) //奖励的数量
                .setExpressViewAcceptedSize(500f, 500f)
                .setUserID("user123")//用户id
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(1) //期望视频的播放方向
                .build()
        //请求广告
        mTTAdNative!!.loadRewardVideoAd(adSlot, RewardVideoAdListener(isShow,activity))
    }

    private fun loadFullAd(codeId: String, activity: Activity, method: (Int) -> Int,isShow: Boolean = true) {
        m_method = method
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        val adSlot = AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setExpressViewAcceptedSize(500f, 500f) //期望模板广告view的大小
                .setSupportDeepLink(true)
                .setOrientation(1) //期望视频的播放方向
                .build()
        //请求广告
        mTTAdNative!!.loadFullScreenVideoAd(adSlot, FullVideoAdListener(isShow,activity))
    }



    fun disDg() {
    }

    private var mttRewardVideoAd: TTRewardVideoAd? = null
    private var mttFullVideoAd: TTFullScreenVideoAd? = null
    /**
     * Set by onRewardVerify and read in onAdClose to choose between 0 and -1.
     */
    private var m_rewardVerify :Boolean = false
    /**
     * False while the video is loaded but not cached, and true once onRewardVideoCached fires.
     */
    private var mIsLoaded = false //视频是否加载完成
    private var mHasShowDownloadActive = false //视频是否展示下载提示
    private var mIsFullLoaded = false

    /** Renders the first banner of the load and hands its view to callback. */
    class BannerAdListener(private val callback: (View) -> Unit, private val refreshUnit: Int,
                           private val adPosition: String, private val codeId: String) : TTAdNative.NativeExpressAdListener {
        override fun onError(code: Int, message: String?) {
            MLog.e("BannerAdListener", "$adPosition $codeId error $code $message")
        }

        override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
            // Only the first ad of the load is used; a null or empty list is ignored.
            val ad = ads?.firstOrNull() ?: return
            MLog.e("BannerAdListener", "$adPosition loaded, refresh $refreshUnit s")
            ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                override fun onAdClicked(view: View?, type: Int) {}
                override fun onAdShow(view: View?, type: Int) {}
                override fun onRenderFail(view: View?, msg: String?, code: Int) {
                    MLog.e("BannerAdListener", "render fail $code $msg")
                }

                override fun onRenderSuccess(view: View, width: Float, height: Float) {
                    callback(view)
                }
            })
            // Rendering is asynchronous. callback runs only from onRenderSuccess, and a render
            // failure is only logged.
            ad.render()
        }
    }

    /** Shows the splash in the layout; an error, a timeout, skip or the end of the countdown report 0. */
    class SplashAdListener(private val method: (Int) -> Int, private val layout: RelativeLayout,
                           private val context: Context) : TTAdNative.SplashAdListener {
        override fun onError(code: Int, message: String?) {
            MLog.e("SplashAdListener", "error $code $message")
            method(0)
        }

        override fun onTimeout() {
            method(0)
        }

        override fun onSplashAdLoad(ad: TTSplashAd?) {
            if (ad == null) {
                method(0)
                return
            }
            // Clears earlier children so the splash view is the only one in the layout.
            layout.removeAllViews()
            layout.addView(ad.splashView)
            ad.setSplashInteractionListener(object : TTSplashAd.AdInteractionListener {
                override fun onAdClicked(view: View?, type: Int) {}
                override fun onAdShow(view: View?, type: Int) {}
                override fun onAdSkip() {
                    method(0)
                }

                override fun onAdTimeOver() {
                    method(0)
                }
            })
        }
    }

    /** Adds the loaded feed ads to scFeedList. */
    class FeedAdListener : TTAdNative.NativeExpressAdListener {
        override fun onError(code: Int, message: String?) {
            MLog.e("FeedAdListener", "error $code $message")
            preLoadFeedLoading = false
        }

        override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
            // A null list adds nothing, but the flag is still cleared so that preloading can
            // resume.
            ads?.let { scFeedList.addAll(it) }
            preLoadFeedLoading = false
        }
    }

    /** Keeps the reward ad; when cached and isShow, shows it. Close reports 0 if the reward was verified, else -1; a play error 0; a load error 999. */
    class RewardVideoAdListener(private val isShow: Boolean, private val activity: Activity) : TTAdNative.RewardVideoAdListener {
        override fun onError(code: Int, message: String?) {
            MLog.e("RewardVideoAdListener", "error $code $message")
            loadingDialog?.forceDismiss()
            // No ad was shown: 999 lets the caller go on.
            m_method(999)
        }

        override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
            // The ad is held here but not shown until the SDK reports the video cached.
            mttRewardVideoAd = ad
            mIsLoaded = false
        }

        override fun onRewardVideoCached() {
            mIsLoaded = true
            loadingDialog?.forceDismiss()
            // Dismisses the dialog even when the ad is missing or isShow is false, so a preload
            // does not leave a dialog open.
            val ad = mttRewardVideoAd ?: return
            if (!isShow) return
            ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                override fun onAdShow() {}
                override fun onAdVideoBarClick() {}
                override fun onAdClose() {
                    m_method(if (m_rewardVerify) 0 else -1)
                }

                override fun onVideoComplete() {}
                override fun onVideoError() {
                    m_method(0)
                }

                override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?) {
                    m_rewardVerify = rewardVerify
                }

                override fun onSkippedVideo() {}
            })
            ad.showRewardVideoAd(activity)
            // Cleared after showing, so a repeated cached callback with no new load returns at the
            // null check above.
            mttRewardVideoAd = null
        }
    }

    /** Keeps the full-screen ad; when cached and isShow, shows it and reports 0 on close. */
    class FullVideoAdListener(private val isShow: Boolean, private val activity: Activity) : TTAdNative.FullScreenVideoAdListener {
        override fun onError(code: Int, message: String?) {
            MLog.e("FullVideoAdListener", "error $code $message")
            // Only the dialog is dismissed; m_method is not invoked on this path.
            loadingDialog?.forceDismiss()
        }

        override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
            mttFullVideoAd = ad
            mIsFullLoaded = false
        }

        override fun onFullScreenVideoCached() {
            mIsFullLoaded = true
            loadingDialog?.forceDismiss()
            val ad = mttFullVideoAd ?: return
            if (!isShow) return
            ad.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                override fun onAdShow() {}
                override fun onAdVideoBarClick() {}
                override fun onAdClose() {
                    m_method(0)
                }

                override fun onVideoComplete() {}
                override fun onSkippedVideo() {}
            })
            ad.showFullScreenVideoAd(activity)
            // Cleared after showing, so the same full-screen ad cannot be shown twice.
            mttFullVideoAd = null
        }
    }
}
