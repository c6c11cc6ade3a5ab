/*
 * Device init result: a token and invite_code defaulting empty, nullable account fields, and
 * nested check_integrity and tg_video data.
 */
package com.zalratec.vmnovel.data.entity

class DevInit : BaseBean() {
    var token: String = ""
    var ads_expire: Long? = null
    var check_integrity: check_integrity_class? = null
    var login_type: Int? = null
    var user_id: Int? = null
    var nickname: String? = null
    var cover: String? = null
    var invite_code: String = ""
    var tg_video: VideoTgBeanItem? = null
}
