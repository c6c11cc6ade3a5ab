// Stand-in for the GDT (Youlianghui) ad SDK (not served): an interstitial: load -> received (full screen: then cached); show -> opened, exposed, closed.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;

public class UnifiedInterstitialAD {
    private final Handler main = new Handler(Looper.getMainLooper());
    private UnifiedInterstitialADListener listener;
    private boolean ready;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    /**
     * The video settings in this and the next three setters are ignored in this stub, while the
     * GDT SDK applies them to the ad it loads.
     */
    public void setVideoOption(VideoOption option) {
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void setVideoPlayPolicy(int policy) {
    }

    public void loadAD() {
        UnifiedInterstitialADListener l = listener;
        main.post(() -> {
            ready = true;
            l.onADReceive();
        });
    }

    public void loadFullScreenAD() {
        UnifiedInterstitialADListener l = listener;
        main.post(() -> {
            ready = true;
            l.onADReceive();
            l.onVideoCached();
        });
    }

    public void show() {
        showFullScreenAD(null);
    }

    public void showFullScreenAD(Activity activity) {
        UnifiedInterstitialADListener l = listener;
        if (!ready || l == null) return;
        ready = false;
        // Open, exposure and close are posted back to back in this stub, while the SDK reports
        // closed only when the user dismisses the ad.
        main.post(() -> {
            l.onADOpened();
            l.onADExposure();
            l.onADClosed();
        });
    }

    public void close() {
    }

    public void destroy() {
        listener = null;
        ready = false;
    }
}
