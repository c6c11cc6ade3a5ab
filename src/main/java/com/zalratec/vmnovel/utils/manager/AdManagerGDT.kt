package com.zalratec.vmnovel.utils.manager

import android.app.Activity
import android.graphics.Point
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.blankj.utilcode.util.SPUtils
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions
import com.qq.e.ads.splash.SplashAD
import com.qq.e.comm.managers.GDTADManager
import com.qq.e.comm.managers.setting.GlobalSetting
import com.zalratec.vmnovel.AppConfig
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.dialog.LoadingDialog
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.MLog

object AdManagerGDT {

    lateinit var m_method: (code: Int) -> Int
    var isInit: Boolean = false
    private var adLoaded: Boolean = false//广告是否加载完成
    var g_dg: LoadingDialog? = null
    private val mAdList = ArrayList<UnifiedBannerView>()
    private var splashAD: SplashAD?= null
    private var rewardVideoAD: RewardVideoAD? = null
    private var videoCached: Boolean = false//视频是否下载完成
    var nativeExpressAD: NativeExpressAD? = null
    private var iad: UnifiedInterstitialAD? = null
    var scFeedList: MutableList<NativeExpressADView>? = null
    var bv:UnifiedBannerView? = null

    var gdtReadLastFeed: List<View> = ArrayList()
    var gdtSJList: List<NativeExpressADView> = ArrayList()
    var gdtScFeed: List<NativeExpressADView> = ArrayList()
    var gdtReadFeed: List<NativeExpressADView> = ArrayList()
    private var fetchSplashADTime: Long = 0
    private var mAdPostion: String? = null

    fun init() {
        val config = PrefsManager.getSdkConfig()
        if (config != null && config.ads_ylh != null) {
            // isInit becomes true only when the config has ads_ylh and initWith returns true.
            // Otherwise it stays false and popShuJiaListFeed always returns null.
            isInit = GDTADManager.getInstance()
                    .initWith(XsApp.getInstance(),FunUtils.getAdMerchantCodeId(config.ads_ylh!!.app_id, AppConfig.adMerchant))
            GlobalSetting.setChannel(1)
            GlobalSetting.setEnableMediationTool(true)
        }
    }

    /* 获取banner view*/
    fun getBannerView(): UnifiedBannerView? {
        if (mAdList.size == 0) {
            return null
        }
        // Returns the most recently added banner. Earlier ones stay in mAdList.
        return mAdList[mAdList.size - 1]
    }

    /* banner 布局参数：宽度铺满屏幕，高度为宽度的 1/6.4，居中 */
    private fun getUnifiedBannerLayoutParams(act: Activity): FrameLayout.LayoutParams {
        val screenSize = Point()
        act.windowManager.defaultDisplay.getSize(screenSize)
        // The height is the screen width divided by 6.4. A 1080 px wide screen gives 1080 / 6.4 =
        // 168.75, which rounds to 169.
        val params = FrameLayout.LayoutParams(screenSize.x, Math.round(screenSize.x / 6.4f))
        params.gravity = Gravity.CENTER
        return params
    }

    fun loadBanner(container: ViewGroup, adPosition: String, refreshUnit: Int = 60, callback:(view: View) -> Unit) {
        MLog.e("==========>>>> id:" + FunUtils.getAdMerchantCodeId("app_id",AppConfig.adMerchant) + "-->" + FunUtils.getAdMerchantCodeId(adPosition, AppConfig.adMerchant))
        // bv is declared before it is assigned so the { bv } lambda can hand the listener the
        // banner once it exists. The listener is built before the view it belongs to.
        var bv: UnifiedBannerView? = null
        bv = UnifiedBannerView(container.context as Activity, FunUtils.getAdMerchantCodeId(adPosition, AppConfig.adMerchant),
                BannerAdListener(adPosition, callback, { bv }, container))
        bv?.setRefresh(refreshUnit)
        mAdList.add(bv)
        MLog.e("===========>>>> 容器高度：" + container.getHeight())
        bv?.loadAD()
    }

