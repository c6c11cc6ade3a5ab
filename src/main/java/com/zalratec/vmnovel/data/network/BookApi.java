/*
 * Builds Retrofit clients for BookApiService, keeping one lazily created singleton per host type,
 * and wraps each service call in an RxJava Observable that subscribes on the IO scheduler. The
 * constructor picks its base URL from the host type, preferring hosts saved in SPUtils or the init
 * config over the built-in constants. Every OkHttpClient from getOkHttpClient carries an
 * interceptor that adds cache rules and the shared header map. initHeaderMap snapshots those
 * headers into storedHeaders and updateToken refreshes the token in it; until that snapshot
 * exists, the headers are rebuilt for each request. clearInstance and reset_instanceStatic drop a
 * singleton so the next getter rebuilds it with the current hosts.
 */
package com.zalratec.vmnovel.data.network;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.zalratec.vmnovel.XsApp;
import com.zalratec.vmnovel.jumeng.JMSDKBean;
import com.zalratec.vmnovel.utils.FunUtils;
import com.zalratec.vmnovel.utils.MLog;
import com.zalratec.vmnovel.utils.NetworkUtils;
import com.zalratec.vmnovel.utils.manager.PrefsManager;
import com.zalratec.vmnovel.utils.manager.UserManager;

import java.io.IOException;
import java.net.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BookApi {
    /**
     * Mutable on purpose: the constructor overwrites it with XsApp.apiHost or the saved main host,
     * and the interceptor matches request URLs against its current value.
     */
    public static String BASE_URL = "https://api.example";

    public static final String BASE_URL_STATIC = "https://static.example";
    public static final String BEIYONG_URL_STATIC = "https://api.example";  //备用域名

    /**
     * Appended to the Android ID in getDeviceId and again to the device id when getKSKey builds
     * the signing key.
     */
    private static String CHANGE = "";  //应用整个应用的变动

    private static final boolean IS_TEST = false;   //  正式: false  、测试: true

    /**
     * One cached instance per host type: instance uses 0, instanceStatic 1, instanceAdStatic 2,
     * instanceStatisticStatic 3, instanceBeiYong 4 and instanceADS 6.
     */
    private static volatile BookApi instance;
    private static volatile BookApi instanceStatic;
    private static volatile BookApi instanceBeiYong;
    private static volatile BookApi instanceAdStatic;
    private static volatile BookApi instanceStatisticStatic;
    private static volatile BookApi instanceADS;

    private BookApiService service;
    /**
     * When non-empty, the interceptor moves requests whose URL contains BASE_URL to this host's
     * scheme, host and port.
     */
    private static String anotherHost;

    public BookApi(OkHttpClient client, int hostType) {
         // baseUrl captures BASE_URL before the apiHost override below, so a hostType other than 0
         // to 4 or 6 builds against that earlier value, while the override still changes the
         // static that later instances and the interceptor read.
         String baseUrl = BASE_URL;

        if(!TextUtils.isEmpty(XsApp.apiHost)){
            BASE_URL = XsApp.apiHost;
        }

        // 根据类型选择请求域名
        if(hostType==1){
            // Type 1 also writes the saved main host into the static BASE_URL, so it changes the
            // interceptor's host match and every later construction; with nothing saved it uses
            // BASE_URL as possibly replaced by apiHost above.
            String hostMain = SPUtils.getInstance().getString("host_main");
            if(!TextUtils.isEmpty(hostMain)){
                BASE_URL = hostMain;
                baseUrl = BASE_URL;
                MLog.e("=========>>> hostMain ="+hostMain);
            }else{
                baseUrl = BASE_URL;
            }
        } else if(hostType==0){
            // Types 0, 2 and 3 each read their own saved key and fall back to BASE_URL_STATIC when
            // it is empty.
            String hostStatic = SPUtils.getInstance().getString("host_static_a");
            if(!TextUtils.isEmpty(hostStatic)){
                MLog.e("=========>>> hostStatic ="+hostStatic);
                baseUrl = hostStatic;
            }else{
                baseUrl = BASE_URL_STATIC;
            }
        }else if(hostType==2){
            String hostAds = SPUtils.getInstance().getString("host_ads");
            if(!TextUtils.isEmpty(hostAds)){
                baseUrl = hostAds;
            }else{
                baseUrl = BASE_URL_STATIC;
            }
        } else if(hostType==3){

            String hostStatic_S = SPUtils.getInstance().getString("host_statistic");
            if(!TextUtils.isEmpty(hostStatic_S)){
                baseUrl = hostStatic_S;
            }else{
                baseUrl = BASE_URL_STATIC;
            }
        } else if(hostType==4){
            // Type 4 logs an event and uses the backup constant; BASE_URL_STATIC is used only if
            // that constant is empty.
            XsApp.getInstance().logEvent("调用备用域名");
            if(!TextUtils.isEmpty(BEIYONG_URL_STATIC)){
                baseUrl = BEIYONG_URL_STATIC;   //备用域名
            }else{
                baseUrl = BASE_URL_STATIC;     //  默认请求地址
            }
        } else if(hostType==6){
            // Type 6 takes the ads host from the init config with no fallback, so that config must
            // hold a valid URL before getInstanceADS first runs, or Retrofit's baseUrl rejects it.
            String hostAds =  PrefsManager.getSysInitBean().getCc().getHost_ads();
            baseUrl = hostAds;

        }

        MLog.e("=========>>> 调用域名 ="+baseUrl+hostType);

        // The base URL is fixed into this service, so a host change reaches it only by rebuilding
        // the instance; header changes still reach it through storedHeaders, which the interceptor
        // reads on each request.
        service = new Retrofit.Builder().baseUrl(baseUrl)          // 设置 网络请求 Url
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()) // 设置使用Rxjava
                .addConverterFactory(GsonConverterFactory.create())      // 设置使用Gson解析
                .client(client)
                .build().create(BookApiService.class);
    }

    // Written on the main thread (Token) while requests read it on OkHttp threads.
    public   static ConcurrentHashMap<String, String> storedHeaders;
    /**
     * Set by initInterceptor; getOkHttpClient reuses it for every client built afterwards instead
     * of creating a new interceptor.
     */
    public static Interceptor _interceptor;
    public static OkHttpClient.Builder g_builder;


    /**
     * Sent as the is-push header; because storedHeaders is a snapshot, a change reaches requests
     * only after initHeaderMap runs again.
     */
    public static int is_push = 1;

    /**
     * Drops only the type-0 instance; the other singletons keep their host and client.
     */
    public static void clearInstance(){
        instance = null;
    }

    /**
     * The volatile field plus the second null check inside the lock ensure that racing threads
     * construct only one instance; note that this getter uses host type 0, the static host.
     */
    public static BookApi getInstance() {
        if (instance == null) {
            synchronized (BookApi.class) {
                if (instance == null) {
                    instance = new BookApi(BookApi.getOkHttpClient(),0);
                }
            }
        }
        return instance;
    }

    public static BookApi getInstanceStatic() {
        // Runs on every call, even when the instance already exists, so the Token header tracks
        // the latest saved login.
        updateToken();

        if (instanceStatic == null) {
            synchronized (BookApi.class) {
                if (instanceStatic == null) {
                    instanceStatic = new BookApi(BookApi.getOkHttpClient(),1);
                }
            }
        }
        return instanceStatic;
    }

    /**
     * All getters lock on BookApi.class, and each first construction builds its own OkHttpClient
     * through getOkHttpClient.
     */
    public static BookApi getInstanceBeiYong() {

        if (instanceBeiYong == null) {
            synchronized (BookApi.class) {
                if (instanceBeiYong == null) {
                    instanceBeiYong = new BookApi(BookApi.getOkHttpClient(),4);
                }
            }
        }
        return instanceBeiYong;
    }
    public static BookApi getInstanceAd() {
        if (instanceAdStatic == null) {
            synchronized (BookApi.class) {
                if (instanceAdStatic == null) {
                    instanceAdStatic = new BookApi(BookApi.getOkHttpClient(),2);
                }
            }
        }
        return instanceAdStatic;
    }

    public static BookApi getInstanceStatistic() {
        if (instanceStatisticStatic == null) {
            synchronized (BookApi.class) {
                if (instanceStatisticStatic == null) {
                    instanceStatisticStatic = new BookApi(BookApi.getOkHttpClient(),3);
                }
            }
        }
        return instanceStatisticStatic;
    }
    public static BookApi getInstanceADS() {
        if (instanceADS == null) {
            synchronized (BookApi.class) {
                if (instanceADS == null) {
                    instanceADS = new BookApi(BookApi.getOkHttpClient(),6);
                }
            }
        }
        return instanceADS;
    }

    /**
     * Lets the next getInstanceStatic re-read host_main and rebuild against it.
     */
    public static void reset_instanceStatic() {
        instanceStatic = null;
    }

    private static String deviceId;

    public static String getDeviceId() {

        // Caches the first non-empty result; the two logs still run on every call, including the
        // calls made during each header build.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DeviceUtils.getAndroidID() + CHANGE;
        }
        MLog.e("======>>>> getUserAlias = " + UserManager.INSTANCE.getUserAlias());
        MLog.e("======>>>> deviceId = " + deviceId);
        return deviceId;
    }

    public static Interceptor getInterceptor() {
        return new Interceptor() {
            // 为每个请求设置缓存策略、添加公共请求头，必要时替换主机
            @Override
            public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
                Request.Builder newBuilder = chain.request().newBuilder();
                CacheControl.Builder builder = new CacheControl.Builder();
                // Every request carries the same Cache-Control, 10 seconds for max-age, max-stale
                // and min-fresh, which the shared cache from getOkHttpClient uses to decide
                // whether a stored response can be served.
                builder.maxAge(10, TimeUnit.SECONDS);
                builder.maxStale(10, TimeUnit.SECONDS);
                builder.minFresh(10, TimeUnit.SECONDS);
                newBuilder.cacheControl(builder.build());


                // Reading the field once into a local keeps one request on one map even if
                // initHeaderMap replaces it meanwhile. Stored headers keep the Cur-Time and Sign
                // from when initHeaderMap ran; without them, a new time and signature are made for
                // each request.
                Map<String, String> headers = storedHeaders;
                if (headers == null) {
                    headers = getHeaderMap();
                }

                Set<String> headerKeys = headers.keySet();
                for (String headerKey : headerKeys) {
                    // header() replaces any header of the same name already on the request, so
                    // these values override headers set per call.
                    newBuilder.header(headerKey, headers.get(headerKey));
                }

                if(chain.request().url().toString().contains(BASE_URL)&&!TextUtils.isEmpty(anotherHost)){
                    HttpUrl hostUrl = HttpUrl.parse(anotherHost);
                    newBuilder.url(chain.request().url().newBuilder()
                            .scheme(hostUrl.scheme())
                            .host(hostUrl.host())
                            .port(hostUrl.port())
                            .build()) ;
                }

                return chain.proceed(newBuilder.build());
            }
        };
    }

    /**
     * Builds the full header set from current app, device and login state; Token, tdchannel and
     * imei are added only when non-empty, all others always.
     */
    public static HashMap<String, String> getHeaderMap() {
        String token = PrefsManager.getUserToken();
        String version = String.valueOf(AppUtils.getAppVersionCode());

        String versionName = AppUtils.getAppVersionName();
        long timestamp = System.currentTimeMillis();


        String defCateSex = String.valueOf(PrefsManager.getCateSex());

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/vnd.yourapi.v1.full+json");
        headers.put("Sys-Platform", "Android");
        headers.put("User-Agent", "Android");
        headers.put("version", version);
        headers.put("Version-Name",versionName);
        headers.put("app-id", FunUtils.INSTANCE.getAppID());
        headers.put("channel",XsApp.getInstance().getChannel());
        // Only logs; the empty device id is still put into the map.
        if(TextUtils.isEmpty(BookApi.getDeviceId())){
            MLog.e("init error :","getDeviceId is null!");
        }
        headers.put("device-id",BookApi.getDeviceId());
        if(!TextUtils.isEmpty(XsApp.getInstance().getTdChannel())){
            headers.put("tdchannel",XsApp.getInstance().getTdChannel());
        }
        if(!TextUtils.isEmpty(BookApi.getImei())){
            headers.put("imei",BookApi.getImei());
        }


        if (!TextUtils.isEmpty(token)) {
            headers.put("Token", token);
        }
        headers.put("prefersex", defCateSex);

        headers.put("Cur-Time", String.valueOf(timestamp));
        // Sign is computed from the same timestamp written to Cur-Time, so the two values belong
        // together and must not be refreshed separately.
        headers.put("Sign", getKSKey(timestamp));
        headers.put("NetWorkType",NetworkUtils.getNetWorkTypeName(XsApp.getInstance()));
        headers.put("Operator",getOperator(PhoneUtils.getSimOperatorByMnc()));
        headers.put("Mob-Model",Build.MODEL);
        headers.put("Mob-Mfr",DeviceUtils.getManufacturer());
        headers.put("Sys-Release",Build.VERSION.RELEASE);
        // Location and screen size are read when the map is built, so stored headers keep the
        // values from when initHeaderMap ran.
        headers.put("lng",XsApp.getInstance().longitude+"");
        headers.put("lat",XsApp.getInstance().latitude+"");
        headers.put("is-push",is_push+"");



        headers.put("Screen-Height",ScreenUtils.getScreenHeight()+"");
        headers.put("Screen-Width",ScreenUtils.getScreenWidth()+"");


        return headers;
    }

    /**
     * Holds only a JSON content type and is not merged into the interceptor's headers.
     */
    public static HashMap<String, String> getShiYuHeaderMap() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        return headers;
    }

    public static void initHeaderMap() {
        // The ConcurrentHashMap copy lets updateToken write while OkHttp threads iterate the keys
        // in the interceptor.
        storedHeaders = new ConcurrentHashMap<>(BookApi.getHeaderMap());
    }

    /**
     * Runs on the UI thread. Only clients built after this use the stored interceptor, but older
     * ones still read storedHeaders on each request.
     */
    public static void initInterceptor(Activity act) {
        // Both steps run in order on the UI thread, so the stored headers exist before the new
        // interceptor is published.
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initHeaderMap();
                _interceptor = getInterceptor();
            }
        });
    }

    /**
     * Returns the MD5 hex string that EncryptUtils computes from the device key and a fixed prefix
     * followed by the millisecond timestamp; the same timestamp and device id always give the same
     * sign.
     */
    private static String getKSKey(long timeStemp) {
        String text = "<SIGN_SALT>" + (timeStemp);
        String key = getDeviceId() + CHANGE;
        String sign = EncryptUtils.encryptMD5ToString(key, text);
        return sign;
    }

    private static Cache httpCache;

    /**
     * Each call builds a new client, and g_builder keeps the last builder used. All clients share
     * one cache of 4 * 1024 * 1024 = 4,194,304 bytes in the app cache directory.
     */
    public static OkHttpClient getOkHttpClient() {
        // Created on the first call and then reused, so every client reads and writes the same
        // response cache.
        if (httpCache == null) {
            httpCache = new Cache(XsApp.getInstance().getCacheDir(), 4 * 1024 * 1024);
        }

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .proxy(Proxy.NO_PROXY)
                .cache(httpCache)
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS);
        // OkHttp retries a request on another route after a connection failure, on top of the
        // 5-second connect and read timeouts.
        builder.retryOnConnectionFailure(true);

        g_builder = builder;

        if (_interceptor != null) {
            MLog.e("_interceptor!=null");
            builder.addInterceptor(_interceptor);

        } else {
            MLog.e("_interceptor==null");
            builder.addInterceptor(BookApi.getInterceptor());
        }

        OkHttpClient  client = builder.build();


        // Each call builds a new client with its own dispatcher, so this limit of 3 concurrent
        // requests applies per client, not across all instances.
        client.dispatcher().setMaxRequests(3);
        return client;
    }

    private static String imei = "";

    /**
     * Falls back to the device id, cached after the first non-empty value, so the imei header
     * normally carries the same value as device-id.
     */
    private static String getImei() {
        if(TextUtils.isEmpty(imei)){
            imei = BookApi.getDeviceId();
        }
        return imei;
    }

    /**
     * Maps three carrier names that PhoneUtils reports to short English labels; any other name,
     * including an empty one, becomes "no".
     */
    private static String getOperator(String simOperator) {
        if("中国移动".equals(simOperator)){
            return "Mobile";
        }else if("中国联通".equals(simOperator)){
            return "Unicom";
        }else if("中国电信".equals(simOperator)){
            return "Telecom";
        }else{
            return "no";
        }
    }

    /**
     * Skipped when storedHeaders has not been built yet, since requests then read the token
     * afresh, and when the token is empty, which leaves any earlier Token in place.
     */
    public static void updateToken() {
        String token = PrefsManager.getUserToken();
        if (storedHeaders != null&&!token.isEmpty()) {
            storedHeaders.put("Token",token);
        }
    }

    private RequestBody convertToRequestBody(String content) {

        return RequestBody.create(MediaType.parse("intro/plain"), content);
    }


    /**
     * Sends app id, version code and channel; the result is delivered on the Android main thread.
     */
    public Observable<String> sysInit() {

        String version = String.valueOf(AppUtils.getAppVersionCode());
        return service.sysInit(FunUtils.INSTANCE.getAppID(), version ,XsApp.getInstance().getChannel()).subscribeOn(Schedulers.io())           // 在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same request as sysInit, but without observeOn, so subscribers receive the result on an IO
     * thread.
     */
    public Observable<String> sysInitThread() {

        String version = String.valueOf(AppUtils.getAppVersionCode());
        return service.sysInit(FunUtils.INSTANCE.getAppID(), version ,XsApp.getInstance().getChannel()).subscribeOn(Schedulers.io());           // 在IO线程进行网络请求

    }

    /**
     * Adds the millisecond time from FunUtils to the usual app id, version and channel.
     */
    public Observable<String> Bb() {

        String version = String.valueOf(AppUtils.getAppVersionCode());
        return service.Bb(FunUtils.INSTANCE.getAppID(), version ,XsApp.getInstance().getChannel(),FunUtils.INSTANCE.getTimeMillis()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public Observable<String> HotrConf() {
        String version = String.valueOf(AppUtils.getAppVersionCode());
        return service.HotrConf(FunUtils.INSTANCE.getAppID(), version ,XsApp.getInstance().getChannel()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<String> Ss() {
        String version = String.valueOf(AppUtils.getAppVersionCode());
        return service.Ss(FunUtils.INSTANCE.getAppID(), version ,XsApp.getInstance().getChannel()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<String> VideoBlock(String blockKey,int sexR) {
        String version = String.valueOf(AppUtils.getAppVersionCode());
        return service
                .VideoBlock(blockKey,sexR)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public Observable<String> Invite() {
        return service.Invite()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public Observable<String> DevInit(Map<String,String> map) {
        return service
                .DevInit(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<String> VideoRecommend(int sexR, int sort, int category) {
        return service.VideoRecommend(sexR,sort,category)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<String> VideoFilter(RequestBody body) {
        return service.VideoFilter(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<String> VideoDetail(int id) {
        return service.VideoDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<String> VideoAlbum(int id) {
        return service.VideoAlbum(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Packs the four ints and the current ad fetch and exposure counters from FunUtils into a JSON
     * body, all as strings.
     */
    public Observable<String> VideoPath(int video_id
            , int album_num
            , int is_change
            , int is_download
    ) {
        HashMap<String, String> params = new HashMap<>();
        params.put("video_id",video_id+"");
        params.put("album_num",album_num+"");
        params.put("is_change",is_change+"");
        params.put("is_download",is_download+"");

        params.put("ads_get_count", FunUtils.INSTANCE.get_ads_get_count()+"");
        params.put("ads_expose_count", FunUtils.INSTANCE.get_ads_expose_count()+"");

        RequestBody body = FunUtils.INSTANCE.retrofit_post_json(params);

        MLog.e("Params==",params.toString());

        return service.VideoPath(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }



    public Observable<String> VideoComment(int video_id
            , int reply_id
    ) {
        return service.VideoComment(video_id,reply_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<String> Comment(RequestBody body) {
        return service.Comment(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<String> NavList(int video_id
            , int medium
    ) {
        return service.NavList(video_id,medium)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<String> UserRegister(RequestBody body) {
        return service.UserRegister(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<String> UserLogin(RequestBody body) {
        return service.UserLogin(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<String> UserLogout() {
        return service.UserLogout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<String> UserLogoff() {
        return service.UserLogoff()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Without observeOn, results arrive on an IO thread, and callers that touch views must switch
     * threads themselves.
     */
    public Observable<String> rank() {
        String version = String.valueOf(AppUtils.getAppVersionCode());
        return service.rank(FunUtils.INSTANCE.getAppID(), version ,XsApp.getInstance().getChannel())
                .subscribeOn(Schedulers.io());
    }

    public Observable<String> userHomepage(RequestBody body) {
        return service.userHomepage(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<String> sendInvite(RequestBody body) {
        return service.sendInvite(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The only call typed to JMSDKBean, so Gson parses this response into that class instead of
     * returning raw text.
     */
    public Observable<JMSDKBean> AdsGet(RequestBody body) {
        return service.AdsGet(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The page number is passed along with app id, version code and channel.
     */
    public Observable<String> TopicList(int page) {
        String version = String.valueOf(AppUtils.getAppVersionCode());
        return service.TopicList(FunUtils.INSTANCE.getAppID(), version ,XsApp.getInstance().getChannel(),page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public Observable<String> FilterConf() {
        return service.FilterConf()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    public Observable<String> Feedback(int type) {
        return service.Feedback(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    public Observable<String> SearchResult(RequestBody body) {
        return service.SearchResult(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    public Observable<String> SearchSuggest(RequestBody body) {
        return service.SearchSuggest(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    public Observable<String> addFeedback(RequestBody body) {
        return service.addFeedback(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    public Observable<String> read_time(RequestBody body) {
        return service.read_time(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    public Observable<String> splashConfig() {
        return service.splashConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    public Observable<String> getAppInfo() {
        return service.appInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /*
     * 下载文件，返回404时等待五秒后重试一次
     * */
    public ResponseBody downloadFile(String url) {
        // Runs synchronously on the calling thread and can block for two requests plus 5 seconds,
        // so it must not be called on the Android main thread.
        try {
            Call<ResponseBody> call = service.downloadFile(url);
            Response<ResponseBody> response = call.execute();
            // Only a 404 triggers the retry, and only once; the second response is returned
            // whatever its code.
            if (response.code() == 404) {
                //线程休眠五秒
                Thread.sleep(5000);

                //在url上添加时间戳参数后再次请求
                call = service.downloadFile(url + "?t=" + System.currentTimeMillis());
                response = call.execute();
            }
            // Retrofit returns a null body for non-2xx responses; otherwise the caller owns the
            // body and must close it.
            return response.body();
        } catch (Exception e) {
            // Any failure, including an interrupted sleep or an I/O error, comes back as null, so
            // callers cannot tell a failure from a non-2xx response.
            return null;
        }
    }
}
