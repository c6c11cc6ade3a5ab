// Stand-in for the GroMore ad SDK (not served): splash interaction callbacks.
package com.bytedance.msdk.api.v2.ad.splash;

import com.bytedance.msdk.api.AdError;

public interface GMSplashAdListener {
    void onAdSkip();
    void onAdClicked();
    void onAdShow();
    void onAdShowFail(AdError adError);
    void onAdDismiss();
}
