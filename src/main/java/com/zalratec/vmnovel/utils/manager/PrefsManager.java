/*
 * Wraps three key-value stores from PrefsProvider behind static getters and setters, and keeps no
 * state of its own. Objects are saved as Gson JSON strings and read back by the matching getter.
 * When a key holds nothing, or in some getters when parsing fails, that getter returns a fresh
 * empty object, null or a fixed default. Several keys are built at call time from a fixed prefix
 * plus a site id, sex and gender, a caller key or the current uid. The video history is a JSON
 * array that the add, remove and lookup methods each reload in full through getVideoList, and
 * write back whole after a change.
 */
package com.zalratec.vmnovel.utils.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalratec.vmnovel.data.entity.AdInfoResp;
import com.zalratec.vmnovel.data.entity.AdInitConfig;
import com.zalratec.vmnovel.data.entity.BannerResp;
import com.zalratec.vmnovel.data.entity.BookCityResp;
import com.zalratec.vmnovel.data.entity.Books;
import com.zalratec.vmnovel.data.entity.ClassifyResp;
import com.zalratec.vmnovel.data.entity.DevInit;
import com.zalratec.vmnovel.data.entity.FilterListBean;
import com.zalratec.vmnovel.data.entity.LastLoginInfo;
import com.zalratec.vmnovel.data.entity.LoginBean;
import com.zalratec.vmnovel.data.entity.MyChannelResp;
import com.zalratec.vmnovel.data.entity.SysInitBean;
import com.zalratec.vmnovel.data.entity.UserInfoResp;
import com.zalratec.vmnovel.data.entity.VideoBeanLish;
import com.zalratec.vmnovel.data.entity.WordsResp;
import com.zalratec.vmnovel.utils.MLog;
import com.zalratec.vmnovel.utils.PrefsProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds all saved settings and caches in three stores. settings keeps reader display settings and search
 * data, account keeps account and per-user values, and mainCache keeps server responses. clearAll
 * empties only settings and mainCache.
 */
public class PrefsManager {

    private static final String LOGININFO = "LOGININFO";
    private static final String USERINFO = "USERINFO";
    private static final String NIGHT_MODEL = "NIGHT_MODEL";
    private static final String EYE_SHIELD = "EYE_SHIELD";
    private static final String READ_FONT = "READ_FONT";
    private static final String SEARCH_HOT = "LOG_SEARCH_HOT";
    private static final String LINE_SPACE_RATIO = "LINE_SPACE_RATIO";
    private static final String SEARCH_HISTORY = "SEARCH_HISTORY";
    private static final String HUAWEI_TOKEN = "HUAWEI_TOKEN";
    private static final String KEEP_SCREEN_ON = "KEEP_SCREEN_ON";
    private static final String FLIP_STYLE = "FLIP_STYLE";
    /**
     * Used as a suffix, not a whole key: setAutoBuy and isAutoBuy put the current uid in front, so
     * a uid of 42 gives the key 42_AUTO_BUY and each user keeps a separate flag.
     */
    private static final String AUTO_BUY = "_AUTO_BUY";
    private static final String LASTLOGIN = "LASTLOGIN";
    private static final String SCREEN_ROTATION_LOCK = "SCREEN_ROTATION_LOCK";
    static private final String SHARE_IMG = "SHARE_IMG";
    static private final String CLASSIFY = "CLASSIFY";

    /**
     * Prefix only; setBanner and getBanner append the site id, so site 3 is stored under
     * cache_banner3.
     */
    static private final String CACHE_BANNER = "cache_banner";
    static private final String CACHE_SDK_CONFIG = "cache_sdk_config";
    static private final String CACHE_LAST_BOOK = "cache_last_book";
    static private final String CACHE_DEV_INIT = "cache_dev_init";
    static private final String CACHE_SYS_INIT = "cache_sys_init";
    static private final String CACHE_SHUJIA_BOOK = "cache_shujia_book";
    static private final String CACHE_AD_CONFIG = "cache_ad_config";
    /**
     * Holds the time in milliseconds of the last setAdConfig call, written beside the ad config
     * itself.
     */
    static private final String CACHE_AD_CONFIG_TIME = "cache_ad_config_time";
    static private final String CACHE_DEFAULT_SHUJIA_BOOK = "cache_default_shujia_book";
    /**
     * Prefix for classify caches that are keyed by sex and gender; see getClassifyCache for how
     * the key is joined.
     */
    static private final String CACHE_CLASSIFY = "CACHE_CLASSIFY";
    /**
     * Prefix followed directly by the sex value, with no separator between them.
     */
    static private final String CACHE_SHUCHENG_TYPE = "CACHE_SHUCHENG_TYPE";

