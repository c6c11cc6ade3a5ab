/*
 * Only the nested UserInfo holds data: a Long user_id starting at 0.
 */
package com.zalratec.vmnovel.data.entity

class UserInfoResp {
    class UserInfo {
        var user_id: Long = 0
    }
}
