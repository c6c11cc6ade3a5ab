/*
 * Gathers app-wide helpers in one singleton. It decides whether an ad slot is live and which ad
 * merchant or code id serves it, keeping rotation indexes, caps and reward-video times in SPUtils
 * keys. It fetches video paths and details through BookApi, running each answer through envelope
 * before Gson parses it, and queues episode downloads with VideoDownloadManager, copying the task
 * list into items for later lookups. The rest covers upgrade and install intents, permission
 * checks, invite codes read from the clipboard, relative time labels and ad view binding.
 * AdsIsOpen, getAdsData and getCurAdMerchant return false, null or an empty string while XsApp's
 * adInfo is null.
 */
package com.zalratec.vmnovel.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.core.content.PermissionChecker
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.jeffmony.downloader.VideoDownloadManager
import com.jeffmony.downloader.model.VideoTaskItem
import com.nostra13.universalimageloader.utils.L
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalratec.vmnovel.AppConfig
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.SPKey
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.AdInfoResp
import com.zalratec.vmnovel.data.entity.BaseEntity
import com.zalratec.vmnovel.data.entity.MMVideo
import com.zalratec.vmnovel.data.entity.MSG
import com.zalratec.vmnovel.data.entity.UpgradeBean
import com.zalratec.vmnovel.data.entity.VideoAlbumPathBean
import com.zalratec.vmnovel.data.entity.VideoBean
import com.zalratec.vmnovel.data.entity.VideoTgBeanItem
import com.zalratec.vmnovel.data.entity.check_integrity_class
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.dialog.LoadingDialog2
import com.zalratec.vmnovel.dialog.UpgradeNoticeDialog
import com.zalratec.vmnovel.ui.activity.launch.LaunchAt
import com.zalratec.vmnovel.video.VideoAt
import com.zalratec.vmnovel.ui.service.UpgradeService
import com.zalratec.vmnovel.utils.manager.PrefsManager
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.RequestBody
import rx.Subscriber
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The object's fields are set in declaration order on first access, and several read
 * XsApp.getInstance() or PrefsManager, so the application instance must exist before any member of
 * FunUtils is touched.
 */
object FunUtils {
    /**
     * Guard shared by ShowVideoDetail and its dialog callbacks; while true, further calls return
     * at once.
     */
    var isShowStatus = false

    //广告
    fun AdsIsOpen(adPos: String = "1"): Boolean {
        // The new-user window wins over any ad config: during it every position reports closed,
        // even if adInfo lists it. Otherwise a position counts as open only when its matching
        // adInfo field is non-null, and an unknown position string is closed.
        val isNewUser = isNewUserFreeAdsTime()
        if (isNewUser) {
            MLog.e("新用户免广告", "新用户免广告")
            return false
        }
        val adInfo = XsApp.getInstance().adInfo
        if (adInfo != null) {
            when (adPos) {
                "1" -> return adInfo.open != null
                "SEARCH_STREAM" -> return adInfo.search != null
                "BANNER" -> return adInfo.banner != null
                "INSERT" -> return adInfo.insert != null
                "REWARD" -> return adInfo.video != null
                "VIDEO_STREAM" -> return adInfo.recommend != null
                "cache" -> return adInfo.cache != null
            }
        }
        return false
    }

    /**
     * Read once, when the object is first initialised, from string resources.
     */
    val PushAlias = getResourceString(R.string.push_alias)
    @JvmField
    val AppID = getResourceString(R.string.mine_app_id)
    fun getAppID(): String = AppID
    /**
     * The property getter would otherwise compile to getAppID() and clash with the function above,
     * so it is renamed for the JVM.
     */
    @get:JvmName("appIdValue")
    val appID: String get() = AppID
    /**
     * Uses the same position strings as AdsIsOpen, but each known position asserts its field is
     * non-null with !!. Unknown positions give null.
     */
    fun getAdsData(adPos: String): AdInfoResp.item? {
        if (XsApp.getInstance().adInfo == null) {
            return null
        }
        when (adPos) {
            "1" -> return XsApp.getInstance().adInfo!!.open!!
            "SEARCH_STREAM" -> return XsApp.getInstance().adInfo!!.search!!
            "BANNER" -> return XsApp.getInstance().adInfo!!.banner!!
            "INSERT" -> return XsApp.getInstance().adInfo!!.insert!!
            "REWARD" -> return XsApp.getInstance().adInfo!!.video!!
            "VIDEO_STREAM" -> return XsApp.getInstance().adInfo!!.recommend!!
            "cache" -> return XsApp.getInstance().adInfo!!.cache!!
            else -> {
                return null
            }
        }
    }

