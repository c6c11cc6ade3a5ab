// Stand-in for the JM ad kit (not served): a reward or full-screen video; load -> shown, closed (never also failed).
package com.zalratec.vmnovel.jumeng;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class JMRewardVideoLoader {
    private JMSplashAdCallBack callBack;

    public JMRewardVideoLoader(Activity activity, String codeId) {
    }

    public void setSplashAdCallBack(JMSplashAdCallBack callBack) {
        this.callBack = callBack;
    }

    public void loadAd(boolean reward) {
        JMSplashAdCallBack cb = callBack;
        if (cb == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            cb.onAdShow();
            cb.onAdClose();
        });
    }
}
