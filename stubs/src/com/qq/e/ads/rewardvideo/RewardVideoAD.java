// Stand-in for the GDT (Youlianghui) ad SDK (not served): a reward video: load -> loaded, cached; show -> shown, rewarded, completed, closed.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class RewardVideoAD {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final RewardVideoADListener listener;
    private boolean ready;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    }

    public void loadAD() {
        main.post(() -> {
            listener.onADLoad();
            ready = true;
            listener.onVideoCached();
        });
    }

    /**
     * This stub rewards with an empty map and closes at once, while the SDK rewards only after the
     * video has played.
     */
    public void showAD() {
        if (!ready) return;
        ready = false;
        main.post(() -> {
            listener.onADShow();
            listener.onADExpose();
            listener.onReward(new HashMap<>());
            listener.onVideoComplete();
            listener.onADClose();
        });
    }
}