    /**
     * SEARCH_STREAM shares the stream id, and cache shares the reward (inspire) id. The merchant
     * must be one of the three listed; otherwise codeIds stays null and any known position throws.
     */
    fun getAdMerchantCodeId(pos_id: String, adMerchant: String): String {
        // Example: a GROMORE merchant with pos_id "SEARCH_STREAM" reads
        // sdkConfig.ads_gromore.stream. An unknown pos_id returns "" whatever the merchant.
        var codeIds: AdInfoResp.ss_data?
        var sdkConfig = PrefsManager.getSdkConfig()
        codeIds = null
        if (adMerchant == AppConfig.MERCHANT_CSJ) {
            codeIds = sdkConfig.ads_csj
        } else if (adMerchant == AppConfig.MERCHANT_GROMORE) {
            codeIds = sdkConfig.ads_gromore
        } else if (adMerchant == AppConfig.MERCHANT_YLH) {
            codeIds = sdkConfig.ads_ylh
        }
        when (pos_id) {
            "1" -> return codeIds!!.open
            "BANNER" -> return codeIds!!.banner
            "INSERT" -> return codeIds!!.insert
            "REWARD" -> return codeIds!!.inspire
            "VIDEO_STREAM" -> return codeIds!!.stream
            "SEARCH_STREAM" -> return codeIds!!.stream
            "cache" -> return codeIds!!.inspire
            else -> {
                return ""
            }
        }
    }


    /**
     * Per-position list of sdk names. getCurAdMerchant fills each entry once, on the first call
     * for that position, and does not rebuild it when the md5 changes later.
     */
    var sdkMap = HashMap<String, MutableList<String>>()
    /**
     * Finds the first sdk_list entry whose name equals AppConfig.MERCHANT_API and rotates through
     * that entry's tag ids. If no entry matches, it returns "".
     */
    fun getApiId(pos_id: String): String {
        val itemData = getAdsData(pos_id)!!
        for (sdk_list_item in itemData.sdk_list!!) {
            if (sdk_list_item.sdk_name == AppConfig.MERCHANT_API) {
                MLog.e("getApiId", sdk_list_item.sdk_name)
                val id = getApiCodeId(pos_id, sdk_list_item.tag_id_list)
                MLog.e("id", id + ":::")
                return id
            }
        }
        return ""
    }

    /**
     * Round-robin over tag_id_list, with the next index kept per position under "Api_Index" plus
     * the position. Example with three ids and a stored index of 2: it returns the third id and
     * stores 0, so the next call starts again at the first.
     */
    fun getApiCodeId(adPostion: String, tag_id_list: List<String>): String {
        var index = SPUtils.getInstance().getInt("Api_Index${adPostion}", 0)
        if (tag_id_list.isNotEmpty()) {
            // A list shorter than the stored index, after a config update, starts again at 0.
            if (index >= tag_id_list.size) index = 0
            //切换到下一个
            if (index + 1 >= tag_id_list.size) {
//                ##循环到底了
                SPUtils.getInstance().put("Api_Index$adPostion", 0)
            } else {
                // The index is stored before the current id is returned, so every call moves the
                // rotation on, even if the caller never uses the id.
                SPUtils.getInstance().put("Api_Index$adPostion", index + 1)
            }
            return tag_id_list[index]
        }
        return ""
    }


    /**
     * Picks the merchant for a position by rotating through sdk_list, skipping merchants whose
     * count, kept under "pos=name", has reached their num. Counts are only read and reset here. A
     * num below zero means no cap. An empty string means no data, no md5, or every capped merchant
     * at its cap.
     */
    fun getCurAdMerchant(pos_id: String): String {
        //        ####### 判断mmd5是否更新  start #######
        val oldMd5 = SPUtils.getInstance().getString("${pos_id}MD5", "")
        val itemData = getAdsData(pos_id) ?: return ""
        val newMd5 = itemData.md5 ?: return ""
        var index = SPUtils.getInstance().getInt("${pos_id}=index", 0)

        // A new md5 means the list changed: every merchant's count and the rotation index go back
        // to 0, so old positions do not carry over to a reordered list.
        if (!TextUtils.equals(newMd5, oldMd5)) {
//        ####### 清空记录 切换为新数据  start #######
            SPUtils.getInstance().put("${pos_id}MD5", newMd5)
            for (sdk_list_item in itemData.sdk_list!!) {
                SPUtils.getInstance().put("${pos_id}=${sdk_list_item.sdk_name}", 0)
            }
            SPUtils.getInstance().put("${pos_id}=index", 0)
            index = 0
        }
//        ####### 判断mmd5是否更新  end #######

        if (sdkMap[pos_id] == null) {
            sdkMap[pos_id] = ArrayList()
            for (sdk_list_item in itemData.sdk_list!!) {
                sdkMap[pos_id]!!.add(sdk_list_item.sdk_name)
            }
        }

//        ####### 检查各商是否达到上限 ###########
        var cango = true
        for (sdk_list_item in itemData.sdk_list!!) {
            if (sdk_list_item.num < 0) {
                cango = false
            }
        }
        if (cango) {
            var offsetNum = 0
            for (sdk_list_item in itemData.sdk_list!!) {
                val curNum = SPUtils.getInstance().getInt("${pos_id}=${sdk_list_item.sdk_name}", 0)
                if (curNum >= sdk_list_item.num) {
                    offsetNum += 1
                }
            }
            // Example: A num 3 with count 3 and B num 2 with count 2 give offsetNum 2, which
            // equals the list size, so no merchant is returned.
            if (offsetNum >= itemData.sdk_list!!.size) {
//            全都达到上限了
                return ""
            }
        }

        // A stored index can be past the end when the list has shrunk without an md5 change, so it
        // wraps to 0.
        if (index < 0 || index >= itemData.sdk_list!!.size) {
            index = 0
        }
        val tmpData = itemData.sdk_list!![index] ?: return ""
        val curNum = SPUtils.getInstance().getInt("${pos_id}=${tmpData.sdk_name}", 0)
        var nextIndex = index + 1
        if (nextIndex >= itemData.sdk_list!!.size) {
            nextIndex = 0
        }
        // The next index is saved before the cap check, so the recursive call below starts from
        // the following merchant.
        SPUtils.getInstance().put("${pos_id}=index", nextIndex)
        if (!(tmpData.num < 0)) {
            if (curNum < tmpData.num) {
                return tmpData.sdk_name
            } else {
                // The chosen merchant is at its cap, so the method tries the next one. This ends
                // because the guard above ensures some merchant is below its cap or has no cap.
                return getCurAdMerchant(pos_id)
            }
        } else {
            return tmpData.sdk_name
        }
    }


