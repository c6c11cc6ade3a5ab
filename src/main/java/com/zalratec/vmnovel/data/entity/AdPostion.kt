/*
 * Groups string constants in a companion object so they can be read without an instance. Some
 * values are numeric-looking codes, some are uppercase names, and APPID and APPKey hold the key
 * names "app_id" and "key" rather than positions. CACHE is the key that BuffVideoDialog passes to
 * FunUtils.getAdsData.
 */
package com.zalratec.vmnovel.data.entity

class AdPostion {
    companion object{
        const val SPLASH = "1"
        const val BANNER = "BANNER"
        const val REWARD = "REWARD"
        const val INSERT = "INSERT"
        const val SEARCH_STREAM = "SEARCH_STREAM"
        const val VIDEO_STREAM = "VIDEO_STREAM"
        const val APP_EXIT = "pos_10024"
        const val CACHE = "cache"//缓存
        const val SEARCH_AD = "11"
        const val SJ_LIST = "12"
        const val LISTEN_AD = "13"
        const val DG_RECOMMEND = "5"
        const val VIDEO_READ_FREE_ADD = "18"
        const val APPID = "app_id"
        const val APPKey = "key"
        const val ADS_LAST_READ_CHAPTER_END = "20"
    }
}