    static private final String BD_SPEAK_VOICE_NAME = "BD_SPEAK_VOICE_NAME";
    static private final String BD_SPEAK_SPEED = "BD_SPEAK_SPEED";

    static private final String CATE_SEX = "CATE_SEX";

    static private final String CACHE_BOOKCITY_TITLE_TYPE = "CACHE_BOOKCITY_TITLE_TYPE"; //书城顶部分类
    /**
     * Prefix joined to a caller-supplied key, so each red dot has its own boolean.
     */
    static private final String REDDOT_NOTIFY = "REDDOT_NOTIFY";

    static private final String USER_TOKEN = "USER_TOKEN";
    static private final String USER_ID = "USER_ID";
    static private final String SHELF_MODE = "SHELF_MODE";
    static private final String READTIME = "READTIME";
    static private final String USER_ALIAS = "USER_ALIAS";

    static private final String VIDEO_LISHI = "video_lishi";


    /**
     * Values stored under FLIP_STYLE; getFlipStyle falls back to FLIP_STYLE_PAPER when none has
     * been saved.
     */
    public static final int FLIP_STYLE_PAPER = 1;
    public static final int FLIP_STYLE_EMULATION = 2;
    public static final int FLIP_STYLE_SCROLL = 3;
    public static final int FLIP_STYLE_VERTICAL = 4;
    public static final int FLIP_STYLE_NONE = 5;

    /**
     * Values stored as the speak voice name. VOLICE_MAN and VOLICE_EMOTION_MAN share the value 3,
     * so a stored 3 matches both, and 3 is also the default in getSpeakVoiceName.
     */
    public static final String VOLICE_WOMAN = "0";
    public static final String VOLICE_MAN = "3";
    public static final String VOLICE_ESPECIALLY_PMAN = "2";
    public static final String VOLICE_EMOTION_MAN = "3";
    public static final String VOLICE_GIRL = "4";

    public static void setUid(Long uid) {
        PrefsProvider.account.putLong(USER_ID, uid);
    }

    /**
     * Also called from setDevInitBean, which copies the token of each DevInit it saves into this
     * key.
     */
    public static void setUserToken(String uid) {
        PrefsProvider.account.putString(USER_TOKEN, uid);
    }

    /**
     * Returns an empty string rather than null when no token is stored, so callers can test it
     * with isEmpty.
     */
    public static String getUserToken() {
        return PrefsProvider.account.getString(USER_TOKEN, "");
    }

    /**
     * Uses the one-argument getLong, so for a missing uid the result is whatever PrefsProvider
     * returns by default.
     */
    public static Long getUserUid() {
        return PrefsProvider.account.getLong(USER_ID);
    }

    public static void setUserAlias(String alias) {
        PrefsProvider.account.putString(USER_ALIAS, alias);
    }

    public static String getUserAlias() {
        return PrefsProvider.account.getString(USER_ALIAS);
    }

    public static void setShelfMode(String mode) {
        PrefsProvider.account.putString(SHELF_MODE, mode);
    }

    /**
     * Falls back to list when no mode has been saved.
     */
    public static String getShelfMode() {
        return PrefsProvider.account.getString(SHELF_MODE, "list");
    }

    public static void setLastLogin(LastLoginInfo info) {
        PrefsProvider.account.putString(LASTLOGIN, new Gson().toJson(info));
    }

    /**
     * Missing data gives a fresh LastLoginInfo rather than null, so callers can read its fields
     * without a null check. A malformed stored string is not caught, and Gson's exception reaches
     * the caller.
     */
    public static LastLoginInfo getLastLoginInfo() {
        String str = PrefsProvider.account.getString(LASTLOGIN);
        if (TextUtils.isEmpty(str)) {
            return new LastLoginInfo();
        }
        return new Gson().fromJson(str, LastLoginInfo.class);
    }

