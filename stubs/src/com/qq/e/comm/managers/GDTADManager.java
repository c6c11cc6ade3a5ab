// Stand-in for the GDT (Youlianghui) ad SDK (not served): init; like the SDK it fails without a context or an app id.
package com.qq.e.comm.managers;

import android.content.Context;
import android.text.TextUtils;

public class GDTADManager {
    private static final GDTADManager instance = new GDTADManager();

    public static GDTADManager getInstance() {
        return instance;
    }

    public boolean initWith(Context context, String appId) {
        return context != null && !TextUtils.isEmpty(appId);
    }
}