    /**
     * MD5 of the SHA-1 signature string from FileUtils.getSHA1Signature.
     */
    fun SHA1_MD5(context: Context): String {
        val md5 = StringUtils.md5(FileUtils.getSHA1Signature(context))
        return md5
    }


    /**
     * Null until setAppStatus runs; getAppStatus reads null as false.
     */
    var isTiShen: Boolean? = null

    fun setAppStatus(boolean: Boolean) {
        isTiShen = boolean
    }

    //    获取提审状态
    fun getAppStatus(): Boolean {
        if (isTiShen == null) {
            return false
        }
        return isTiShen!!
    }

    /**
     * Renamed for the JVM for the same reason as appID: its default getter name would clash with
     * getAppStatus().
     */
    @get:JvmName("appStatusValue")
    val appStatus: Boolean get() = getAppStatus()

    //    获取资源
    fun getResourceString(resourceId: Int): String {
        // Reads from the application's resources, so it works without an Activity.
        return XsApp.getInstance().resources.getString(resourceId)
    }

    /**
     * Builds a path from AppID, the app version code, the channel and the named string resource,
     * joined by slashes.
     */
    fun getHtml(resourceId: Int): String {
        return "https://m.service.example/h5/" + AppID + "/" +
                AppUtils.getAppVersionCode() + "/" + XsApp.getInstance().getAppChannel() + "/" + XsApp.getInstance().resources.getString(resourceId)
    }

    /**
     * Returns SPKey.today as stored; nothing is computed here.
     */
    fun getTimeMillis(): String {
        return SPKey.today
    }

    /**
     * MD5 over AppID, version code, channel, package name and t joined in that order. Changing any
     * part or the order gives a different digest.
     */
    fun h_sign(t: String): String {
        return StringUtils.md5(AppID + AppUtils.getAppVersionCode() + XsApp.getInstance().getAppChannel() + XsApp.getInstance().packageName + t)
    }

    //    用户获取BuffNumber
    fun UserBuffNumber(): Int {
        // Remaining cache-video count. It is 0 until saveBuffNumber runs.
        return SPUtils.getInstance().getInt("CAN_USER_BUFF_NUMBER", 0)
    }

    fun subBuffNumber() {
        // Clamped at 0, so calling it with no count left keeps the count at 0.
        var num = SPUtils.getInstance().getInt("CAN_USER_BUFF_NUMBER", 0) - 1
        if (num < 0) {
            num = 0
        }
        SPUtils.getInstance().put("CAN_USER_BUFF_NUMBER", num)
    }

    fun saveBuffNumber() {
        // Loads the count from the "cache" slot's interval_num, and throws if that slot is absent.
        val itemData = FunUtils.getAdsData("cache")!!
        SPUtils.getInstance().put("CAN_USER_BUFF_NUMBER", itemData.interval_num)
    }

    //    判断是否展示广告
    fun checkBuffVideo(): Boolean {
        // true only while a count is left that is not above the slot's interval_num. Example:
        // interval_num 3 and count 2 give true; count 0 gives false; interval_num 1 always gives
        // false.
        val itemData = getAdsData("cache")!!
        if (itemData.interval_num == 1) {
            return false
        } else {
            val curCount = UserBuffNumber()
            if (curCount == 0) {
                return false
            } else {
                if (curCount <= itemData.interval_num) {
                    return true
                }
            }
        }
        return false
    }