    public static void setLoginInfo(LoginBean info) {
        PrefsProvider.account.putString(LOGININFO, new Gson().toJson(info));
    }

    /**
     * Same pattern as getLastLoginInfo: an empty LoginBean when nothing is stored, and no catch
     * around parsing.
     */
    public static LoginBean getLoginInfo() {
        String str = PrefsProvider.account.getString(LOGININFO);
        if (TextUtils.isEmpty(str)) {
            return new LoginBean();
        }
        return new Gson().fromJson(str, LoginBean.class);
    }

    public static void setUserInfo(UserInfoResp.UserInfo info) {
        PrefsProvider.account.putString(USERINFO, new Gson().toJson(info));
    }

    /**
     * Returns a new empty UserInfo when nothing is stored; parse errors are not caught here.
     */
    public static UserInfoResp.UserInfo getUserInfo() {
        String str = PrefsProvider.account.getString(USERINFO);
        if (TextUtils.isEmpty(str)) {
            return new UserInfoResp.UserInfo();
        }
        return new Gson().fromJson(str, UserInfoResp.UserInfo.class);
    }

    public static void setNightModel(boolean isopen) {
        PrefsProvider.settings.putBoolean(NIGHT_MODEL, isopen);
    }

    public static boolean isNightModel() {
        return PrefsProvider.settings.getBoolean(NIGHT_MODEL, false);
    }

    public static void setEyeShield(boolean eyeShield) {
        PrefsProvider.settings.putBoolean(EYE_SHIELD, eyeShield);
    }

    public static boolean isEyeShield() {
        return PrefsProvider.settings.getBoolean(EYE_SHIELD, false);
    }

    public static void setKeepScreenOn(boolean screen) {
        PrefsProvider.settings.putBoolean(KEEP_SCREEN_ON, screen);
    }

    /**
     * Unlike the other display flags, keeping the screen on defaults to true.
     */
    public static boolean isKeepScreenOn() {
        return PrefsProvider.settings.getBoolean(KEEP_SCREEN_ON, true);
    }

    /**
     * Any int is stored as given; the FLIP_STYLE_ constants 1 to 5 are the named values.
     */
    public static void setFlipStyle(int style) {
        PrefsProvider.settings.putInt(FLIP_STYLE, style);
    }

    public static int getFlipStyle() {
        return PrefsProvider.settings.getInt(FLIP_STYLE, FLIP_STYLE_PAPER);
    }

    /**
     * Read font and line spacing go to account, not settings, so clearAll keeps them.
     */
    public static void setReadFont(String font) {
        PrefsProvider.account.putString(READ_FONT, font);
    }

    public static String getReadFont() {
        return PrefsProvider.account.getString(READ_FONT);
    }

    public static void setLineSpaceRatio(float ratio) {
        PrefsProvider.account.putFloat(LINE_SPACE_RATIO, ratio);
    }

    /**
     * Falls back to 0.9 when no ratio has been saved.
     */
    public static float getLineSpaceRatio() {
        return PrefsProvider.account.getFloat(LINE_SPACE_RATIO, 0.9f);
    }

    public static void setSearchHots(WordsResp hotbean) {
        PrefsProvider.settings.putString(SEARCH_HOT, new Gson().toJson(hotbean));
    }

