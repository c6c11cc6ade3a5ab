// Stand-in for the JM ad kit (not served): a splash, itself a plain empty view; load -> shown, closed (never also failed).
package com.zalratec.vmnovel.jumeng;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class JMSplashAdView extends FrameLayout {
    private JMSplashAdCallBack callBack;

    public JMSplashAdView(Activity activity, String codeId, RelativeLayout container) {
        super(activity);
    }

    public void setSplashAdCallBack(JMSplashAdCallBack callBack) {
        this.callBack = callBack;
    }

    public void loadAd() {
        JMSplashAdCallBack cb = callBack;
        if (cb == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            cb.onAdShow();
            cb.onAdClose();
        });
    }
}
