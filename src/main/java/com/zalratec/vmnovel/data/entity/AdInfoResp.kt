/*
 * Models the ad config per position: each of the seven nullable positions shares the item shape of
 * an SDK list, an md5 string and two interval numbers.
 */
package com.zalratec.vmnovel.data.entity

class AdInfoResp : BaseBean() {
    var open: item? = null
    var search: item? = null
    var banner: item? = null
    var insert: item? = null
    var video: item? = null
    var recommend: item? = null
    var cache: item? = null

    class item {
        var sdk_list: List<sdk_list_item>? = null
        var md5: String? = null
        var interval_num: Int = 0
        var interval: Int = 0
    }

    /**
     * Unset entries read as empty text, 0 and an empty list rather than null.
     */
    class sdk_list_item {
        var sdk_name: String = ""
        var num: Int = 0
        var tag_id_list: List<String> = emptyList()
    }

    class ss_data {
        var app_id: String = ""
        var app_name: String = ""
        var open: String = ""
        var banner: String = ""
        var insert: String = ""
        var inspire: String = ""
        var stream: String = ""
    }

    class ads_user_data
}
