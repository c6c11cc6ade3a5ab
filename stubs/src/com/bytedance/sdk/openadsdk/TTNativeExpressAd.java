// Stand-in for the Pangle (CSJ) ad SDK (not served): an express (template) ad; render() makes a plain empty view.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

public class TTNativeExpressAd {
    private final Context context;
    private final AdSlot slot;
    private ExpressAdInteractionListener listener;
    private View view;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String msg, int code);
        void onRenderSuccess(View view, float width, float height);
        default void onAdDismiss() {}
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    // onAdShow follows the render at once: the app puts the view on screen only from onAdShow.
    public void render() {
        ExpressAdInteractionListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (view == null) view = new FrameLayout(context);
            if (l == null) return;
            l.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
            l.onAdShow(view, 0);
        });
    }
}