    //    判断是否展示广告
    fun checkLookVideo(): Boolean {
        // Decides from the last reward-video time and count whether the reward slot should still
        // answer true. Any failure while parsing dates falls through to false.
        val itemData = getAdsData("REWARD")!!
        if (itemData.interval_num == 1) {
            return false
        } else {
            // An empty time means no reward video has been recorded since the last reset.
            var curAdsTime = SPUtils.getInstance().getString("ADS_SHOW_TIME", "")
            if (curAdsTime == null || curAdsTime.isEmpty()) {
                return false
            } else {
                // The deadline is the last time plus the slot's interval, as computed by
                // DateUtils.dateAdd.
                curAdsTime = DateUtils.dateAdd(curAdsTime, itemData.interval)
                MLog.e("时间看广告间隔；；", itemData.interval)
                MLog.e("时间看广告；；", curAdsTime)
                // The count starts at 1, matching resetAdsEvent, so with interval_num 3 the answer
                // is true for counts 1 and 2 while the deadline has not passed.
                var curNumber = SPUtils.getInstance().getInt("ADS_SHOW_NUMBER", 1)
                if (itemData.interval_num > 1) {
                    try {
                        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        val strCurTime = sdf.format(Date(System.currentTimeMillis()))
                        // Both sides go through the same pattern, so the comparison works to the
                        // second. When the count or the deadline runs out, the stored state is
                        // reset and false is returned.
                        if (curNumber < itemData.interval_num && sdf.parse(strCurTime).time <= sdf.parse(curAdsTime).time) {
                            return true
                        } else {
//                            重置数据
                            resetAdsEvent()
                        }
                    } catch (e: Exception) {

                    }
                } else {
                    return false
                }
            }
        }
        return false
    }

    //    点击一次看视频
    fun saveAdsEvent() {
//       次数＋1   ADS_SHOW_NUMBER
//       时间修改   ADS_SHOW_TIME
        saveLookVideoNum()
        // The count must grow and the time must be refreshed together, or checkLookVideo measures
        // the interval from an old time.
        saveLookVideoTime()
    }

    //    重置看视频
    fun resetAdsEvent() {
//        重置为 空串
        SPUtils.getInstance().put("ADS_SHOW_TIME", "")
//        重置为 1
        SPUtils.getInstance().put("ADS_SHOW_NUMBER", 1)
    }

    //        次数＋1
    fun saveLookVideoNum() {
        // Starts from 1 when nothing is stored, so the first save stores 2.
        val curNumber = SPUtils.getInstance().getInt("ADS_SHOW_NUMBER", 1)
        SPUtils.getInstance().put("ADS_SHOW_NUMBER", (curNumber + 1))
    }

    //        时间修改   ADS_SHOW_TIME
    fun saveLookVideoTime(): String {
        // Same pattern that checkLookVideo parses, so the stored string can be read back.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val strCurTime = sdf.format(Date(System.currentTimeMillis()))
        SPUtils.getInstance().put("ADS_SHOW_TIME", strCurTime)
        return strCurTime
    }


    /**
     * Snapshot of the downloader's tasks, refreshed only by updateVideoDownInfo. getDownInfo and
     * getDownInfoByID read this snapshot, not the manager.
     */
    val items = ArrayList<VideoTaskItem>()


//    定制格式 [...] (...)

    class LinkMarkup(
        PathStrt: Int,
        PathEnd: Int,
        textStrt: Int,
        textEnd: Int,
        path: String,
        str: String,
        other_f: String,
        other_a: String
    ) {
        // Indexes are taken from the whole input string; -1 means that bracket was not found.
        var mPathStrt: Int = PathStrt
        var mPathEnd: Int = PathEnd
        var mtextStrt: Int = textStrt
        var mtextEnd: Int = textEnd
        var mPath = path
        var mStr = str
        var mOther_f = other_f
        var mOther_a = other_a
    }

    /**
     * Splits one "[text](path)" markup into its parts. Example: "see [Help](page) now" gives text
     * bounds 4 and 9, text "Help", path bounds 10 and 15, path "page", leading text "see ", and
     * trailing text "". Anything after ")" is not kept.
     */
    fun parseLinkMarkup(str: String): LinkMarkup {
        val textOpen = str.indexOf("[")
        val textClose = str.indexOf("]")
        var Str = ""
        if (textOpen != -1 && textClose != -1) {
            Str = str.substring(textOpen + 1, textClose)
        }
        val pathOpen = str.indexOf("(")
        val pathClose = str.indexOf(")")
        var Path = ""
        if (pathOpen != -1 && pathClose != -1) {
            Path = str.substring(pathOpen + 1, pathClose)
        }

        var Other_f = ""
        // Text before "[" is kept only when "[" exists and is not the first character.
        if (textOpen > 0 && textOpen != -1) {
            Other_f = str.substring(0, textOpen)
        }
        var Other_a = ""
        // A string with none of "(", "[" or "]" is plain text and goes whole into the trailing
        // field.
        if (pathOpen == -1 && textOpen == -1 && textClose == -1) {
            Other_a = str
        }

        // The constructor takes the path bounds first, then the text bounds, unlike the order they
        // were found in.
        return LinkMarkup(pathOpen, pathClose, textOpen, textClose, Path, Str, Other_f, Other_a)
    }

    /** An answer decoded whole: the envelope's code, msg and data. */
    inline fun <reified T> envelope(content: String): T =
        Gson().fromJson(ChapterContentUtil.decode(content, AppConfig.contentKey), object : TypeToken<T>() {}.type)

