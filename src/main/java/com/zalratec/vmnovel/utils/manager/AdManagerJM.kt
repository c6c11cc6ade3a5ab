package com.zalratec.vmnovel.utils.manager

import android.app.Activity
import android.content.Context
import android.widget.RelativeLayout
import com.blankj.utilcode.util.SPUtils
import com.zalratec.vmnovel.AppConfig
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.dialog.LoadingDialog
import com.zalratec.vmnovel.jumeng.JMRewardVideoLoader
import com.zalratec.vmnovel.jumeng.JMSDK
import com.zalratec.vmnovel.jumeng.JMSplashAdCallBack
import com.zalratec.vmnovel.jumeng.JMSplashAdView
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.MLog

object AdManagerJM {
    /**初始化*/
    fun init() {
        JMSDK.getInstance().initSdk(XsApp.getInstance(), FunUtils.getAppID(), "")
    }

    /**开屏*/
    fun loadSplashAd(mCodeId: String, context: Context, layout: RelativeLayout, method: (code: Int) -> Int) {
        // A Context that is not an Activity throws ClassCastException here.
        val splashAdView = JMSplashAdView(context as Activity, mCodeId, layout)
        splashAdView.setSplashAdCallBack(object : JMSplashAdCallBack {
            override fun onAdShow() {
            }

            // Failure and close both report 0, so the caller cannot tell them apart; the
            // callback's return value is ignored.
            override fun onAdFail(i: Int, s: String?) {
                method(0)
            }

            override fun onAdClick() {
            }

            override fun onAdClose() {
                method(0)
            }

        })
        splashAdView.loadAd()
        layout.addView(splashAdView)
    }

    /**视频流程*/
    fun showVideo(dg: LoadingDialog, type: Int, adPostion: String, context: Activity, method: (code: Int) -> Int) {
        loadingDialog = dg

        // count how often this ad position was requested
        val showTimes = SPUtils.getInstance().getInt(adPostion + "=" + AppConfig.ZD, 0) + 1
        SPUtils.getInstance().put(adPostion + "=" + AppConfig.ZD, showTimes)

        val codeId = FunUtils.getApiId(adPostion)
        MLog.e("showVideo", "type==$type,adPostion=$adPostion,codeId=$codeId")

        // The dialog stored in loadingDialog stays up while the ad loads; the ad's show or failure closes it.
        // Only type 1 loads the reward video; every other value falls through to the full-screen
        // path.
        if (type == 1) {
            loadAdReward(codeId, context, method)
        } else {
            loadFullAd(codeId, context, method)
        }
    }

    var loadingDialog: LoadingDialog? = null

    /**
     * Clearing loadingDialog after dismissing makes a second call do nothing.
     */
    fun disDg() {
        if (loadingDialog != null) {
            loadingDialog!!.forceDismiss()
            loadingDialog = null
        }
    }

    /**激励视频*/
    private fun loadAdReward(codeId: String, context: Activity, method: (code: Int) -> Int, isShow: Boolean = true) {
        val mJMRewardVideoLoader = JMRewardVideoLoader(context, codeId)
        mJMRewardVideoLoader.setSplashAdCallBack(object : JMSplashAdCallBack {
            override fun onAdShow() {
                disDg()
            }

            // A failed load reports 999, no ad shown, so the caller can tell it from a watched and
            // closed video, which reports 0.
            override fun onAdFail(i: Int, s: String?) {
                disDg()
                method(999)
            }

            override fun onAdClick() {
            }

            override fun onAdClose() {
                method(0)
            }

        })
        mJMRewardVideoLoader.loadAd(true)
    }

    /**全屏视频*/
    fun loadFullAd(codeId: String, context: Activity, method: (code: Int) -> Int, isShow: Boolean = true) {
        val mJMRewardVideoLoader = JMRewardVideoLoader(context, codeId)
        mJMRewardVideoLoader.setSplashAdCallBack(object : JMSplashAdCallBack {
            override fun onAdShow() {
                disDg()
            }

            override fun onAdFail(i: Int, s: String?) {
                disDg()
                method(0)
            }

            override fun onAdClick() {
            }

            override fun onAdClose() {
                method(0)
            }

        })
        // This path differs from the reward path only in passing false here.
        mJMRewardVideoLoader.loadAd(false)
    }

}
