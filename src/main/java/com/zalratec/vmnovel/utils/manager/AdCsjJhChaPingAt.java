/*
 * Loads and shows one interstitial ad through the mediation SDK as soon as the object is built.
 * The constructor stores the given unit id, picks vertical mode and then starts a load. If the SDK
 * config is already loaded, the load runs at once; otherwise it waits until the SDK calls back
 * through mSettingConfigCallback. Once the creative is cached it is shown automatically in
 * XsApp.curActivity, and the interaction listener takes over. A show failure destroys the ad and
 * loads a new one, while a close or a video error unregisters the config callback and destroys the
 * ad.
 */
package com.zalratec.vmnovel.utils.manager;

import android.util.Log;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;
import com.zalratec.vmnovel.XsApp;
import com.zalratec.vmnovel.utils.MLog;

import java.util.List;

public class AdCsjJhChaPingAt {
    /**
     * Replaced by every loadAd call, read by the load callbacks and showAd, and destroyed in close
     * and before the reload after a show failure.
     */
    private GMInterstitialFullAd mTTFullVideoAd;
    /**
     * Set true by the load and cache callbacks and false by a load failure; showAd does nothing
     * while this is false.
     */
    private boolean loadSuccess;
    private String mHorizontalAdUnitId;
    private String mVerticalAdUnitId;
    /**
     * Chooses between the two unit ids and the orientation passed to the ad slot in loadAd.
     */
    private boolean isVertical;
    private static final String TAG = "AdCsjJhChaPingAt";
    private boolean mIsExpress;
    private Button mLoadAd;
    private Button mLoadAdVertical;
    private Button mShowAd;

    /**
     * Loading starts inside the constructor, so building an instance is enough to load and then
     * show an ad.
     */
    public AdCsjJhChaPingAt(String vertical) {
        onCreate(vertical);
    }

    private void initClickEvent() {
        // Must be set before loading, because loadAd reads it to choose mVerticalAdUnitId and
        // orientation 1.
        isVertical = true;
        loadAdWithCallback();//load ad 设置config回调
    }

    private void initAdUnitId() {
    }

    protected void onCreate(String vertical) {
        this.mVerticalAdUnitId=vertical;
        initClickEvent();
    }

