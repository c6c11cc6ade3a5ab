package com.zalratec.vmnovel;

import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.aaid.HmsInstanceId;
import com.zalratec.vmnovel.data.network.BookApi;
import com.zalratec.vmnovel.utils.MLog;
import com.zalratec.vmnovel.utils.manager.PrefsManager;

import java.util.concurrent.Callable;

/**
 * Gets the push token, then asks the server for the init data. The token request runs on
 * {@link #handler}, which SysInitCallback clears once the init data is in.
 */
public class HuaweiPushRevicer {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * @param backup ask the backup host instead of the main one
     * @param onOk   runs after the init data is stored
     * @param onFail runs when the init fails and nothing is stored
     */
    public static void requestToken(boolean backup, Callable<?> onOk, Callable<?> onFail) {
        handler.post(() -> {
            String token = HmsInstanceId.getInstance(XsApp.getContext()).getToken(null, "HCM");
            MLog.e("push token " + token);
            PrefsManager.setHuaWeiToken(token);
            BookApi api = backup ? BookApi.getInstanceBeiYong() : BookApi.getInstanceStatic();
            api.sysInit().subscribe(new SysInitCallback(onOk, false, onFail));
        });
    }
}