    /**
     * Unwraps the BaseEntity: on success sub receives data, and on a failure code the server's msg
     * is shown as a toast and sub gets an empty Throwable. onCompleted is never passed on to sub.
     */
    fun getVideoPath(video_id: Int, Album: Int, change: Int, sub: Subscriber<VideoAlbumPathBean>, is_download: Int = 0) {
        // This call goes through getInstanceStatic(), while getVideoDetail uses getInstance().
        BookApi.getInstanceStatic().VideoPath(video_id, Album, change, is_download)
            .map { envelope<BaseEntity<VideoAlbumPathBean>>(it) }.subscribe(object : Subscriber<BaseEntity<VideoAlbumPathBean>>() {
                override fun onCompleted() {
                }

                override fun onError(e: Throwable?) {
                    sub.onError(e)
                }

                override fun onNext(t: BaseEntity<VideoAlbumPathBean>) {
                    if (t.isSuccess()) {
                        sub.onNext(t.data)
                    } else {
                        ToastUtils.showShort(t.msg)
                        sub.onError(Throwable(""))
                    }
                }
            })
    }

    //    获取视频详情
    fun getVideoDetail(video_id: Int, sub: Subscriber<VideoBean>) {
        // Same unwrapping as getVideoPath: a failure code shows msg as a toast and ends in
        // sub.onError.
        BookApi.getInstance().VideoDetail(video_id).map { envelope<BaseEntity<VideoBean>>(it) }.subscribe(object : Subscriber<BaseEntity<VideoBean>>() {
            override fun onCompleted() {
            }

            override fun onError(e: Throwable?) {
                sub.onError(e)
            }

            override fun onNext(t: BaseEntity<VideoBean>) {
                if (t.isSuccess()) {
                    sub.onNext(t.data)
                } else {
                    ToastUtils.showShort(t.msg)
                    sub.onError(Throwable(""))
                }
            }
        })
    }

    /**
     * isShowStatus stops a second dialog from opening while one is active. It is cleared on
     * cancel, on error and when the detail answer arrives. The detail request runs from the
     * dialog's error() callback.
     */
    fun ShowVideoDetail(context: Context, video_id: Int) {
        // The flag is set before the dialog exists, so a second tap that arrives before show() is
        // also ignored.
        if (isShowStatus) {
            return
        }

        isShowStatus = true
        var dialog: LoadingDialog2? = null
        // dialog is declared first as a nullable var so the callbacks created here can reach the
        // instance assigned on this line.
        dialog = LoadingDialog2(context, object : LoadingDialog2.LoadingCallback {
            override fun success() {
            }

            override fun cancel() {
                isShowStatus = false
            }

            override fun error() {
                getVideoDetail(video_id, object : Subscriber<VideoBean>() {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable?) {
                        dialog?.setFailState()
                        isShowStatus = false
                    }

                    override fun onNext(t: VideoBean?) {
                        isShowStatus = false
                        dialog?.setSuccState()
                        if (t != null) {
                            // Passes both the id and the fetched VideoBean, so VideoAt gets the
                            // detail without fetching it again.
                            val mIntent = Intent(context, VideoAt::class.java)
                            mIntent.putExtra("VideoId", video_id)
                            mIntent.putExtra("Video", t)
                            // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity
                            // from a context that is not an Activity.
                            if (context !is Activity) {
                                mIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                            context.startActivity(mIntent)
                            isShowStatus = false
                        } else {
                            isShowStatus = false
                        }
                    }

                })
            }

        })
        dialog.show()
    }

    /**
     * Reports reading time as a JSON body. The answer and any error are ignored.
     */
    fun TJReadTime(read_time: Int, video_id: String, album_num: Int) {
        val map = HashMap<String, String?>()
        map["read_time"] = read_time.toString()
        map["video_id"] = video_id.toString()
        map["album_num"] = album_num.toString()
        BookApi.getInstanceStatic().read_time(retrofit_post_json(map)).map { envelope<MSG>(it) }.subscribe(object : Subscriber<MSG>() {
            override fun onCompleted() {
            }

            override fun onError(e: Throwable?) {
            }

            override fun onNext(t: MSG?) {
            }
        })
    }

