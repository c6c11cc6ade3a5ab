package com.zalratec.vmnovel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;
import com.cdnbye.core.p2p.P2pConfig;
import com.cdnbye.sdk.P2pEngine;
import com.jeffmony.downloader.VideoDownloadManager;
import com.tendcloud.tenddata.TCAgent;
import com.zalratec.vmnovel.data.entity.AdInfoResp;
import com.zalratec.vmnovel.data.entity.SysInitBean;
import com.zalratec.vmnovel.ui.activity.launch.LaunchAt;
import com.zalratec.vmnovel.ui.activity.main.HomeAt;
import com.zalratec.vmnovel.utils.GPSUtils;
import com.zalratec.vmnovel.utils.MLog;
import com.zalratec.vmnovel.utils.PrefsProvider;
import com.zalratec.vmnovel.utils.manager.PrefsManager;
import com.zalratec.vmnovel.utils.manager.UserManager;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * The application: app-wide state that the screens share, and the start of the helpers that
 * only this package can create.
 */
public class XsApp extends Application {
    private static XsApp instance;
    public static Context context;

    /** The resumed activity, kept by the app's own lifecycle callbacks. */
    public static Activity curActivity;
    /** The started activity, kept by ActivityLifecycleLogger. */
    public static Activity currentActivity;
    public static String currentActivityName;
    public static final Map<String, Activity> activityMap = new HashMap<>();
    /** The activity that hosts the forced-update dialog. */
    public static final String activityKey = "HomeAt";
    public static Activity csjContext;
    public static Context LaunchContext;
    public static Activity splashActivity;
    public static Activity splashAt;
    public static Activity currentAt;
    public static Activity HomeContext;

    public static boolean isP2PMode;
    public static boolean isFeedLoaded;
    /** Ads are off until the server's ad config turns positions on. */
    public static boolean adsEnabled = false;
    public static String apiHost = "";
    /** The distribution channel sent with requests. */
    private static final String CHANNEL = "official";
    /** Keys of the analytics and P2P services; empty in this build. */
    private static final String ANALYTICS_APP_ID = "";
    private static final String P2P_TOKEN = "";

    public long startTime;
    public double longitude;
    public double latitude;
    public AdInfoResp adInfo;
    public AdInfoResp adInfoResp;
    public boolean isForeground;
    private SysInitBean sysInitBean;
    private String pageName;
    private boolean launchInitDone;

    public static XsApp getInstance() {
        return instance;
    }

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        startTime = System.currentTimeMillis();
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        Utils.init(this);
        me.goldze.mvvmhabit.utils.Utils.init(this);
        PrefsProvider.init(this);
        UserManager.INSTANCE.init();
        registerActivityLifecycleCallbacks(new ActivityLifecycleLogger(this));
        registerActivityLifecycleCallbacks(new CurrentActivityTracker());
        RxJavaPlugins.setErrorHandler(new ErrorConsumer(this));
        VideoDownloadManager.getInstance().setGlobalDownloadListener(new DownloadStateListener(this));
        VideoDownloadManager.getInstance().fetchDownloadItems(new DownloadListListener(this));
    }

    /**
     * Runs the init that waits for the privacy consent: crash reporting, analytics, location and
     * the P2P engine. Runs once however often it is called.
     */
    public int initOnLaunch() {
        if (launchInitDone) {
            return 0;
        }
        launchInitDone = true;
        new Thread(new CrashReportInitTask(this)).start();
        TCAgent.init(this, ANALYTICS_APP_ID, getChannel());
        GPSUtils.getInstance(this).getLngAndLat(new LocationResultListener(this));
        P2pEngine.init(this, P2P_TOKEN, new P2pConfig.Builder().build())
                .registerExceptionListener(new P2pExceptionListener(this));
        return 0;
    }

    public SysInitBean getSysInitBean() {
        return sysInitBean != null ? sysInitBean : PrefsManager.getSysInitBean();
    }

    public void setSysInitBean(SysInitBean bean) {
        sysInitBean = bean;
    }

    public String getChannel() {
        return CHANNEL;
    }

    public String getTdChannel() {
        return getChannel();
    }

    public String getAppChannel() {
        return getChannel();
    }

    public void setPageName(String name) {
        pageName = name;
    }

    public void logEvent(String event) {
        logEvent(event, pageName);
    }

    public void logEvent(String event, String label) {
        logEvent(event, label, null);
    }

    public void logEvent(String event, String label, Map<String, ?> values) {
        MLog.d("event", event + " " + label + " " + values);
        TCAgent.onEvent(this, event, label, (Map) values);
    }

    public void logUmAndBy(String sdk) {
        MLog.e("init " + sdk);
    }

    /** Comment requests show no loading state of their own. */
    public void prepareRequest() {
    }

    public void hideLoading() {
    }

    /** Brings home back to the front, closing what stands above it. */
    public static void backToMain() {
        Intent intent = new Intent(instance, HomeAt.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        instance.startActivity(intent);
    }

    /** Keeps the activity references that other code reads and nothing else assigns. */
    private static class CurrentActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            curActivity = activity;
            if (activity instanceof LaunchAt) {
                LaunchContext = activity;
                splashActivity = activity;
            } else if (activity instanceof HomeAt) {
                HomeContext = activity;
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            curActivity = activity;
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (activity == HomeContext) {
                HomeContext = null;
            }
        }
    }
}
