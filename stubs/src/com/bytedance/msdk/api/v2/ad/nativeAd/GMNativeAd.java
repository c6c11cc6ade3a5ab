// Stand-in for the GroMore ad SDK (not served): one native express ad; render() makes its plain empty view.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class GMNativeAd {
    private final Context context;
    private View expressView;

    GMNativeAd(Context context) {
        this.context = context;
    }

    public void render() {
        if (expressView == null) expressView = new FrameLayout(context);
    }

    public View getExpressView() {
        return expressView;
    }
}
