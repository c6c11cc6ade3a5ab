/*
 * Handles the outcome of the init request as a SimpleObserver<SysInitBean>. On success it stores
 * the bean on XsApp and in PrefsManager, derives the app status flag, saves any non-empty hosts to
 * SPUtils, then runs successCallback. On failure, unless silentFail is set, it logs an event and
 * runs successCallback if an earlier bean is cached, otherwise failCallback. Exceptions thrown by
 * either callback are printed and swallowed.
 */
package com.zalratec.vmnovel;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.zalratec.vmnovel.data.entity.SysInitBean;
import com.zalratec.vmnovel.data.rxjava.SimpleObserver;
import com.zalratec.vmnovel.utils.FunUtils;
import com.zalratec.vmnovel.utils.MLog;
import com.zalratec.vmnovel.utils.manager.PrefsManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.concurrent.Callable;

import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * 初始化请求回调
 */
public final class SysInitCallback extends SimpleObserver<SysInitBean> {
    /**
     * Runs after a bean is stored, or on failure when a cached bean exists. It is a raw Callable
     * whose return value is ignored.
     */
    final Callable successCallback;
    /**
     * When true, onFail only logs: no event is recorded and neither callback runs.
     */
    final boolean silentFail;
    final Callable failCallback;

    public SysInitCallback(Callable successCallback, boolean silentFail, Callable failCallback) {
        this.successCallback = successCallback;
        this.silentFail = silentFail;
        this.failCallback = failCallback;
    }

    @Override
    public void onSuccess(@Nullable SysInitBean data) {
        super.onSuccess(data);
        // A null bean returns right after the base handling, so nothing is stored and no callback
        // runs, not even failCallback.
        if (data == null) {
            return;
        }

        // Passing null as the token removes every pending message and callback on
        // HuaweiPushRevicer.handler.
        HuaweiPushRevicer.handler.removeCallbacksAndMessages(null);

        MLog.e("==========>>> 初始化数据 " + GsonUtils.toJson(data));

        if (data != null) {
            // The bean is set on XsApp first and then persisted by PrefsManager below, which lets
            // a later onFail find it.
            XsApp.getInstance().setSysInitBean(data);

            // An i_key of 1 sets the app status to true. Any other value, or no config, sets it to
            // false.
            FunUtils.INSTANCE.setAppStatus((data.getCc() != null && data.getCc().getI_key() == 1));

            PrefsManager.setSysInitBean(data);

            if (null != data.getCc()) {
                // Each host is saved only when it is non-empty, so an empty value keeps whatever
                // host an earlier run saved.
                if (!TextUtils.isEmpty(data.getCc().getHost_main())) {
                    SPUtils.getInstance().put("host_main", data.getCc().getHost_main());
                }
                if (!TextUtils.isEmpty(data.getCc().getHost_static_a())) {
                    MLog.e("==========>>> HOST_STATIC_A " + data.getCc().getHost_static_a());
                    SPUtils.getInstance().put("host_static_a", data.getCc().getHost_static_a());
                }
                if (!TextUtils.isEmpty(data.getCc().getHost_static_b())) {
                    MLog.e("==========>>> HOST_STATIC_B " + data.getCc().getHost_static_b());
                    SPUtils.getInstance().put("host_static_b", data.getCc().getHost_static_b());
                }
            }
            data.getUp();

            // Runs after every store above, so the callback sees the new bean and hosts.
            try {
                successCallback.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @NotNull
    @Override
    public Class<SysInitBean> getClassType() {
        return SysInitBean.class;
    }

    @Override
    public void onFail(@NotNull String message, @Nullable Integer code) {
        super.onFail(message, code);
        MLog.e("==========>>> 初始化 " + message);

        if (!silentFail) {
            XsApp.getInstance().logEvent("初始化失败", message);
            try {
                // For example, a first launch with no network has no cached bean, so failCallback
                // runs. After one earlier success, the cached bean makes successCallback run with
                // that older config.
                if (PrefsManager.getSysInitBean() != null) {
                    successCallback.call();
                } else {
                    failCallback.call();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFinish(boolean success, @Nullable SysInitBean data, @Nullable Throwable throwable) {
        // Base handling runs first, then the success flag is logged.
        super.onFinish(success, data, throwable);
        MLog.e("==========>>> 初始化 " + success);
    }
}