    //    视频下载
    fun downVideo(videoBean: VideoBean, call: Callback, isSingle: Boolean, album: Int = 1) {
        // Shows a loading dialog on the current activity, asks for the episode path with
        // is_download set to 1, then queues the download. call reports the outcome: onFailure with
        // a null Call, and onResponse with a null Call and a null Response.
        val videoId = videoBean.video_id
        var dialog: LoadingDialog2? = null
        dialog = LoadingDialog2(XsApp.curActivity, object : LoadingDialog2.LoadingCallback {
            override fun success() {
            }

            override fun cancel() {
            }

            override fun error() {
            }

        })
        dialog.show()
        getVideoPath(videoId, album, 0, object : Subscriber<VideoAlbumPathBean>() {
            override fun onCompleted() {

            }

            override fun onError(e: Throwable?) {
                dialog?.setFailState()
                // Only IOException reaches call. Other errors, including the empty Throwable from
                // a failure code, only set the dialog to its fail state.
                if (e is IOException) call.onFailure(null, e)
            }

            override fun onNext(t_: VideoAlbumPathBean?) {
                dialog?.setSuccState()
                // A null path on success throws here.
                val t = t_!!
                // webUrl is preferred, and relink_url is used when webUrl is null.
                val url = t.webUrl ?: t.relink_url

                val video = MMVideo()
                video.video_id = videoBean.video_id
                video.album_num = album
                video.video_cover = videoBean.video_cover
                video.times = 0;
                // The title joins the description and the episode number, for example "Title———3".
                video.desc = "${videoBean.desc}———${album}"
                video.url_http = url
                video.isFinished = false
                video.fileType = "mp4"
                moveServices(video, isSingle)
                // Signals that the task was queued, not that the download finished.
                call.onResponse(null, null)
            }
        }, 1)
    }

    /** Hands the episode to the downloader: a series groups its episodes under the video id. */
    fun moveServices(video: MMVideo, isSingle: Boolean = true) {
        // The last argument is the group name: empty for a single video, otherwise the video id,
        // which getDownInfo matches.
        val item = VideoTaskItem(video.url_http, video.video_cover, video.desc, if (isSingle) "" else "${video.video_id}")
        // Task id is video id and episode joined by an underscore, for example video 12, episode 3
        // gives "12_3", the form getDownInfoByID looks up.
        item.id = "${video.video_id}_${video.album_num}"
        VideoDownloadManager.getInstance().startDownload(item)
        // The snapshot is refreshed right after startDownload, so the new task can be found at
        // once.
        updateVideoDownInfo()
    }

    /** The promoted video of the device init, if any. */
    fun getTuiGuangBean(): VideoTgBeanItem? = PrefsManager.getDevInitBean()?.tg_video

    /** Opens the promoted video's detail. */
    fun showAdGo(bean: VideoTgBeanItem, isCopy: Boolean) {
        // isCopy has no effect here; every call opens the detail on the current activity through
        // ShowVideoDetail.
        ShowVideoDetail(XsApp.curActivity, bean.video_id)
    }

    /**
     * Replaces items with the manager's current task list.
     */
    fun updateVideoDownInfo() {
        items.clear()
        VideoDownloadManager.getInstance().downloadTaskItems.forEach {
            items.add(it)
        }
    }

    /**
     * Returns a new list, so callers can change it without touching items.
     */
    fun getDownInfo(groupName: String): ArrayList<VideoTaskItem> {
        val list = ArrayList<VideoTaskItem>()
        items.forEach {
            if (TextUtils.equals(it.groupName, groupName)) {
                list.add(it)
            }
        }
        return list
    }

    /**
     * Returns the first task whose id matches, or null.
     */
    fun getDownInfoByID(id: String): VideoTaskItem? {
        items.forEach {
            if (TextUtils.equals(it.id, id)) {
                return it
            }
        }
        return null
    }


