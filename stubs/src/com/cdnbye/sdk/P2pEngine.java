// Stand-in for the CDNBye P2P SDK (not served): no peers here, so a stream URL plays from its origin.
package com.cdnbye.sdk;

import android.content.Context;

import com.cdnbye.core.p2p.EngineExceptionListener;
import com.cdnbye.core.p2p.P2pConfig;

public class P2pEngine {
    private static P2pEngine instance;

    public static synchronized P2pEngine init(Context context, String token, P2pConfig config) {
        if (instance == null) instance = new P2pEngine();
        return instance;
    }

    public static P2pEngine getInstance() {
        return instance;
    }

    public void registerExceptionListener(EngineExceptionListener listener) {
    }

    public String parseStreamUrl(String url) {
        return url;
    }
}
