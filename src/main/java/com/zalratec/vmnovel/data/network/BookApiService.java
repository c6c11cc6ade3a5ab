/*
 * Declares the server's HTTP endpoints for Retrofit; each relative path resolves against the
 * Retrofit instance's base URL. Observable here is RxJava 1's rx.Observable, so a request goes out
 * only when something subscribes, and once per subscription. All endpoints except AdsGet and
 * downloadFile yield the raw body as a String, which callers parse themselves.
 */
package com.zalratec.vmnovel.data.network;

import com.zalratec.vmnovel.jumeng.JMSDKBean;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;
import rx.Observable;

public interface BookApiService {

    /**
     * app_id, version and channel travel as query parameters; the same three appear on Bb,
     * HotrConf, Ss, rank and TopicList.
     */
    @GET("sys/init")
    Observable<String> sysInit(@Query("app_id") String appId, @Query("version") String version, @Query("channel") String channel);

    /**
     * The today argument is sent as the query parameter t beside the three app parameters.
     */
    @GET("sys/bb")
    Observable<String> Bb(@Query("app_id") String appId, @Query("version") String version, @Query("channel") String channel, @Query("t") String today);

    @GET("search/hot")
    Observable<String> HotrConf(@Query("app_id") String appId, @Query("version") String version, @Query("channel") String channel);

    @GET("sys/ss")
    Observable<String> Ss(@Query("app_id") String appId, @Query("version") String version, @Query("channel") String channel);

    /**
     * blockId is a String but pn is an int; Retrofit writes both into the query as text, for
     * example pn=2.
     */
    @GET("video/block")
    Observable<String> VideoBlock(@Query("block_id") String blockId, @Query("pn") int pn);

    @GET("user/invite")
    Observable<String> Invite();

    /**
     * With FormUrlEncoded, each FieldMap entry becomes one form field in the request body.
     */
    @FormUrlEncoded
    @POST("device/init")
    Observable<String> DevInit(@FieldMap Map<String, String> map);

    @GET("video/recommend")
    Observable<String> VideoRecommend(@Query("sex") int sexR, @Query("sort") int sort, @Query("category") int category);

    /**
     * Body-based POSTs take a prepared RequestBody, so the caller chooses its content type and
     * encoding, and Retrofit sends it unchanged.
     */
    @POST("video/filter")
    Observable<String> VideoFilter(@Body RequestBody body);

    @GET("video/detail")
    Observable<String> VideoDetail(@Query("video_id") int id);

    @GET("video/album")
    Observable<String> VideoAlbum(@Query("video_id") int id);

    @POST("video/path")
    Observable<String> VideoPath(@Body RequestBody body);

    @GET("video/comments")
    Observable<String> VideoComment(@Query("video_id") int videoId, @Query("pn") int pn);

    @POST("video/comment")
    Observable<String> Comment(@Body RequestBody body);

    @GET("nav/list")
    Observable<String> NavList(@Query("nav_id") int navId, @Query("pn") int pn);

    @POST("user/register")
    Observable<String> UserRegister(@Body RequestBody body);

    @POST("user/login")
    Observable<String> UserLogin(@Body RequestBody body);

    /**
     * This POST has no body parameter, so Retrofit sends an empty body.
     */
    @POST("user/logout")
    Observable<String> UserLogout();

    @POST("user/logoff")
    Observable<String> UserLogoff();

    @GET("rank/list")
    Observable<String> rank(@Query("app_id") String appId, @Query("version") String version, @Query("channel") String channel);

    @POST("user/homepage")
    Observable<String> userHomepage(@Body RequestBody body);

    @POST("user/invite/bind")
    Observable<String> sendInvite(@Body RequestBody body);

    /**
     * This is the only endpoint typed to a bean rather than to the unparsed String.
     */
    @POST("ads/get")
    Observable<JMSDKBean> AdsGet(@Body RequestBody body);

    @GET("topic/list")
    Observable<String> TopicList(@Query("app_id") String appId, @Query("version") String version, @Query("channel") String channel, @Query("pn") int page);

    @GET("video/filter/conf")
    Observable<String> FilterConf();

    @GET("feedback/list")
    Observable<String> Feedback(@Query("type") int type);

    @POST("search/result")
    Observable<String> SearchResult(@Body RequestBody body);

    @POST("search/suggest")
    Observable<String> SearchSuggest(@Body RequestBody body);

    @POST("feedback/add")
    Observable<String> addFeedback(@Body RequestBody body);

    @POST("stat/read_time")
    Observable<String> read_time(@Body RequestBody body);

    @GET("ads/sdk_config")
    Observable<String> splashConfig();

    @GET("ads/positions")
    Observable<String> appInfo();

    /**
     * Streaming keeps Retrofit from reading the whole body into memory, so the caller must read
     * and close the ResponseBody itself. Url replaces the relative path with the full address
     * given, and the result is a plain Call, run by execute or enqueue, rather than an Observable.
     */
    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);
}
