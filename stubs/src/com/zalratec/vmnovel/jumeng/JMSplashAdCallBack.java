// Stand-in for the JM ad kit (not served): splash and video callbacks.
package com.zalratec.vmnovel.jumeng;

public interface JMSplashAdCallBack {
    void onAdShow();
    void onAdFail(int code, String msg);
    void onAdClick();
    void onAdClose();
}