    /**
     * Returns null both when nothing is stored and when the JSON fails to parse, and logs the
     * parse error message in the second case.
     */
    public static WordsResp getSearchHots() {
        String str = PrefsProvider.settings.getString(SEARCH_HOT);
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            return new Gson().fromJson(str, WordsResp.class);
        } catch (Exception e) {
            MLog.e(e.getMessage());
            return null;
        }
    }

    /**
     * Moves the word to the front and keeps at most 20. Example: with 20 saved words and a new
     * one, add(0, ...) grows the list to 21, and remove(20) drops the oldest entry at the end. A
     * word that is already present is removed first, so searching it again only moves it to the
     * top without changing the count.
     */
    public static void appendSearchHistory(String word) {
        List<String> list = getSearchHistory();
        if (list.contains(word)) {
            // With a String argument this is List.remove(Object), which removes the first equal
            // entry rather than an index.
            list.remove(word);
        }
        list.add(0, word);
        if (list.size() > 20) {
            list.remove(20);
        }
        PrefsProvider.settings.putString(SEARCH_HISTORY, new Gson().toJson(list));
    }

    /**
     * Each call builds a new list from JSON, so changes to the returned list reach storage only
     * when a caller writes it back, as appendSearchHistory and deleteSearchHistory do. A missing
     * or empty value gives an empty ArrayList.
     */
    public static List<String> getSearchHistory() {
        String str = PrefsProvider.settings.getString(SEARCH_HISTORY);
        if (TextUtils.isEmpty(str)) {
            return new ArrayList<>();
        } else {
            return new Gson().fromJson(str, new TypeToken<List<String>>() {
            }.getType());
        }
    }

    /**
     * Writes the list back even when the word was absent, which leaves the stored content
     * unchanged.
     */
    public static void deleteSearchHistory(String word) {
        List<String> list = getSearchHistory();
        if (list.contains(word)) {
            list.remove(word);
        }
        PrefsProvider.settings.putString(SEARCH_HISTORY, new Gson().toJson(list));
    }

    /**
     * Stores an empty string instead of removing the key; getSearchHistory reads that as an empty
     * list.
     */
    public static void clearSearchHistory() {
        PrefsProvider.settings.putString(SEARCH_HISTORY, "");
    }

    /**
     * Kept in mainCache, so clearAll removes it along with the server caches.
     */
    public static void setHuaWeiToken(String huaWeiToken) {
        PrefsProvider.mainCache.putString(HUAWEI_TOKEN, huaWeiToken);
    }

    public static String getHuaWeiToken() {
        return PrefsProvider.mainCache.getString(HUAWEI_TOKEN, "");
    }

    /**
     * The key depends on UserManager's current uid, so switching users changes which flag is read
     * and written.
     */
    public static void setAutoBuy(boolean autoBuy) {
        PrefsProvider.account.putBoolean(UserManager.INSTANCE.getUid() + AUTO_BUY, autoBuy);
    }

    public static boolean isAutoBuy() {
        // Defaults to true for a user who has never set it.
        return PrefsProvider.account.getBoolean(UserManager.INSTANCE.getUid() + AUTO_BUY, true);
    }

    public static void setBanner(BannerResp banner, int siteId) {
        PrefsProvider.mainCache.putString(CACHE_BANNER + siteId, new Gson().toJson(banner));
    }

    /**
     * A site with no cached banner gets an empty BannerResp, not null.
     */
    public static BannerResp getBanner(int siteId) {
        String str = PrefsProvider.mainCache.getString(CACHE_BANNER + siteId);
        if (TextUtils.isEmpty(str)) {
            return new BannerResp();
        }
        return new Gson().fromJson(str, BannerResp.class);
    }

    public static void setCacheLastBook(Books.Book book) {
        PrefsProvider.mainCache.putString(CACHE_LAST_BOOK, new Gson().toJson(book));
    }

    /**
     * Returns null when nothing is cached; parse errors are not caught here.
     */
    public static Books.Book getCacheLastBook() {
        String str = PrefsProvider.mainCache.getString(CACHE_LAST_BOOK);
        if (TextUtils.isEmpty(str)) {
            return null;
        } else {
            return new Gson().fromJson(str, Books.Book.class);
        }
    }

    /**
     * account is not cleared, so token, uid, login info, font, speech and video history survive.
     */
    public static void clearAll() {
        PrefsProvider.mainCache.removeAll();
        PrefsProvider.settings.removeAll();
    }

    /**
     * A missing value and a parse failure both give null. setSysInitBean(null) stores an empty
     * string, which also reads back as null.
     */
    public static SysInitBean getSysInitBean() {
        String strBean = PrefsProvider.mainCache.getString(CACHE_SYS_INIT);
        if (TextUtils.isEmpty(strBean)) {
            return null;
        } else {
            try {
                SysInitBean initBean = new Gson().fromJson(strBean, SysInitBean.class);
                return initBean;
            } catch (Exception e) {
                return null;
            }
        }
    }

    public static void setSysInitBean(SysInitBean init) {
        if (init == null)
            PrefsProvider.mainCache.putString(CACHE_SYS_INIT, "");
        else {
            PrefsProvider.mainCache.putString(CACHE_SYS_INIT, new Gson().toJson(init));
        }
    }

    /**
     * Reads the same CACHE_DEV_INIT key as getDevInitBean, so the two getters return the same
     * data.
     */
    public static DevInit getUserBean() {
        String strBean = PrefsProvider.mainCache.getString(CACHE_DEV_INIT);
        if (TextUtils.isEmpty(strBean)) {
            return null;
        } else {
            try {
                DevInit userBean = new Gson().fromJson(strBean, DevInit.class);
                return userBean;
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Writes the same key as setDevInitBean but does not copy the token into USER_TOKEN.
     */
    public static void setUserBean(DevInit init) {
        if (init == null)
            PrefsProvider.mainCache.putString(CACHE_DEV_INIT, "");
        else {
            PrefsProvider.mainCache.putString(CACHE_DEV_INIT, new Gson().toJson(init));
        }
    }

    public static DevInit getDevInitBean() {
        String strBean = PrefsProvider.mainCache.getString(CACHE_DEV_INIT);
        if (TextUtils.isEmpty(strBean)) {
            return null;
        } else {
            try {
                DevInit devInit = new Gson().fromJson(strBean, DevInit.class);
                return devInit;
            } catch (Exception e) {
                return null;
            }
        }
    }

    public static void setDevInitBean(DevInit init) {
        // A null init blanks the cache entry but leaves USER_TOKEN as it was.
        if (init == null)
            PrefsProvider.mainCache.putString(CACHE_DEV_INIT, "");
        else {
            PrefsProvider.mainCache.putString(CACHE_DEV_INIT, new Gson().toJson(init));
            // Parses the string just stored back through getDevInitBean and copies its token, so
            // this read must come after the put above, and the token saved is the one that
            // survives a JSON round trip.
            setUserToken(PrefsManager.getDevInitBean().getToken());
        }
    }

    /**
     * A null config is ignored, so the previous SDK config stays cached, whereas setSysInitBean
     * blanks its key on null.
     */
    public static void setSdkConfig(AdInitConfig config) {
        if (config != null) {
            PrefsProvider.mainCache.putString(CACHE_SDK_CONFIG, new Gson().toJson(config));
        }
    }

    public static AdInitConfig getSdkConfig() {
        String configStr = PrefsProvider.mainCache.getString(CACHE_SDK_CONFIG);
        if (TextUtils.isEmpty(configStr)) {
            return null;
        } else {
            try {
                AdInitConfig adConfig = new Gson().fromJson(configStr, AdInitConfig.class);
                return adConfig;
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Logs the config, then saves it and the current time under two separate keys.
     */
    public static void setAdConfig(AdInfoResp config) {
        MLog.e("==========>>>> setAdConfig", config);
        PrefsProvider.mainCache.putString(CACHE_AD_CONFIG, new Gson().toJson(config));
        PrefsProvider.mainCache.putLong(CACHE_AD_CONFIG_TIME, System.currentTimeMillis());
    }

    public static AdInfoResp getAdConfig() {
        String configStr = PrefsProvider.mainCache.getString(CACHE_AD_CONFIG);
        if (TextUtils.isEmpty(configStr)) {
            return null;
        } else {
            try {
                AdInfoResp adConfig = new Gson().fromJson(configStr, AdInfoResp.class);
                return adConfig;
            } catch (Exception e) {
                return null;
            }
        }
    }

    public static void setShuJiaList(List<Books.Book> books) {
        PrefsProvider.mainCache.putString(CACHE_SHUJIA_BOOK, new Gson().toJson(books));
    }

    /**
     * Returns null for missing data and for a parse failure alike, so callers cannot tell the two
     * apart.
     */
    public static List<Books.Book> getShuJiaList() {
        String str = PrefsProvider.mainCache.getString(CACHE_SHUJIA_BOOK);
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            return new Gson().fromJson(str, new TypeToken<List<Books.Book>>() {
            }.getType());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Removes the key entirely; getShuJiaList then returns null.
     */
    public static void removeShuJiaList() {
        PrefsProvider.mainCache.remove(CACHE_SHUJIA_BOOK);
    }

    /**
     * Uses a different key from setShuJiaList, so the default list and the saved list are cached
     * independently.
     */
    public static void setShuJiaDefaultList(List<Books.Book> books) {
        PrefsProvider.mainCache.putString(CACHE_DEFAULT_SHUJIA_BOOK, new Gson().toJson(books));
    }

    public static List<Books.Book> getShuJiaDefaultList() {
        String str = PrefsProvider.mainCache.getString(CACHE_DEFAULT_SHUJIA_BOOK);
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            return new Gson().fromJson(str, new TypeToken<List<Books.Book>>() {
            }.getType());
        } catch (Exception e) {
            return null;
        }
    }

    public static void setSpeakVoiceName(String voiceName) {
        PrefsProvider.account.putString(BD_SPEAK_VOICE_NAME, voiceName);
    }

    public static String getSpeakVoiceName() {
        // Falls back to VOLICE_MAN, the value 3, when no voice has been saved.
        return PrefsProvider.account.getString(BD_SPEAK_VOICE_NAME, VOLICE_MAN);
    }

    public static void setSpeakSpeed(int mode) {
        PrefsProvider.account.putInt(BD_SPEAK_SPEED, mode);
    }

    /**
     * Falls back to 6 when no speed has been saved.
     */
    public static int getSpeakSpeed() {
        return PrefsProvider.account.getInt(BD_SPEAK_SPEED, 6);
    }

    public static void setCateSex(int sex) {
        PrefsProvider.account.putInt(CATE_SEX, sex);
    }

    /**
     * The getter falls back to 1, while hasSetCateSex checks on its own whether a non-zero value
     * was ever read.
     */
    public static int getCateSex() {
        return PrefsProvider.account.getInt(CATE_SEX, 1);
    }

    public static boolean hasSetCateSex() {
        // Returns false whenever the read gives 0, so a stored 0 counts the same as no value.
        return PrefsProvider.account.getInt(CATE_SEX) != 0;
    }

    /**
     * The key joins prefix, sex, an underscore and gender, so sex 1 and gender 2 give
     * CACHE_CLASSIFY12 with the underscore between, that is CACHE_CLASSIFY1_2. Missing data yields
     * an empty ClassifyResp.
     */
    public static ClassifyResp getClassifyCache(int sex, int gender) {
        String str = PrefsProvider.mainCache.getString(CACHE_CLASSIFY + sex + "_" + gender);
        if (TextUtils.isEmpty(str)) {
            return new ClassifyResp();
        } else {
            return new Gson().fromJson(str, ClassifyResp.class);
        }
    }

    /**
     * Reads the same key as getClassifyCache but returns null when nothing is cached, so a caller
     * can tell an empty cache from cached data.
     */
    public static ClassifyResp getNewClassifyCache(int sex, int gender) {
        String str = PrefsProvider.mainCache.getString(CACHE_CLASSIFY + sex + "_" + gender);
        if (TextUtils.isEmpty(str)) {
            return null;
        } else {
            return new Gson().fromJson(str, ClassifyResp.class);
        }
    }

    public static void setClassifyCache(ClassifyResp data, int sex, int gender) {
        PrefsProvider.mainCache.putString(CACHE_CLASSIFY + sex + "_" + gender, new Gson().toJson(data));
    }

    /**
     * Missing data gives an empty MyChannelResp rather than null.
     */
    public static MyChannelResp getBookCityTitleCache() {
        String str = PrefsProvider.mainCache.getString(CACHE_BOOKCITY_TITLE_TYPE);
        if (TextUtils.isEmpty(str)) {
            return new MyChannelResp();
        } else {
            return new Gson().fromJson(str, MyChannelResp.class);
        }
    }

    public static void setBookCityTitleCache(MyChannelResp data) {
        PrefsProvider.mainCache.putString(CACHE_BOOKCITY_TITLE_TYPE, new Gson().toJson(data));
    }

    /**
     * The key is the prefix plus sex with no separator, so sex 2 reads CACHE_SHUCHENG_TYPE2;
     * missing data gives an empty BookCityResp.
     */
    public static BookCityResp getShuChengCache(int sex) {
        String str = PrefsProvider.mainCache.getString(CACHE_SHUCHENG_TYPE + sex);
        if (TextUtils.isEmpty(str)) {
            return new BookCityResp();
        } else {
            return new Gson().fromJson(str, BookCityResp.class);
        }
    }

    public static void setShuChengCache(BookCityResp data, int sex) {
        PrefsProvider.mainCache.putString(CACHE_SHUCHENG_TYPE + sex, new Gson().toJson(data));
    }

    /**
     * The key is REDDOT_NOTIFY plus the given key, so a key of msg gives REDDOT_NOTIFYmsg. Since
     * the flags live in mainCache, clearAll resets every red dot to false.
     */
    public static void setRedDotNotify(String key, boolean notify) {
        PrefsProvider.mainCache.putBoolean(REDDOT_NOTIFY + key, notify);
    }

    public static boolean getRedDotNotify(String key) {
        return PrefsProvider.mainCache.getBoolean(REDDOT_NOTIFY + key, false);
    }

    public static final void setScreenRotationLock(boolean isLock) {
        PrefsProvider.settings.putBoolean(SCREEN_ROTATION_LOCK, isLock);
    }

    public static final boolean isScreenRotationLock() {
        return PrefsProvider.settings.getBoolean(SCREEN_ROTATION_LOCK, false);
    }

    /**
     * Null stores an empty string, which getCLASSIFY reads back as null. CLASSIFY is a separate
     * key from the CACHE_CLASSIFY prefix.
     */
    public static void setCLASSIFY(FilterListBean strBean) {
        if (strBean == null) {
            PrefsProvider.mainCache.putString(CLASSIFY, "");
        } else {
            PrefsProvider.mainCache.putString(CLASSIFY, new Gson().toJson(strBean));
        }
    }

    public static FilterListBean getCLASSIFY() {
        String strBean = PrefsProvider.mainCache.getString(CLASSIFY);
        if (TextUtils.isEmpty(strBean)) {
            return null;
        } else {
            try {
                FilterListBean userBean = new Gson().fromJson(strBean, FilterListBean.class);
                return userBean;
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Stores the raw string unchanged, with no JSON conversion.
     */
    public static void setShareImg(String resp) {
        PrefsProvider.mainCache.putString(SHARE_IMG, resp);
    }

    public static String getShareImg() {
        return PrefsProvider.mainCache.getString(SHARE_IMG);
    }

    /**
     * A null array is ignored, so this method cannot clear the history; removeVideoLishi clears it
     * by writing an empty string.
     */
    public static void setVideoLishi(VideoBeanLish[] videoLishi) {
        if (videoLishi != null)
            PrefsProvider.account.putString(VIDEO_LISHI, new Gson().toJson(videoLishi));
    }

    /**
     * Kept in account, so it survives clearAll; missing data or a parse failure gives null.
     */
    public static VideoBeanLish[] getVideoList() {
        String str = PrefsProvider.account.getString(VIDEO_LISHI);
        if (TextUtils.isEmpty(str)) {
            return null;
        } else {
            try {
                VideoBeanLish[] lishs = new Gson().fromJson(str, VideoBeanLish[].class);
                return lishs;
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Returns a reversed copy and leaves the argument untouched, so [A, B, C] becomes [C, B, A].
     * Since addVideoLishi puts the latest entry last, the copy lists the latest first.
     */
    public static VideoBeanLish[] daoxuVideoList(VideoBeanLish[] lishs) {
        if (lishs != null) {
            VideoBeanLish[] newLishs = new VideoBeanLish[lishs.length];
            int j = 0;
            for (int i = lishs.length - 1; i >= 0; i--) {
                newLishs[j] = lishs[i];
                j++;
            }
            return newLishs;
        }
        return null;
    }

    /**
     * Scans a freshly loaded history in order and returns the first entry whose video id matches,
     * or null.
     */
    public static VideoBeanLish getVideById(int id) {
        VideoBeanLish[] lishs = getVideoList();
        if (lishs != null) {
            for (int i = 0; i < lishs.length; i++) {
                if (lishs[i].getVideoData().getVideo_id() == id) {
                    return lishs[i];
                }
            }
        }
        return null;
    }

    /**
     * Keeps one entry per video id, with the most recently added entry at the end of the array.
     */
    public static void addVideoLishi(VideoBeanLish videoLishi) {
        VideoBeanLish[] lishs = getVideoList();
        if (lishs != null) {

            // flag holds the index of an existing entry with the same video id, or -1 when there
            // is none.
            int flag = -1;
            for (int i = 0; i < lishs.length; i++) {
                MLog.e("getVideo_id == ", lishs[i].getVideoData().getVideo_id() + ":" + i);
                MLog.e("getVideo_id_1 == ", videoLishi.getVideoData().getVideo_id() + ":" + i);
                if (lishs[i].getVideoData().getVideo_id() == videoLishi.getVideoData().getVideo_id()) {
                    flag = i;
                    break;
                }
            }

            if (flag != -1) {
                // For more than two entries, the first length-1 slots are filled with every entry
                // except flag, then the former last entry, then the new one. Example: [A, B, C, D]
                // with B again gives A, C, then D at index 2, and B' at 3. When flag is the last
                // index, D is written at 3 and then overwritten by D', giving [A, B, C, D'].
                if (lishs.length > 2) {
                    VideoBeanLish[] newLishs = new VideoBeanLish[lishs.length];
                    int j = 0;
                    for (int i = 0; i < lishs.length - 1; i++) {
                        if (i != flag) {
                            newLishs[j] = lishs[i];
                            j++;
                        }
                    }
                    newLishs[j] = lishs[lishs.length - 1];
                    newLishs[lishs.length - 1] = videoLishi;

                    setVideoLishi(newLishs);
                } else {
                    // For one or two entries a swap gives the same order: [A, B] with A again
                    // becomes [B, A'], and [A] becomes [A'].
                    lishs[flag] = lishs[lishs.length - 1];
                    lishs[lishs.length - 1] = videoLishi;
                    setVideoLishi(lishs);
                }
            } else {
                // A new id is appended, which grows the array by one; nothing here limits its
                // length.
                VideoBeanLish[] newLishs = new VideoBeanLish[lishs.length + 1];
                for (int i = 0; i < lishs.length; i++)
                    newLishs[i] = lishs[i];
                newLishs[newLishs.length - 1] = videoLishi;
                setVideoLishi(newLishs);
            }

        } else {
            // With no stored history, the new entry starts a one-element array.
            setVideoLishi(new VideoBeanLish[]{videoLishi});
        }
    }

    /**
     * Rebuilds the array one shorter, keeping entries whose video id differs. A video that is not
     * stored leaves the history as it is.
     */
    public static void removeVideoLishi(VideoBeanLish videoLishi) {
        VideoBeanLish[] lishs = getVideoList();
        // Checks membership through getVideById, which loads the history a second time.
        if (lishs != null && getVideById(videoLishi.getVideoData().getVideo_id()) != null) {
            // A single matching entry is cleared by storing an empty string, so getVideoList
            // returns null afterwards rather than an empty array.
            if (lishs.length == 1) {
                PrefsProvider.account.putString(VIDEO_LISHI, "");
            } else if (lishs.length > 1) {
                VideoBeanLish[] newLishs = new VideoBeanLish[lishs.length - 1];
                int j = 0;
                for (int i = 0; i < lishs.length; i++) {
                    // Example: removing B from [A, B, C] fills the two slots of the new array with
                    // A and C.
                    if (lishs[i].getVideoData().getVideo_id() != videoLishi.getVideoData().getVideo_id()) {
                        newLishs[j] = lishs[i];
                        MLog.e("VideoBeanLish == ", "removeVideoLishi");
                        j++;
                    }
                }
                setVideoLishi(newLishs);
            }
        } else {
            // Reached when no history is stored or the video id is not in it.
            MLog.e("removeVideoLishi", "删除失败！！！");
        }
    }
}
