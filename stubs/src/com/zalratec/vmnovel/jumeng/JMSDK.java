// Stand-in for the JM ad kit (not served): init.
package com.zalratec.vmnovel.jumeng;

import android.content.Context;

public class JMSDK {
    private static final JMSDK instance = new JMSDK();

    public static JMSDK getInstance() {
        return instance;
    }

    public void initSdk(Context context, String appId, String channel) {
    }
}