    private void loadAdWithCallback() {
        //1加载广告，先判断config是否加载进来，如果为true，直接加载广告；没有的话，先去请求config配置，在回调中加载广告
        if (GMMediationAdSdk.configLoadSuccess()) {
            MLog.e("AppConst.TAG", "load ad 当前config配置存在，直接加载广告");
            loadAd();
        } else {
            MLog.e("AppConst.TAG", "load ad 当前config配置不存在，正在请求config配置....");
            //设置config回调监听
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    private void loadAd() {
        //2 加载插屏网络请求
        String currentAdUnitId;
        int orientation;
        // Example: on the constructor path isVertical is true, so the unit id is the constructor
        // argument and the slot asks for orientation 1.
        if (isVertical) {
            currentAdUnitId = mVerticalAdUnitId;
            orientation = 1;
        } else {
            currentAdUnitId = mHorizontalAdUnitId;
            orientation = 2;
        }
        // Every call, including the reload after a show failure (which destroys the failed ad
        // first), creates a new ad object and overwrites this field.
        mTTFullVideoAd = new GMInterstitialFullAd(XsApp.curActivity, currentAdUnitId);

        GMAdSlotInterstitialFull adSlot = new GMAdSlotInterstitialFull.Builder()
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setUserID("user123")//用户id
                .setOrientation(orientation)//期望视频的播放方向：1为垂直，2为水平
                .build();
        // Results arrive later through this callback. Success can be reported twice, first on load
        // and then on cache, and both reports set loadSuccess.
        mTTFullVideoAd.loadAd(adSlot, new GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullLoadFail(@NonNull AdError adError) {
                loadSuccess = false;
                MLog.e(TAG, "请先加载广告失败：code=" + adError.code + ",msg=" + adError.message);
                if (mTTFullVideoAd != null) {
                    Log.e(TAG, "ad load infos: " + mTTFullVideoAd.getAdLoadInfoList());
                }
            }

            @Override
            public void onInterstitialFullAdLoad() {
                //插屏广告加载成功回调,可以调用load成功有关的api
                loadSuccess = true;
                //获取多阶+client竞价的ecpm信息
                List<GMAdEcpmInfo> ecpmInfoList = mTTFullVideoAd.getMultiBiddingEcpm();
                // The bidding info is only logged; a null list is skipped.
                if (ecpmInfoList != null) {
                    for (GMAdEcpmInfo info : ecpmInfoList) {
                        Log.e(TAG, "多阶+client相关信息 " + "AdNetworkPlatformId" + info.getAdNetworkPlatformId() + "  "
                                + "AdNetworkRitId:" + info.getAdNetworkRitId() + "  "
                                + "ReqBiddingType:" + info.getReqBiddingType() + "  "
                                + "PreEcpm:" + info.getPreEcpm() + "  "
                                + "LevelTag:" + info.getLevelTag() + "  "
                                + "ErrorMsg:" + info.getErrorMsg());
                    }
                }
                MLog.e(TAG, "onFullVideoAdLoad....加载成功！");
                if (mTTFullVideoAd != null) {
                    Log.d(TAG, "ad load infos: " + mTTFullVideoAd.getAdLoadInfoList());
                }

            }

            @Override
            public void onInterstitialFullCached() {
                loadSuccess = true;
                MLog.e(TAG, "onFullVideoCached....缓存成功！");
                // Showing is triggered when the ad is cached, not when it finishes loading, so the
                // ad appears without any further call.
                showAd();
            }
        });

    }

    void showAd() {
        //4 展示广告
        if (!loadSuccess) {
            return;
        }
        // The load flag alone is not enough; the SDK must also report the ad ready, otherwise the
        // call returns quietly.
        if (mTTFullVideoAd != null && mTTFullVideoAd.isReady()) {
            // The listener is attached just before showing, so show-fail, close and video-error
            // events reach mTTFullVideoAdListener.
            mTTFullVideoAd.setAdInterstitialFullListener(mTTFullVideoAdListener);
            //展示广告
            mTTFullVideoAd.showAd(XsApp.curActivity);
            MLog.e("AppConst.TAG", "adNetworkPlatformId: " + mTTFullVideoAd.getAdNetworkPlatformId() + "   adNetworkRitId：" + mTTFullVideoAd.getAdNetworkRitId() + "   preEcpm: " + mTTFullVideoAd.getPreEcpm());
        }
    }

    private void close(){
        //移除config回调并销毁广告
        GMMediationAdSdk.unregisterConfigCallback(mSettingConfigCallback);
        if (mTTFullVideoAd != null) {
            mTTFullVideoAd.destroy();
        }
    }


    /**
     * Registered only when the config was missing at load time; its configLoad starts the deferred
     * load.
     */
    private GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(TAG, "load ad 在config 回调中加载广告");
            loadAd();
        }
    };

    /**
     * 插屏广告的交互回调
     */
    private GMInterstitialFullAdListener mTTFullVideoAdListener = new GMInterstitialFullAdListener() {

        @Override
        public void onInterstitialFullShow() {
            MLog.e(TAG, "onFullVideoAdShow");
        }

        @Override
        public void onInterstitialFullShowFail(@NonNull AdError adError) {
            MLog.e(TAG, "onFullVideoAdShowFail");
            //展示失败后重新加载广告; the failed ad is destroyed before loadAd replaces it
            mTTFullVideoAd.destroy();
            loadAd();
        }

        @Override
        public void onInterstitialFullClick() {
            MLog.e(TAG, "onFullVideoAdClick");
        }

        @Override
        public void onInterstitialFullClosed() {
            //插屏广告关闭后销毁广告
            close();
            MLog.e(TAG, "onFullVideoAdClosed");
        }

        @Override
        public void onSkippedVideo() {
            MLog.e(TAG, "onSkippedVideo");
        }


        @Override
        public void onVideoComplete() {
            MLog.e(TAG, "onVideoComplete");
        }

        @Override
        public void onVideoError() {
            MLog.e(TAG, "onVideoError");
            // A video error also ends through close, unlike a show failure, which reloads.
            close();
        }


        @Override
        public void onRewardVerify(@NonNull RewardItem rewardItem) {

        }

        @Override
        public void onAdLeftApplication() {
        }

        @Override
        public void onAdOpened() {
        }

    };



}
