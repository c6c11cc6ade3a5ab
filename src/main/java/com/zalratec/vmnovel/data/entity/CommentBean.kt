/*
 * One comment; every field is nullable and starts null, create_time included.
 */
package com.zalratec.vmnovel.data.entity

class CommentBean {
    var cover: String? = null
    var content: String? = null
    var create_time: Int? = null
    var nickname: String? = null
}