    /**
     * Serialises the map with GsonUtils and sends it as a UTF-8 JSON body.
     */
    fun retrofit_post_json(params: Map<String, String?>): RequestBody {
        val json: String = GsonUtils.toJson(params)
        return RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            json
        )
    }

    fun showMustUp(t: check_integrity_class) {
        // Prefers the activity stored under XsApp.activityKey and falls back to the current
        // activity. Both branches show the same dialog built from the intro and url.
        val activity: Activity? = XsApp.activityMap.get(XsApp.activityKey)
        if (activity != null) {
            UpgradeNoticeDialog(activity, UpgradeBean("", 1, t.intro, t.url, 1, 1, "")).show()
        } else {
            UpgradeNoticeDialog(XsApp.curActivity, UpgradeBean("", 1, t.intro, t.url, 1, 1, "")).show()
        }
    }

    /**
     * Code that isSuccess accepts as success.
     */
    val SUCCESS_CODE = 10000
    /**
     * Read once, at object initialisation.
     */
    val tmp_home_tab = getResourceString(R.string.template_home_tab)

    /**
     * Captured once, at object initialisation. getAdMerchantCodeId reads PrefsManager again on
     * each call instead.
     */
    var sdkConfigResultBean = PrefsManager.getSdkConfig()

    /**
     * Rewrites a URL through FileUtils.p2p when the system init's cc.pp is 1. As a side effect it
     * updates the global XsApp.isP2PMode.
     */
    fun getp2pUrl(url: String): String {
        // Throws if the system init has no cc.
        val cc = PrefsManager.getSysInitBean().cc!!
        XsApp.isP2PMode = cc.pp == 1
        MLog.e("new_url == ", url)
        var new_url = url
        if (XsApp.isP2PMode) {
            try {
                new_url = FileUtils.p2p(url)
                MLog.e("new_url == ", new_url)
            } catch (e: Exception) {
                // On failure the original URL is returned unchanged.
                MLog.e("error == ", e.message)
            }
        }
        return new_url
    }

    /**
     * Only SUCCESS_CODE counts; null and any other code give false.
     */
    fun isSuccess(code: Int?): Boolean {
        if (code == null || code != SUCCESS_CODE) return false
        return true
    }

    /**
     * true while ads_expire is still in the future. An ads_expire of 0 disables the window, and
     * any failure, such as a missing or non-numeric value, counts as inside the window, so ads
     * stay off.
     */
    fun isNewUserFreeAdsTime(): Boolean {
        try {
            if (PrefsManager.getDevInitBean().ads_expire!!.toInt() == 0) {
                return false
            }
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val strCurTime = sdf.format(Date(System.currentTimeMillis()))
            // The expiry is formatted with the same pattern as the current time, so both parse on
            // the same basis.
            val asdLastTime = DateUtils.format(PrefsManager.getDevInitBean().ads_expire!!, "yyyy-MM-dd HH:mm:ss")
            MLog.e("strCurTime == ", strCurTime)
            MLog.e("asdLastTime == ", asdLastTime)
            return sdf.parse(strCurTime).time <= sdf.parse(asdLastTime).time
        } catch (e: Exception) {
            MLog.e("isNewUserFreeAdsTime", e.message)
            return true
        }
    }

    /**
     * 安装Apk
     *
     * @param context 上下文
     * @param downloadApk    Apk路径
     */
    fun installApk(context: Context, downloadApk: String) {
        // Opens the package installer for the APK file at the given path.
        val intent = Intent(Intent.ACTION_VIEW)
        val apkFile = File(downloadApk)
        L.i("安装路径==$downloadApk")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //provider authorities
            val apkUri = FileProvider.getUriForFile(context, AppUtils.getAppPackageName() + ".fileprovider", apkFile)
            //Granting Temporary Permissions to a URI
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
        } else {
            // On older versions the raw file URI is used, and the flag lets a non-Activity context
            // start the installer.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val uri = Uri.fromFile(apkFile)
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
        }
        context.startActivity(intent)
    }

    fun downLoadApk(context: Context, android_download_url: String) {
        // Hands the download URL to UpgradeService under the "URL" extra.
        val intent = Intent(context, UpgradeService::class.java)
        intent.putExtra("URL", android_download_url)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // From Android O a background app must use startForegroundService, and the service then
        // has to call startForeground soon after it starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
    }

    /**
     * Below Android M, permissions are granted at install time, so the method returns true.
     */
    fun selfPermissionGranted(context: Context, permission: String): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // For apps that target below M, checkSelfPermission always reports granted, so
            // PermissionChecker is used to check the real state instead.
            return if (context.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.M) {
                context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
            } else {
                PermissionChecker.checkSelfPermission(context, permission) == PermissionChecker.PERMISSION_GRANTED
            }
        }
        return true
    }

    /**
     * Restarts at the launch screen after 100 ms. The Handler uses the calling thread's looper, so
     * this must be called on a thread that has one.
     */
    fun restart(context: Context) {
        Handler().postDelayed({
            // NEW_TASK together with CLEAR_TASK removes the existing task's activities before
            // LaunchAt starts.
            context.startActivity(Intent(context, LaunchAt::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }, 100L)
    }

    /**
     * These properties have no backing field; each read and write goes straight to SPUtils through
     * the functions below.
     */
    var ads_expose_count: Int
        get() = get_ads_expose_count()
        set(value) = set_ads_expose_count(value)

    var ads_get_count: Int
        get() = get_ads_get_count()
        set(value) = set_ads_get_count(value)

    fun get_ads_expose_count(): Int {
        return SPUtils.getInstance().getInt("ads_expose_count", 0)
    }

    fun set_ads_expose_count(count: Int) {
        SPUtils.getInstance().put("ads_expose_count", count)
    }

    fun get_ads_get_count(): Int {
        return SPUtils.getInstance().getInt("ads_get_count", 0)
    }

    fun set_ads_get_count(count: Int) {
        SPUtils.getInstance().put("ads_get_count", count)
    }

    //    广告实现
    fun registerAd(viewGroup: ViewGroup, ttFeedAd: TTFeedAd): View {
        // The container is both the view registered with the ad and its only click view. The
        // creative click list is empty.
        val clickViews: MutableList<View> = arrayListOf()
        clickViews.add(viewGroup)
        ttFeedAd.registerViewForInteraction(viewGroup, clickViews, arrayListOf(), object : TTNativeAd.AdInteractionListener {
            override fun onAdClicked(p0: View?, p1: TTNativeAd?) {

            }

            override fun onAdCreativeClick(p0: View?, p1: TTNativeAd?) {
            }

            override fun onAdShow(p0: TTNativeAd?) {
            }

        })
        // Returns the same container it was given.
        return viewGroup
    }

    /**
     * Calls render() and passes the shown view to callback when onAdShow fires. The return value
     * is whatever reView holds when render() returns.
     */
    fun bindAdListener(ad: TTNativeExpressAd, callback: (View?) -> Unit): View? {
        var reView: View? = null
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdDismiss() {

            }

            override fun onAdClicked(view: View?, p1: Int) {

            }

            override fun onAdShow(view: View?, p1: Int) {
                reView = view
                reView?.let { callback(it) }

            }

            override fun onRenderFail(view: View?, msg: String?, code: Int) {

            }

            override fun onRenderSuccess(view: View?, width: Float, height: Float) {

            }

        })
        ad.render()
        return reView
    }

    /**
     * Reads clipboard text of the form "inviteKey#code#a#b". Example: "inviteKey#123#5#2" shows
     * the copy dialog with 5 and 2, clears the clipboard and sends invite code 123. Any exception,
     * such as a non-numeric part, is swallowed.
     */
    fun showInvite(activity: Activity) {
        try {
            val clipText = ClipboardUtils.getNewText(activity)
            // More than 8 characters are needed so the 9-character prefix can be cut. Text that is
            // long enough but has another prefix does nothing.
            if (clipText.length > 8) {
                val prefix = clipText.subSequence(0, 9)
                MLog.e("str==", prefix)
                if (prefix == "inviteKey") {
                    var strs = clipText.split("#")

                    if (strs.size > 1 && strs[0] == "inviteKey") {
                        var map: HashMap<String, String?> = hashMapOf(
                            "invite_code" to strs[1]
                        )
                        if (strs.size >= 4) {
                            if (strs[2].toInt() != 0) {
                                DialogUtils.showTuiJianCopy(activity, strs[2].toInt(), strs[3].toInt())
                            }
                        }
                        // The clipboard is cleared before the invite is sent, so the same code is
                        // not handled twice.
                        ClipboardUtils.copyText("")

                        // The code must parse as a non-zero number. Text parts stop toInt with an
                        // exception, and the outer catch ends the method.
                        if (strs[1].toInt() != 0) {
                            BookApi.getInstanceStatic().sendInvite(
                                retrofit_post_json(map)
                            ).map { envelope<MSG>(it) }.subscribe(object : Subscriber<MSG>() {
                                override fun onCompleted() {
                                }

                                override fun onError(e: Throwable?) {
                                }

                                override fun onNext(t: MSG?) {
                                    ToastUtils.showShort("配置完成，马上开始阅读>>>")
                                }
                            })
                        }
                    }
                }
            } else {
                // Only clipboard text of 8 characters or fewer reaches this branch. When
                // TG_IS_SHOW is true, nothing happens.
                if (SPUtils.getInstance().getBoolean("TG_IS_SHOW", false)) {

                } else {

                    // Returns at once when the device init has no promoted video.
                    var promoVideo: VideoTgBeanItem = PrefsManager.getDevInitBean().tg_video ?: return

                    // 如果配置错误 不会激活
                    if (promoVideo.video_id != 0) {
                        DialogUtils.showTuiJian(activity)
                    }
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Turns an epoch time in seconds into a relative label. Example: 7200 s ago gives 2 hours;
     * exactly 3600 s falls to the minute rule and gives 60 minutes; over 604800 s is capped at one
     * week.
     */
    fun timeStampToString(originTime: Int?): String {
        // A missing or non-positive time gives the "just now" label.
        if (originTime == null || originTime <= 0) {
            return "刚刚"
        }
        try {
            val curTime: Long = System.currentTimeMillis() / 1000   // 当前时的Epoch time，以s为单位
            val duration = curTime - originTime
            if (duration > 604800) {
                return "1周前"
            }
            if (duration > 86400) {
                return "" + (duration / 86400).toString() + "天前"
            }
            if (duration > 3600) {
                return "" + (duration / 3600).toString() + "小时前"
            }
            if (duration > 60) {
                return "" + (duration / 60).toString() + "分钟前"
            }
            // A time in the future, or equal to now, matches no rule and returns "".
            if (duration > 0) {
                return "刚刚"
            }
        } catch (e: Exception) {

        }
        return ""
    }

    fun getSdkListItemByItem(
        itemData: AdInfoResp.item,
        sdk_name: String
    ): AdInfoResp.sdk_list_item? {
        // Returns the first entry with that sdk name, or null. It throws if sdk_list is null.
        return itemData.sdk_list!!.find { x -> x.sdk_name == sdk_name }
    }

    /**
     * Returns the name of the first nav whose id matches, or "" when the system init is missing or
     * no nav matches.
     */
    fun getJingXuanTitle(nav_id: Int): String {
        val sysInitBean = PrefsManager.getSysInitBean()
        if (sysInitBean != null) {
            if (sysInitBean.navs!!.isNotEmpty()) {
                for (item in sysInitBean.navs!!) {
                    if (item.nav_id == nav_id) {
                        return item.name
                    }
                }
            }
        }
        return ""
    }

    /**
     * Span that opens url in a browser on the current activity.
     */
    class tdClickableSpan(private val url: String, private val title: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            MLog.e("点我？？？", url)
            FileUtils.openBrowser(XsApp.curActivity, url)
        }

        /**
         * super is not called, so the span keeps the text's own colour as well as dropping the
         * underline.
         */
        override fun updateDrawState(ds: TextPaint) {//去除蓝色下划线
            ds.isUnderlineText = false
        }
    }
}
