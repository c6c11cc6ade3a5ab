/*
 * Invite data: invite_code and intro empty by default, count starting at 0.
 */
package com.zalratec.vmnovel.data.entity

class inviteResp : BaseBean() {
    var invite_code: String = ""
    var count: Int = 0
    var intro: String = ""
}