    fun loadSplashAd(mCodeId: String, context: Activity, layout: RelativeLayout, method: (code: Int) -> Int) {
        gdtSplashAt(context, mCodeId, layout, method)
    }

    private fun loadAdReward(codeId: String, context: Activity, method: (code: Int) -> Int, isShow:Boolean = true) {
        adLoaded = false
        // m_method is lateinit. Reading it before any video has been requested throws
        // UninitializedPropertyAccessException.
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

    private fun loadFullAd(codeId: String, context: Activity, method: (code: Int) -> Int, isShow:Boolean = true) {
        val builder = VideoOption.Builder()
        m_method = method
        //  配置视频播放是否为静音播放
        val option = builder.setAutoPlayMuted(false).build()
        // The previous interstitial is closed and destroyed before it is replaced, so only one is
        // ever held.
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
        g_dg = dg
        // The per-position show counter is stored under "position=merchant" and goes up before the
        // ad loads. The first call stores 1, even if loading later fails.
        var c = SPUtils.getInstance().getInt(adPostion + "=" + AppConfig.adMerchant, 0)
        SPUtils.getInstance().put(adPostion + "=" + AppConfig.adMerchant, ++c)
        val merchantCodeId = FunUtils.getAdMerchantCodeId(adPostion, AppConfig.adMerchant)
        mAdPostion = adPostion
        MLog.e("showVideo","type=="+type+",adPostion="+adPostion+",codeId="+merchantCodeId)
        if (type == 1) {//激励视频
            loadAdReward(merchantCodeId, context, method)
        } else {
            //全屏视频
            loadFullAd(merchantCodeId, context, method)
        }
    }

    fun disDg() {
        // Cleared after dismissing, so repeat calls do nothing.
        if(g_dg !=null){
            g_dg?.forceDismiss()
            g_dg = null
        }
    }

    /*******************************        导美视频广告        ****************************/
    fun showDaoMeiVideo(type: Int, adPostion: String, context: Activity, method: (code: Int) -> Int,onDaoMeiCallBack: (code: AdData) -> Int) {
        // The code id key here adds "_" + type to the position, unlike showVideo, so reward and
        // full-screen slots resolve to separate ids.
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
        if (!isInit) {
            return null
        }
        // The first call only starts a load and returns null. Ads come from later calls, after the
        // listener has filled scFeedList.
        if (scFeedList == null) {
            preloadFeed(XsApp.curActivity,"VIDEO_STREAM")
            return null
        } else {
            // A refill starts when two or fewer remain, but the head is still returned. With 2
            // left, this returns one and a new batch of three is requested.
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
        // A missing or empty code id means no ad is requested for this position.
        if (codeId == null || codeId.isEmpty()) {
            MLog.e("codeId == ", codeId)
            return
        }else if(gdtReadLastFeed.size > 5){
            return
        }
        nativeExpressAD = NativeExpressAD(context, ADSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT), codeId, PreloadFeedListener())
        // Each load asks for three ads.
        nativeExpressAD?.loadAD(3)
    }

    /***************************         展示插屏广告         ***************************/
    fun showChaPing(adPostion: String, context: Activity) {
        mAdPostion = adPostion
        var c = SPUtils.getInstance().getInt(adPostion + "=" + AppConfig.adMerchant, 0)
        SPUtils.getInstance().put(adPostion + "=" + AppConfig.adMerchant, ++c)
        val merchantCodeId = FunUtils.getAdMerchantCodeId(adPostion, AppConfig.adMerchant)
        MLog.e("showChaPing", merchantCodeId + "," + adPostion)
        // A code id of "1" shows no interstitial, although the counter has already been
        // incremented.
        if (merchantCodeId != "1") {
            GdtUnifiedInterstitialADAt(merchantCodeId)
        }
    }
}
