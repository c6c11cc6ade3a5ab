// Stand-in for the GroMore ad SDK (not served): an interstitial-full ad: load -> loaded, cached; show -> shown, closed.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

import java.util.ArrayList;
import java.util.List;

public class GMInterstitialFullAd {
    private GMInterstitialFullAdListener listener;
    private boolean ready;

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
    }

    public void loadAd(GMAdSlotInterstitialFull slot, GMInterstitialFullAdLoadCallback callback) {
        // Load always succeeds here; onInterstitialFullLoadFail is never called.
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onInterstitialFullAdLoad();
            ready = true;
            callback.onInterstitialFullCached();
        });
    }

    public List<Object> getAdLoadInfoList() {
        return new ArrayList<>();
    }

    public List<GMAdEcpmInfo> getMultiBiddingEcpm() {
        return null;
    }

    public boolean isReady() {
        return ready;
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        if (!ready || listener == null) return;
        ready = false;
        GMInterstitialFullAdListener l = listener;
        // Only show then closed fire; click, skip, video and reward callbacks never come.
        new Handler(Looper.getMainLooper()).post(() -> {
            l.onInterstitialFullShow();
            l.onInterstitialFullClosed();
        });
    }

    public int getAdNetworkPlatformId() {
        return 0;
    }

    public String getAdNetworkRitId() {
        return null;
    }

    public String getPreEcpm() {
        return null;
    }

    public void destroy() {
        listener = null;
        ready = false;
    }
}
